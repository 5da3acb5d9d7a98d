/*
 * Defines the mod's seven sound events under the "ava" namespace and hands all of them to the
 * sound registry in one call.
 */
package ixtevan.ava.misc;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Sound events are made when the class loads, because item properties read them before the sound
 * registry event; registerAll hands the same instances to the registry.
 */
public class AVASounds {
    public static final SoundEvent DEFAULT_AIM = create("default_aim");
    public static final SoundEvent GENERIC_GRENADE_EXPLODE = create("generic_grenade_explode");
    public static final SoundEvent FLASH_GRENADE_EXPLODE = create("flash_grenade_explode");
    public static final SoundEvent DEFAULT_PULL_GRENADE = create("default_pull_grenade");
    public static final SoundEvent SMOKE_GRENADE_ACTIVE = create("smoke_grenade_active");
    public static final SoundEvent GRENADE_HIT = create("grenade_hit");
    public static final SoundEvent COLLECTS_PICKABLE = create("collects_pickable");

    /**
     * Using one ResourceLocation for both the sound id and the registry name keeps the two equal;
     * for example, "default_aim" becomes ava:default_aim for both.
     */
    private static SoundEvent create(String name) {
        ResourceLocation location = new ResourceLocation("ava", name);
        return new SoundEvent(location).setRegistryName(location);
    }

    /**
     * A new constant has to be added here as well, or it exists as an object but is never
     * registered.
     */
    public static void registerAll(IForgeRegistry<SoundEvent> registry) {
        registry.registerAll(
                DEFAULT_AIM,
                GENERIC_GRENADE_EXPLODE,
                FLASH_GRENADE_EXPLODE,
                DEFAULT_PULL_GRENADE,
                SMOKE_GRENADE_ACTIVE,
                GRENADE_HIT,
                COLLECTS_PICKABLE
        );
    }
}
