// Stand-in for Minecraft's net.minecraft.util.math.RayTraceContext (see stubs/README): only what the mod calls.
// Names to check against the real game: getStartVec, getEndVec. Every stand-in block is a full cube or has no
// shape at all (air, liquids), so both block modes trace the same shapes.
package net.minecraft.util.math;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class RayTraceContext {
    private final Vec3d startVec;
    private final Vec3d endVec;
    private final BlockMode blockMode;
    /**
     * The fluid mode is stored, but nothing here reads it, so a trace never stops at a fluid. In
     * the game, SOURCE_ONLY and ANY traces hit fluid blocks.
     */
    private final FluidMode fluidMode;
    @Nullable
    private final Entity entity;

    public RayTraceContext(Vec3d startVecIn, Vec3d endVecIn, BlockMode blockModeIn, FluidMode fluidModeIn, @Nullable Entity entityIn) {
        this.startVec = startVecIn;
        this.endVec = endVecIn;
        this.blockMode = blockModeIn;
        this.fluidMode = fluidModeIn;
        this.entity = entityIn;
    }

    public Vec3d getStartVec() {
        return startVec;
    }

    public Vec3d getEndVec() {
        return endVec;
    }

    public enum BlockMode {
        COLLIDER, OUTLINE
    }

    public enum FluidMode {
        NONE, SOURCE_ONLY, ANY
    }
}
