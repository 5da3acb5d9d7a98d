// Stand-in for Minecraft's net.minecraft.particles.ParticleType (see stubs/README): only what the mod calls.
// The real constructor also takes a deserializer.
package net.minecraft.particles;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class ParticleType<T extends IParticleData> extends ForgeRegistryEntry<ParticleType<?>> {
    /**
     * The flag is dropped; the game keeps it.
     */
    protected ParticleType(boolean alwaysShowIn) {
    }

    @Override
    public String toString() {
        return "ParticleType{" + getRegistryName() + "}";
    }
}
