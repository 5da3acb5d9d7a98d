// Stand-in for Minecraft's net.minecraft.particles.BlockParticleData (see stubs/README): only what the mod calls.
// Names to check against the real game: getBlockState.
package net.minecraft.particles;

import net.minecraft.block.BlockState;

public class BlockParticleData implements IParticleData {
    private final ParticleType<BlockParticleData> particleType;
    private final BlockState blockState;

    public BlockParticleData(ParticleType<BlockParticleData> particleTypeIn, BlockState blockStateIn) {
        this.particleType = particleTypeIn;
        this.blockState = blockStateIn;
    }

    @Override
    public ParticleType<BlockParticleData> getType() {
        return particleType;
    }

    public BlockState getBlockState() {
        return blockState;
    }
}
