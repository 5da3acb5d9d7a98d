// Stand-in for Minecraft's net.minecraft.tileentity.TileEntity (see stubs/README): only what the mod calls.
// Names to check against the real game: getType, setWorldAndPos, remove, isRemoved.
package net.minecraft.tileentity;

import javax.annotation.Nullable;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {
    private final TileEntityType<?> type;
    @Nullable
    protected World field_145850_b;
    protected BlockPos pos = BlockPos.ZERO;
    protected boolean removed;

    public TileEntity(TileEntityType<?> tileEntityTypeIn) {
        this.type = tileEntityTypeIn;
    }

    public TileEntityType<?> getType() {
        return type;
    }

    public void setWorldAndPos(World world, BlockPos posIn) {
        this.field_145850_b = world;
        this.pos = posIn;
    }

    public BlockPos func_174877_v() {
        return pos;
    }

    /**
     * Only sets the flag; under Forge the game also invalidates the tile's capabilities.
     */
    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
