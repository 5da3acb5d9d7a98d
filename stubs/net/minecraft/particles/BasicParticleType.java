// Stand-in for Minecraft's net.minecraft.particles.BasicParticleType (see stubs/README): only what the mod calls.
package net.minecraft.particles;

public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {
    public BasicParticleType(boolean alwaysShowIn) {
        super(alwaysShowIn);
    }

    @Override
    public BasicParticleType getType() {
        return this;
    }
}
