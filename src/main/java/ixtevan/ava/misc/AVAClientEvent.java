/*
 * On the END phase of each client tick, once a local player exists, polls the keys and turns them
 * into messages for the server. The helpers run in a fixed order: guns, throwables, flash, HUD,
 * binocular. Edge detection relies on static flags kept between ticks, so a press is a tick where
 * the key is down after being up. Gun input is also applied locally before it is sent, while the
 * flash and HUD steps only change the player's capability counters.
 */
package ixtevan.ava.misc;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;

import ixtevan.ava.items.miscs.Binocular;
import ixtevan.ava.items.throwables.ThrowableItem;
import ixtevan.ava.misc.cap.IPlayerAction;
import ixtevan.ava.misc.packets.AVAPackets;
import ixtevan.ava.misc.packets.BinocularFireMessage;
import ixtevan.ava.misc.packets.GunInputMessage;
import ixtevan.ava.misc.packets.ThrowableMessage;

/**
 * The client's ticks: the player's input reaches the server through the mod's messages, and the HUD's timers run down.
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(Dist.CLIENT)
public class AVAClientEvent extends AVAEvent {
    public static final KeyBinding RELOAD = new KeyBinding("key.ava.reload", 82, "key.categories.ava");
    public static final KeyBinding NIGHT_VISION = new KeyBinding("key.ava.night_vision", 78, "key.categories.ava");
    private static final int KILL_TIP_TICKS = 100;
    /**
     * The key that pulled the current throwable's pin, attack or use, or null when no pin is
     * pulled. Which key it was decides between throw and lob.
     */
    private static KeyBinding pin;
    /**
     * Each key's state on the previous tick: attack and use for guns, and a separate attack flag
     * for the binocular. Keeping them apart lets each handler see its own edges.
     */
    private static boolean attackHeld, useHeld, spotHeld;

    public static void registerKeys() {
        ClientRegistry.registerKeyBinding(RELOAD);
        ClientRegistry.registerKeyBinding(NIGHT_VISION);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft minecraft = Minecraft.func_71410_x();
        // Skips the START phase and any tick without a player, so the helpers below can assume the
        // player isn't null.
        if (event.phase != TickEvent.Phase.END || minecraft.field_71439_g == null) return;
        guns(minecraft);
        throwables(minecraft);
        flash(minecraft);
        hud(minecraft);
        binocular(minecraft);
    }

    /**
     * The held gun's input: attack held fires (again each tick for automatic guns, once a press for the others), a use
     * press toggles aiming, the reload key reloads. The client runs it for its view, the server for the game.
     */
    private static void guns(Minecraft minecraft) {
        ClientPlayerEntity player = minecraft.field_71439_g;
        boolean attack = minecraft.field_71474_y.field_74312_F.func_151470_d(), use = minecraft.field_71474_y.field_74313_G.func_151470_d();
        // pressed and used are true only on the first tick a key is down. For example, attack held
        // for three ticks gives pressed true, false, false.
        boolean pressed = attack && !attackHeld, used = use && !useHeld, reload = false;
        attackHeld = attack;
        useHeld = use;
        while (RELOAD.func_151468_f()) reload = true;
        boolean available = isAvailable(player), firing = attack && available;
        // Non-automatic guns fire only on the press tick. getGun is reached only when available is
        // true, because && short-circuits.
        boolean fire = firing && (getGun(player).isAuto() || pressed);
        // A message goes out when firing differs from the capability's state, when a shot is due,
        // or when aim or reload is asked for with a gun held. On idle ticks nothing is sent.
        if (firing != cap(player).isFiring() || fire || available && (used || reload)) {
            GunInputMessage message = new GunInputMessage(firing, fire, available && used, available && reload);
            // The same message object is applied locally first and then sent, so the client and
            // the server act on identical flags.
            GunInputMessage.run(message, player);
            AVAPackets.INSTANCE.sendToServer(message);
        }
    }

    /**
     * With a throwable held, pressing attack or use pulls its pin; releasing that key throws it (attack) or lobs it (use).
     */
    private static void throwables(Minecraft minecraft) {
        KeyBinding attack = minecraft.field_71474_y.field_74312_F, use = minecraft.field_71474_y.field_74313_G;
        // Switching away from a throwable forgets a pulled pin without sending a throw.
        if (!(getHeldStack(minecraft.field_71439_g).func_77973_b() instanceof ThrowableItem)) {
            pin = null;
        } else if (pin == null) {
            // Attack wins when both keys are down. A pull message goes out only when one of the
            // keys was actually pressed.
            pin = attack.func_151470_d() ? attack : use.func_151470_d() ? use : null;
            if (pin != null) AVAPackets.INSTANCE.sendToServer(new ThrowableMessage(true, false));
        } else if (!pin.func_151470_d()) {
            // Sent on the first tick the pulling key is up again; pin == use selects the lob.
            AVAPackets.INSTANCE.sendToServer(new ThrowableMessage(false, pin == use));
            pin = null;
        }
    }

    /**
     * The flash that FlashMessage started fades by one tick a tick.
     */
    private static void flash(Minecraft minecraft) {
        int duration = cap(minecraft.field_71439_g).getFlashDuration();
        // Stops at 0, so the counter never goes below zero.
        if (duration > 0) cap(minecraft.field_71439_g).setFlashDuration(duration - 1);
    }

    /**
     * The oldest kill tip goes after KILL_TIP_TICKS shown; night vision's key toggles it, its battery drains by one a
     * tick while on (off at 0) and recharges by one a tick to 600 while off.
     */
    private static void hud(Minecraft minecraft) {
        IPlayerAction capability = cap(minecraft.field_71439_g);
        if (!capability.getKillTips().getTips().isEmpty()) {
            // Counts the ticks the oldest tip has been shown; on reaching 100 it is removed and
            // the count restarts for the next tip. With no tips, the counter is left as it is.
            int shown = capability.getKillTipCooldown() + 1;
            if (shown >= KILL_TIP_TICKS) {
                capability.removeKillTip();
                shown = 0;
            }
            capability.setKillTipCooldown(shown);
        }
        // Each check consumes at most one queued press, so night vision toggles at most once per
        // tick.
        if (NIGHT_VISION.func_151468_f()) capability.setNightVisionActive(!capability.isNightVisionActivated());
        int battery = capability.getNightVisionBattery();
        if (capability.isNightVisionActivated()) {
            // For example, battery 1 while on becomes 0 and switches night vision off in the same
            // tick. While off, 599 rises to 600 and then stays there.
            capability.setNightVisionBattery(battery = Math.max(battery - 1, 0));
            if (battery == 0) capability.setNightVisionActive(false);
        } else if (battery < 600) capability.setNightVisionBattery(battery + 1);
    }

    /**
     * An attack press with a binocular held asks the server to fire its spotting shot (it does so while aiming).
     */
    private static void binocular(Minecraft minecraft) {
        boolean attack = minecraft.field_71474_y.field_74312_F.func_151470_d();
        // Only the press tick sends; keeping attack held sends nothing more.
        if (attack && !spotHeld && getHeldStack(minecraft.field_71439_g).func_77973_b() instanceof Binocular) AVAPackets.INSTANCE.sendToServer(new BinocularFireMessage());
        spotHeld = attack;
    }
}
