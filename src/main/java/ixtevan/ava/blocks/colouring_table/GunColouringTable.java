/*
 * A table block that always carries a GunColouringTableTE. When used on the server it opens that
 * tile entity as a named container for the player. The client only reports success.
 */
package ixtevan.ava.blocks.colouring_table;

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

/**
 * Block that opens the colouring table screen through its tile entity.
 */
public class GunColouringTable extends Block {

    public GunColouringTable(Properties properties) {
        super(properties);
    }

    /**
     * Both sides return SUCCESS, so the click counts as handled even when no screen opens.
     */
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        // The server opens the container; both sides report SUCCESS.
        if (!worldIn.field_72995_K) {
            TileEntity tileEntity = worldIn.func_175625_s(pos);
            if (tileEntity instanceof GunColouringTableTE) {
                // The instanceof check means a missing tile entity, or one of another type, opens
                // nothing. The cast relies on GunColouringTableTE being an
                // INamedContainerProvider.
                player.func_213829_a((INamedContainerProvider) tileEntity);
            }
        }
        return ActionResultType.SUCCESS;
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        // Always true, so every placed table gets a new GunColouringTableTE from createTileEntity.
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new GunColouringTableTE();
    }
}
