/*
 * Draws a landed smoke grenade's cloud as eleven textured quads: one large central quad plus ten
 * smaller ones offset along the x, y and z axes. All of them share one texture, colour and alpha,
 * which grow with the entity's fadeAnimation value. Each quad is pushed, transformed, drawn at
 * once through draw, and popped, so the stack transform set up at the start is shared by all of
 * them.
 */
package ixtevan.ava.misc.renderers;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Matrix4f;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import ixtevan.ava.entities.throwables.SmokeGrenadeEntity;
import ixtevan.ava.misc.AVAEvent;

@OnlyIn(Dist.CLIENT)
public class SmokeRenderer extends AVAEvent {
    public static final ResourceLocation SMOKE = new ResourceLocation("ava:textures/entities/smoke.png");

    /**
     * Does nothing until the grenade has landed.
     */
    public static void render(SmokeGrenadeEntity entityIn, MatrixStack stack) {
        Minecraft minecraft = Minecraft.func_71410_x();
        PlayerEntity player = minecraft.field_71439_g;
        if (player == null) return;
        if (entityIn.isLanded()) {
            Minecraft.func_71410_x().func_110434_K().func_110577_a(SMOKE);
            Tessellator tessellator = Tessellator.func_178181_a();
            BufferBuilder bufferbuilder = tessellator.func_178180_c();
            drawTransparent(true);
            RenderSystem.enableDepthTest();
            RenderSystem.enableAlphaTest();
            // Applied before any push and never popped, so this transform affects every quad below
            // and stays on the caller's stack after return.
            stack.func_227863_a_(minecraft.func_175598_ae().func_229098_b_());
            float scale = entityIn.fadeAnimation / 8.0f;
            int[] rgb = entityIn.rgb;
            // Alpha is fadeAnimation / 200 - 0.15: at 100 it is 0.35, and at 30 or below it is
            // zero or negative.
            RenderSystem.color4f(rgb[0], rgb[1], rgb[2], (entityIn.fadeAnimation / 200f) - 0.15f);
            // The central quad is scaled by fadeAnimation / 8 (12.5 at 100).
            stack.func_227860_a_();
            stack.func_227862_a_(scale, scale, scale);
            draw(bufferbuilder, tessellator, stack);
            stack.func_227865_b_();
            scale = entityIn.fadeAnimation / 11.0f;
            // Offsets -1.5, -0.5, 0.5 and 1.5 along x. Translating before scaling keeps the
            // offsets in unscaled units, while each quad grows by fadeAnimation / 11.
            for (int x = -3; x < 4; x += 2) {
                stack.func_227860_a_();
                stack.func_227861_a_(x / 2.0f, 0, 0);
                stack.func_227862_a_(scale, scale, scale);
                draw(bufferbuilder, tessellator, stack);
                stack.func_227865_b_();
            }
            // Two quads at -0.5 and 0.5 on y, so fewer puffs are placed vertically than along x
            // and z.
            for (int y = -1; y < 2; y += 2) {
                stack.func_227860_a_();
                stack.func_227861_a_(0, y / 2.0f, 0);
                stack.func_227862_a_(scale, scale, scale);
                draw(bufferbuilder, tessellator, stack);
                stack.func_227865_b_();
            }
            for (int z = -3; z < 4; z += 2) {
                stack.func_227860_a_();
                stack.func_227861_a_(0, 0, z / 2.0f);
                stack.func_227862_a_(scale, scale, scale);
                draw(bufferbuilder, tessellator, stack);
                stack.func_227865_b_();
            }
            drawTransparent(false);
            RenderSystem.disableDepthTest();
            RenderSystem.disableAlphaTest();
        }
    }

    /**
     * Emits one 0.5 x 0.5 quad centred on the origin in the z = 0 plane, transformed by the
     * stack's current matrix and drawn immediately, so every call costs a separate draw.
     */
    private static void draw(BufferBuilder bufferbuilder, Tessellator tessellator, MatrixStack stack) {
        Matrix4f stack4f = stack.func_227866_c_().func_227870_a_();
        bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        bufferbuilder.func_227888_a_(stack4f, -0.25f, 0.25f, 0f).func_225583_a_(0, 1).func_181675_d();
        bufferbuilder.func_227888_a_(stack4f, 0.25f, 0.25f, 0f).func_225583_a_(1, 1).func_181675_d();
        bufferbuilder.func_227888_a_(stack4f, 0.25f, -0.25f, 0f).func_225583_a_(1, 0).func_181675_d();
        bufferbuilder.func_227888_a_(stack4f, -0.25f, -0.25f, 0f).func_225583_a_(0, 0).func_181675_d();
        tessellator.func_78381_a();
    }
}
