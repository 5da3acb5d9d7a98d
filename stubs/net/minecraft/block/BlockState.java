// Stand-in for Minecraft's net.minecraft.block.BlockState (see stubs/README): only what the mod calls.
// Names to check against the real game: getBlock, isAir, hasTileEntity, createTileEntity, func_227031_a_
// (onBlockActivated).
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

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

    public ActionResultType func_227031_a_(World worldIn, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        return block.func_225533_a_(this, worldIn, hit.func_216350_a(), player, handIn, hit);
    }

    @Nullable
    public TileEntity createTileEntity(IBlockReader world) {
        return block.createTileEntity(this, world);
    }

    @Override
    public String toString() {
        // No property values are listed, while Minecraft appends them in brackets after the block.
        return "Block{" + block.getRegistryName() + "}";
    }
}
