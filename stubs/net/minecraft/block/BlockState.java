// Stand-in for Minecraft's net.minecraft.block.BlockState (see stubs/README): only what the mod calls.
// Names to check against the real game: getBlock, isAir, hasTileEntity, createTileEntity.
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public class BlockState {
    private final Block block;

    public BlockState(Block blockIn) {
        this.block = blockIn;
    }

    public Block getBlock() {
        return block;
    }

    public Material func_185904_a() {
        return block.getMaterial();
    }

    public boolean isAir() {
        return block.getMaterial() == Material.AIR;
    }

    public boolean hasTileEntity() {
        return block.hasTileEntity(this);
    }

    @Nullable
    public TileEntity createTileEntity(IBlockReader world) {
        return block.createTileEntity(this, world);
    }

    @Override
    public String toString() {
        return "Block{" + block.getRegistryName() + "}";
    }
}
