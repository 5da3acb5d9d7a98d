/*
 * Static helpers shared by the event handlers and renderers. Some are player checks that read held
 * items, armour slots, teams and capability state; the rest are client-only drawing of full-screen
 * textured quads. Subclasses such as AVAClientEvent inherit these and call them unqualified.
 */
package ixtevan.ava.misc;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.miscs.Armours;
import ixtevan.ava.misc.cap.IPlayerAction;
import ixtevan.ava.misc.cap.PlayerAction;

/**
 * Shared static helpers of the mod's event handlers and renderers.
 */
public class AVAEvent {
    /**
     * Bound by fillCentredMaxWithFilledSides for the two side strips.
     */
    private static final ResourceLocation BLACK = new ResourceLocation("ava:textures/overlay/black.png");

    /**
     * True for a live player holding an AVAItemGun in the main hand, so getGun may be called.
     */
    public static boolean isAvailable(PlayerEntity player) {
        // The null and alive checks come first and short-circuit, so a null player gives false
        // instead of throwing.
        return player != null && player.func_70089_S() && getHeldStack(player).func_77973_b() instanceof AVAItemGun;
    }

    public static IPlayerAction cap(PlayerEntity player) {
        return PlayerAction.getCap(player);
    }

    public static ItemStack getHeldStack(PlayerEntity player) {
        return player.func_184614_ca();
    }

    public static AVAItemGun getGun(PlayerEntity player) {
        // Throws ClassCastException when the main-hand item isn't an AVAItemGun; isAvailable
        // checks for that first.
        return (AVAItemGun) getHeldStack(player).func_77973_b();
    }

    public static boolean isAiming(PlayerEntity player) {
        return cap(player).isAiming();
    }

    /**
     * True when every armour slot holds a piece of the mod's armour.
     */
    public static boolean isFullEquipped(PlayerEntity player) {
        // Checks only the item class, so the four pieces may come from different materials or
        // sides.
        return player.func_184582_a(EquipmentSlotType.HEAD).func_77973_b() instanceof Armours
                && player.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() instanceof Armours
                && player.func_184582_a(EquipmentSlotType.LEGS).func_77973_b() instanceof Armours
                && player.func_184582_a(EquipmentSlotType.FEET).func_77973_b() instanceof Armours;
    }

    /**
     * On the ground and moved horizontally since the last tick.
     */
    public static boolean isMovingOnGround(PlayerEntity player) {
        // Compares the current x and z exactly with last tick's values. Vertical movement alone
        // doesn't count, but any horizontal difference does.
        return player.field_70122_E && (player.func_226277_ct_() != player.field_70142_S || player.func_226281_cx_() != player.field_70136_U);
    }

    /**
     * The same player, compared by UUID, since a server-side and a client-side copy of one player
     * are different objects.
     */
    public static boolean self(PlayerEntity a, PlayerEntity b) {
        return a.func_110124_au().equals(b.func_110124_au());
    }

    /**
     * countSelf says whether a player counts as its own team mate.
     */
    public static boolean isOnSameTeam(PlayerEntity a, PlayerEntity b, boolean countSelf) {
        // For example, a player compared with itself gives countSelf, while two different players
        // fall to the game's team check.
        return self(a, b) ? countSelf : a.func_184191_r(b);
    }

    /**
     * Kill-tip name colour seen by local: team mates blue, local itself gold, others red.
     */
    public static int getColourForName(PlayerEntity who, PlayerEntity local) {
        // Because the team check passes countSelf as false, local itself reaches the gold branch
        // instead of blue.
        return isOnSameTeam(who, local, false) ? 0x3c78ff : self(who, local) ? 0xffc800 : 0xff3c3c;
    }

    @OnlyIn(Dist.CLIENT)
    public static void drawTransparent(boolean enable) {
        if (enable) {
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
        } else {
            RenderSystem.disableBlend();
        }
    }

    /**
     * One quad over the whole screen with the bound texture.
     */
    @OnlyIn(Dist.CLIENT)
    public static void fillScreen(int screenWidth, int screenHeight) {
        drawQuad(0, screenWidth, screenHeight);
    }

    /**
     * Draws the (square) texture centred at full screen height and fills the strips left and right
     * of it with black.
     */
    @OnlyIn(Dist.CLIENT)
    public static void fillCentredMaxWithFilledSides(int screenWidth, int screenHeight, ResourceLocation texture) {
        // For example, a 1920 x 1080 screen gives left 420 and right 1500: a 1080-wide centred
        // square with a 420-pixel black strip on each side. On a screen taller than wide, left is
        // negative and the texture runs past both edges.
        int left = (screenWidth - screenHeight) / 2;
        int right = screenWidth - left;
        // Each texture has to be bound before its drawQuad, since drawQuad draws with whatever is
        // bound.
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
        drawQuad(left, right, screenHeight);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(BLACK);
        drawQuad(0, left, screenHeight);
        drawQuad(right, screenWidth, screenHeight);
    }

    @OnlyIn(Dist.CLIENT)
    private static void drawQuad(int left, int right, int screenHeight) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        // Vertices go bottom-left, bottom-right, top-right, top-left, with v = 1 at the bottom, so
        // the whole texture maps upright onto the rectangle. Every vertex has z -90.
        bufferbuilder.func_225582_a_(left, screenHeight, -90).func_225583_a_(0, 1).func_181675_d();
        bufferbuilder.func_225582_a_(right, screenHeight, -90).func_225583_a_(1, 1).func_181675_d();
        bufferbuilder.func_225582_a_(right, 0, -90).func_225583_a_(1, 0).func_181675_d();
        bufferbuilder.func_225582_a_(left, 0, -90).func_225583_a_(0, 0).func_181675_d();
        // Ends the batch and draws it right away.
        tessellator.func_78381_a();
    }
}
