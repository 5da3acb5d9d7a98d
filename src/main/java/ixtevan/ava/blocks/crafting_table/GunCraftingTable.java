/*
 * Block for the gun crafting table that opens its menu on use: on the server it finds its
 * GunCraftingTableTE and asks the player to open it as a named container provider. Each placed
 * table gets a fresh tile entity.
 */
package ixtevan.ava.blocks.crafting_table;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class GunCraftingTable extends Block {

    public GunCraftingTable(Properties properties) {
        super(properties);
    }

    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        // Only the server opens the menu; the client just reports success.
        if (!worldIn.field_72995_K){
            TileEntity tileEntity = worldIn.func_175625_s(pos);

            // If the tile entity is missing or of another type, nothing opens but the use still
            // succeeds.
            if (tileEntity instanceof GunCraftingTableTE) {
                player.func_213829_a((INamedContainerProvider)tileEntity);

            }
        }
        return ActionResultType.SUCCESS;
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        // Every state of this block carries a tile entity, made by createTileEntity below.
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new GunCraftingTableTE();
    }
}
