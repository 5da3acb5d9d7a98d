// Stand-in for Minecraft's net.minecraft.client.renderer.FirstPersonRenderer (see stubs/README.md): only what the mod
// and the stand-in call. Each hand posts RenderHandEvent; an uncancelled hand is recorded (stand-in: RENDERED_HANDS)
// and its item drawn at the hand's side. Name to check against the real game: renderItemInFirstPerson.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;

public class FirstPersonRenderer {
    /** Every hand drawn in first person, oldest first; a test clears it. */
    public static final List<Hand> RENDERED_HANDS = new ArrayList<>();
    private final Minecraft mc;

    public FirstPersonRenderer(Minecraft mc) {
        this.mc = mc;
    }

    /** renderItemSide */
    public void func_228397_a_(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType type, boolean leftHand, MatrixStack matrixStack,
                               IRenderTypeBuffer buffers, int light) {
        if (!stack.func_190926_b())
            mc.func_175599_af().renderItem(entity, stack, type, leftHand, matrixStack, buffers, entity.field_70170_p, light, OverlayTexture.field_229196_a_);
    }

    public void renderItemInFirstPerson(float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffers, ClientPlayerEntity player, int light) {
        for (Hand hand : Hand.values()) {
            ItemStack stack = player.func_184586_b(hand);
            // The pitch passed is not interpolated, and swing and equip progress are always 0,
            // unlike the game.
            if (MinecraftForge.EVENT_BUS.post(new RenderHandEvent(hand, matrixStack, buffers, light, partialTicks, player.field_70125_A, 0, 0, stack))) continue;
            RENDERED_HANDS.add(hand);
            // An empty hand draws nothing here; the game draws the player's arm for an empty main
            // hand.
            if (stack.func_190926_b()) continue;
            boolean right = (hand == Hand.MAIN_HAND) == (player.func_184591_cq() == HandSide.RIGHT);
            matrixStack.func_227860_a_();
            // A fixed offset per side, with no equip or swing movement as in the game.
            matrixStack.func_227861_a_((right ? 1 : -1) * 0.56F, -0.52F, -0.72F);
            func_228397_a_(player, stack, right ? ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND : ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND,
                    !right, matrixStack, buffers, light);
            matrixStack.func_227865_b_();
        }
    }
}
