package ixtevan.ava.misc;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;

/**
 * The client's ticks: the player's input reaches the server through the mod's messages, and the HUD's timers run down.
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(Dist.CLIENT)
public class AVAClientEvent extends AVAEvent {
    public static final KeyBinding RELOAD = new KeyBinding("key.ava.reload", 82, "key.categories.ava");
    public static final KeyBinding NIGHT_VISION = new KeyBinding("key.ava.night_vision", 78, "key.categories.ava");

    public static void registerKeys() {
        ClientRegistry.registerKeyBinding(RELOAD);
        ClientRegistry.registerKeyBinding(NIGHT_VISION);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft minecraft = Minecraft.func_71410_x();
        if (event.phase != TickEvent.Phase.END || minecraft.field_71439_g == null) return;
        guns(minecraft);
        throwables(minecraft);
        hud(minecraft);
    }

    private static void guns(Minecraft minecraft) {
    }

    private static void throwables(Minecraft minecraft) {
    }

    private static void hud(Minecraft minecraft) {
    }
}
