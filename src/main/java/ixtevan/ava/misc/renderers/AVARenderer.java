/*
 * Client-side Forge event handlers that draw the mod's HUD layers and adjust the first-person
 * view. Gun state comes from the AVAEvent helpers (isAvailable, isAiming, getGun, getHeldStack).
 * Per-player flags come from cap(player), and world flags from WorldData. The Pre overlay handler
 * swaps the vanilla crosshair for one sized by gun spread. The Post handler then stacks the flash,
 * night vision, binocular, scope and kill-tip layers in that order, so later layers cover earlier
 * ones. Every handler re-reads the client player and returns early when it is null. Each draw is
 * wrapped in a drawTransparent(true)/drawTransparent(false) pair.
 */
package ixtevan.ava.misc.renderers;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.Matrix4f;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ixtevan.ava.items.init.MiscItems;
import ixtevan.ava.items.miscs.Binocular;
import ixtevan.ava.misc.AVAEvent;
import ixtevan.ava.misc.KillTips;
import ixtevan.ava.misc.cap.IPlayerAction;
import ixtevan.ava.misc.cap.WorldData;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class AVARenderer extends AVAEvent {
    /**
     * Overlay textures bound before each quad is drawn; the scope textures are picked by the gun's
     * scope type in onRenderOverlay.
     */
    public static final ResourceLocation M4A1 = new ResourceLocation("ava:textures/overlay/m4a1.png");
    public static final ResourceLocation X95R = new ResourceLocation("ava:textures/overlay/x95r.png");
    public static final ResourceLocation MK20 = new ResourceLocation("ava:textures/overlay/mk20.png");
    public static final ResourceLocation XM8 = new ResourceLocation("ava:textures/overlay/xm8.png");
    public static final ResourceLocation MOSIN_NAGANT = new ResourceLocation("ava:textures/overlay/mosin_nagant.png");
    public static final ResourceLocation BLACK = new ResourceLocation("ava:textures/overlay/black.png");
    public static final ResourceLocation WHITE = new ResourceLocation("ava:textures/overlay/white.png");
    public static final ResourceLocation CROSSHAIR = new ResourceLocation("ava:textures/overlay/crosshair.png");
    public static final ResourceLocation NIGHT_VISION = new ResourceLocation("ava:textures/overlay/night_vision.png");
    public static final ResourceLocation BATTERY = new ResourceLocation("ava:textures/overlay/battery.png");
    public static final ResourceLocation BINOCULAR = new ResourceLocation("ava:textures/overlay/binocular.png");

    /**
     * Runs before each vanilla overlay element, so cancelling the event here suppresses that
     * vanilla element for the frame.
     */
    @SubscribeEvent
    public static void onRenderHUD(RenderGameOverlayEvent.Pre event) {
        Minecraft minecraft = Minecraft.func_71410_x();
        PlayerEntity player = minecraft.field_71439_g;
        if (player == null) return;
        if (event.getType() == RenderGameOverlayEvent.ElementType.CHAT && player.field_71071_by.func_70431_c(new ItemStack(MiscItems.RADIO)) && minecraft.field_71462_r == null) {
            IPlayerAction capability = cap(player);
            String pre = capability.getRadioPre();
            if (!pre.equals("")) {
            }
        }
        // The vanilla crosshair is cancelled whenever these checks pass, even when the custom one
        // below is not drawn, so aiming, reloading or the other blocking checks leave no crosshair
        // at all.
        if (event.getType() == RenderGameOverlayEvent.ElementType.CROSSHAIRS && isAvailable(player) && minecraft.func_195544_aj() && minecraft.field_71474_y.field_74320_O ==
                0 && minecraft.field_71462_r == null) {
            event.setCanceled(true);
            if (!isAiming(player) && getGun(player).hasCrosshair() && !player.func_70051_ag() && getGun(player).initTags(getHeldStack(player)).func_74762_e("reload") == 0 &&
                    WorldData.getCap(player.func_130014_f_()).shouldRenderCrosshair() && cap(player).shouldRenderCrosshair()) {
                int screenHeight = event.getWindow().func_198087_p();
                int screenWidth = event.getWindow().func_198107_o();
                float multiplier = getGun(player).getMultiplier(player);
                float spread = getGun(player).spread(cap(player), player, multiplier, false);
                float initialAccuracy = 0;
                minecraft.func_110434_K().func_110577_a(CROSSHAIR);
                // Runs twice, with i = -1 and i = 1, drawing one 1-pixel-wide, 5-pixel-long
                // vertical bar below the centre and one above it.
                for (int i = -1; i < 3; i += 2) {
                    drawTransparent(true);
                    // The +2 and -2 cancel, leaving an offset of spread * 15, minus 1 for the
                    // lower bar. With height 240 and spread 1, i = -1 gives s = 134 and h = 139,
                    // while i = 1 gives s = 105 and h = 100, so the gap widens as spread grows.
                    double s = screenHeight / 2.0 - ((spread + initialAccuracy) * 15 - 2 - (i == -1 ? 1 : 0) + 2) * i;
                    double h = s - (5 * i);
                    double w = screenWidth / 2.0;
                    Tessellator tessellator = Tessellator.func_178181_a();
                    BufferBuilder bufferbuilder = tessellator.func_178180_c();
                    // Mode 7 is GL_QUADS; each bar is one quad whose vertices carry texture
                    // corners so the whole CROSSHAIR texture is stretched over it.
                    bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
                    bufferbuilder.func_225582_a_(w - 1, s, -90).func_225583_a_(0, 1).func_181675_d();
                    bufferbuilder.func_225582_a_(w - 1, h, -90).func_225583_a_(0, 0).func_181675_d();
                    bufferbuilder.func_225582_a_(w, h, -90).func_225583_a_(1, 0).func_181675_d();
                    bufferbuilder.func_225582_a_(w, s, -90).func_225583_a_(1, 1).func_181675_d();
                    tessellator.func_78381_a();
                    drawTransparent(false);
                }
                // Same pattern mirrored on the x axis: bars to the left and right of the centre, 1
                // pixel tall and 5 long.
                for (int i = -1; i < 3; i += 2) {
                    drawTransparent(true);
                    double s = screenWidth / 2.0 - ((spread + initialAccuracy) * 15 - 2 - (i == -1 ? 1 : 0) + 2) * i;
                    double w = s - (5 * i);
                    double h = screenHeight / 2.0;
                    Tessellator tessellator = Tessellator.func_178181_a();
                    BufferBuilder bufferbuilder = tessellator.func_178180_c();
                    bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
                    bufferbuilder.func_225582_a_(s, h - 1, -90).func_225583_a_(0, 1).func_181675_d();
                    bufferbuilder.func_225582_a_(w, h - 1, -90).func_225583_a_(0, 0).func_181675_d();
                    bufferbuilder.func_225582_a_(w, h, -90).func_225583_a_(1, 0).func_181675_d();
                    bufferbuilder.func_225582_a_(s, h, -90).func_225583_a_(1, 1).func_181675_d();
                    tessellator.func_78381_a();
                    drawTransparent(false);
                }
            }
        }
    }

    /**
     * Runs after vanilla overlay elements; only the ALL pass draws anything, so each layer is
     * drawn once per frame.
     */
    @SubscribeEvent
    public static void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        Minecraft minecraft = Minecraft.func_71410_x();
        PlayerEntity player = minecraft.field_71439_g;
        if (player == null || !player.func_70089_S()) return;
        int screenWidth = event.getWindow().func_198107_o();
        int screenHeight = event.getWindow().func_198087_p();
        if (event.getType() == RenderGameOverlayEvent.ElementType.ALL && player.func_70089_S()) {
            //Render flash effect
            IPlayerAction capability = cap(player);
            int duration = capability.getFlashDuration();
            if (capability.getFlashDuration() > 0) {
                drawTransparent(true);
                minecraft.func_110434_K().func_110577_a(WHITE);
                // Alpha fades with the remaining flash time and is capped at 1: a duration of 10
                // gives alpha 0.5, and 20 or more gives a fully opaque white screen.
                RenderSystem.color4f(1.0f, 1.0f, 1.0f, Math.min(duration / 20.0f, 1.0f));
                fillScreen(screenWidth, screenHeight);
                drawTransparent(false);
            }
            //Render Night vision
            if (capability.isNightVisionActivated()) {
                drawTransparent(true);
                RenderSystem.color4f(1.0f, 1.0f, 1.0f, 0.25f);
                minecraft.func_110434_K().func_110577_a(NIGHT_VISION);
                fillScreen(screenWidth, screenHeight);
                minecraft.func_110434_K().func_110577_a(BATTERY);
                // A 32x32 battery icon, centred horizontally, whose top sits at three quarters of
                // the height (integer division, so height 240 gives y = 180).
                int x = screenWidth / 2 - 16;
                int y = screenHeight / 4 * 3;
                Tessellator tessellator = Tessellator.func_178181_a();
                BufferBuilder bufferbuilder = tessellator.func_178180_c();
                bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
                bufferbuilder.func_225582_a_(x, y + 32, -90).func_225583_a_(0, 1).func_181675_d();
                bufferbuilder.func_225582_a_(x + 32, y + 32, -90).func_225583_a_(1, 1).func_181675_d();
                bufferbuilder.func_225582_a_(x + 32, y, -90).func_225583_a_(1, 0).func_181675_d();
                bufferbuilder.func_225582_a_(x, y, -90).func_225583_a_(0, 0).func_181675_d();
                tessellator.func_78381_a();
                drawTransparent(false);
                int battery = capability.getNightVisionBattery();
                // Six 12x4 bars stacked 5 pixels apart inside the icon; bar i lights when battery
                // >= (5 - i) * 100. The top bar needs 500 and the bottom needs 0, so battery 250
                // lights the lowest three.
                for (int i = 0; i < 6; i++) {
                    Screen.fill(x + 10, y + 2 + 5 * i, x + 22, y + 6 + 5 * i, battery >= ((5 - i) * 100) ? 0x80ffffff : 0x40aaaaaa);
                }
            }
        }
        // Binocular overlay, drawn only while the held binocular's "aiming" tag is set and the
        // other view checks pass.
        if (event.getType() == RenderGameOverlayEvent.ElementType.ALL && !player.func_175149_v() && minecraft.func_195544_aj() && minecraft.field_71474_y.field_74320_O ==
                0 && minecraft.field_71462_r == null && getHeldStack(player).func_77973_b() instanceof Binocular
                && ((Binocular) getHeldStack(player).func_77973_b()).initTags(getHeldStack(player)).func_74767_n("aiming")) {
            drawTransparent(true);
            RenderSystem.color4f(1.0f, 1.0f, 1.0f, 1.0f);
            fillCentredMaxWithFilledSides(screenWidth, screenHeight, BINOCULAR);
            drawTransparent(false);
        }
        if (event.getType() == RenderGameOverlayEvent.ElementType.ALL && isAvailable(player) && minecraft.func_195544_aj() && minecraft.field_71474_y.field_74320_O ==
                0 && minecraft.field_71462_r == null && isAiming(player)) {
            Tessellator tessellator = Tessellator.func_178181_a();
            int scopeType = getGun(player).getScopeType();
            drawTransparent(true);
            // Any scope type except 11 takes the default branch, whatever order the labels appear
            // in.
            switch (scopeType) {
                default: {
                    // Type 1 maps to M4A1, 2 to X95R and 21 to MK20; every other type, including
                    // 22, falls back to the XM8 texture.
                    minecraft.func_110434_K().func_110577_a(scopeType == 1 ? M4A1 : scopeType == 2 ? X95R : scopeType == 21 ? MK20 : XM8);
                    int actualHeight = 256;
                    int actualWidth = 330;
                    // Source aspect is 330x256 by default; types 21 and 22 use a square 256x256.
                    if (scopeType == 21 || scopeType == 22) actualWidth = 256;
                    // Scaled to the full screen height while keeping that aspect. Height 240 and
                    // width 427 give width 309, left = 59 and right = 368. The strips outside
                    // left..right are not drawn here.
                    int width = (int) ((float) screenHeight / actualHeight * actualWidth);
                    int left = (screenWidth - width) / 2;
                    int right = screenWidth - left;
                    BufferBuilder bufferbuilder = tessellator.func_178180_c();
                    bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
                    bufferbuilder.func_225582_a_(left, screenHeight, -90).func_225583_a_(0, 1).func_181675_d();
                    bufferbuilder.func_225582_a_(right, screenHeight, -90).func_225583_a_(1, 1).func_181675_d();
                    bufferbuilder.func_225582_a_(right, 0, -90).func_225583_a_(1, 0).func_181675_d();
                    bufferbuilder.func_225582_a_(left, 0, -90).func_225583_a_(0, 0).func_181675_d();
                    tessellator.func_78381_a();
                    break;
                }
                // Type 11 uses the helper that fills the screen around a centred texture, not the
                // stretched quad above.
                case 11:
                    fillCentredMaxWithFilledSides(screenWidth, screenHeight, MOSIN_NAGANT);
                    break;
            }
            drawTransparent(false);
        }
        if (event.getType() == RenderGameOverlayEvent.ElementType.ALL && player.func_70089_S()) {
            ArrayList<KillTips.KillTip> tips = cap(player).getKillTips().getTips();
            // Kill tips start at one thirtieth of the screen height (8 for height 240) and go down
            // 14 pixels per tip.
            int y = event.getWindow().func_198087_p() / 30;
            for (KillTips.KillTip tip : tips) {
                int x = event.getWindow().func_198107_o() - 5;
                // Translucent white background 118 pixels wide, from 2 pixels above the text line
                // to 12 below it, aligned to the right edge.
                Screen.fill(Matrix4f.func_226599_b_(0, 0, -100), event.getWindow().func_198107_o() - 120, y - 2, event.getWindow().func_198107_o() - 2, y + 12, 0x8cffffff);
                PlayerEntity vic = tip.getPlayer();
                ITextComponent name = vic.func_145748_c_();
                // The victim name is right-aligned 5 pixels from the right edge; the assignment
                // inside the call moves x to the name's left end so the later parts line up to its
                // left.
                minecraft.field_71466_p.func_211126_b(name.func_150254_d(), x -= minecraft.field_71466_p.func_78256_a(name.func_150254_d()), y, getColourForName(vic, player));
                ItemRenderer renderer = minecraft.func_175599_af();
                ItemStack stack = new ItemStack(tip.getWeapon());
                // The weapon icon is placed 20 pixels left of the victim name and raised 3 pixels
                // to centre it on the text line.
                x -= 20;
                renderer.func_175042_a(stack, x, y - 3);
                if (tip.hasKiller()) {
                    PlayerEntity killer = tip.getKiller();
                    name = killer.func_145748_c_();
                    // The killer name ends 3 pixels left of the icon's x, so the row reads killer,
                    // weapon, victim from left to right.
                    minecraft.field_71466_p.func_211126_b(name.func_150254_d(), x - minecraft.field_71466_p.func_78256_a(name.func_150254_d()) - 3, y, getColourForName(killer, player));
                }
                y += 14;
            }
        }
    }

    /**
     * Reductions stack: the gun zoom sets a new value from the base FOV, and the later checks
     * subtract from whatever new value the event holds by then.
     */
    @SubscribeEvent
    public static void FOVUpdate(FOVUpdateEvent event) {
        PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        if (player == null) return;
        float fov = event.getFov();
        if (isAvailable(player) && isAiming(player)) {
            switch (getGun(player).getScopeType()) {
                default:
                    // Built from getFov rather than getNewfov, so this replaces any earlier change
                    // to the new FOV. With base 1.0 the default gives 0.85, type 11 gives 0.55 and
                    // type 21 gives 0.75.
                    event.setNewfov(fov - 0.15f);
                    break;
                case 11:
                    event.setNewfov(fov - 0.45f);
                    break;
                case 21:
                    event.setNewfov(fov - 0.25f);
                    break;
            }
        }
        // Subtracts 0.375 from the current new FOV when isFullEquipped and both player checks
        // hold, on top of any gun zoom.
        if (isFullEquipped(player) && player.func_225608_bj_() && player.field_70122_E) event.setNewfov(event.getNewfov() - 0.375f);
        ItemStack stack = getHeldStack(player);
        // Binocular aiming takes a further 0.3, so base 1.0 with only this check passing becomes
        // 0.7.
        if (stack.func_77973_b() instanceof Binocular && ((Binocular) stack.func_77973_b()).initTags(stack).func_74767_n("aiming")) event.setNewfov(event.getNewfov() - 0.3f);
    }

    /**
     * The && pairs bind tighter than ||, so the hand is hidden while either a usable gun is aimed
     * or a held binocular is aiming.
     */
    @SubscribeEvent
    public static void RenderHand(RenderHandEvent event) {
        PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        if (player == null) return;
        ItemStack stack = getHeldStack(player);
        if (isAvailable(player) && isAiming(player) || stack.func_77973_b() instanceof Binocular && ((Binocular) stack.func_77973_b()).initTags(stack).func_74767_n("aiming")) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onRenderFogColour(EntityViewRenderEvent.FogColors event) {
        PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        if (player == null || !player.func_70089_S()) return;
        if (cap(player).isNightVisionActivated()) {
            float red = event.getRed();
            float green = event.getGreen();
            float blue = event.getBlue();
            // The minimum of the reciprocals is 1 over the largest channel, so scaling brings the
            // brightest channel to 1 and keeps the hue. For example, (0.2, 0.4, 0.5) gives scale 2
            // and becomes (0.4, 0.8, 1.0). A single zero channel only adds an infinite term that
            // min ignores.
            float scale = Math.min(1.0f / red, Math.min(1.0f / green, 1.0f / blue));
            // This is infinite when every channel is 0. Stepping down to the largest finite float
            // keeps 0 * scale at 0 instead of NaN.
            if (Float.isInfinite(scale)) {
                scale = Math.nextAfter(scale, 0.0);
            }
            red *= scale;
            green *= scale;
            blue *= scale;
            event.setRed(red);
            event.setGreen(green);
            event.setBlue(blue);
        }
    }
}
