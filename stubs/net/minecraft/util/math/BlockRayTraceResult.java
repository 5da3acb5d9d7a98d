// Stand-in for Minecraft's net.minecraft.util.math.BlockRayTraceResult (see stubs/README): only what the mod calls.
// Names to check against the real game: createMiss, isInside.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockRayTraceResult extends RayTraceResult {
    private final Direction face;
    private final BlockPos pos;
    private final boolean isMiss;
    private final boolean inside;

    public static BlockRayTraceResult createMiss(Vec3d hitVec, Direction faceIn, BlockPos posIn) {
        return new BlockRayTraceResult(true, hitVec, faceIn, posIn, false);
    }

    public BlockRayTraceResult(Vec3d hitVec, Direction faceIn, BlockPos posIn, boolean isInside) {
        this(false, hitVec, faceIn, posIn, isInside);
    }

    private BlockRayTraceResult(boolean isMissIn, Vec3d hitVec, Direction faceIn, BlockPos posIn, boolean isInside) {
        super(hitVec);
        this.isMiss = isMissIn;
        this.face = faceIn;
        this.pos = posIn;
        this.inside = isInside;
    }

    public BlockPos func_216350_a() {
        return pos;
    }

    public Direction func_216354_b() {
        return face;
    }

    public boolean isInside() {
        return inside;
    }

    @Override
    public Type func_216346_c() {
        return isMiss ? Type.MISS : Type.BLOCK;
    }
}
