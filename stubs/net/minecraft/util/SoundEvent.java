// Stand-in for Minecraft's net.minecraft.util.SoundEvent (see stubs/README): only what the mod calls.
package net.minecraft.util;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class SoundEvent extends ForgeRegistryEntry<SoundEvent> {
    private final ResourceLocation name;

    public SoundEvent(ResourceLocation nameIn) {
        this.name = nameIn;
    }

    @Override
    public String toString() {
        return "SoundEvent{" + name + "}";
    }
}
