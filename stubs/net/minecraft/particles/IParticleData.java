// Stand-in for Minecraft's net.minecraft.particles.IParticleData (see stubs/README): only what the mod calls.
// Names to check against the real game: getType.
package net.minecraft.particles;

public interface IParticleData {
    ParticleType<?> getType();
}
