// Stand-in for Minecraft's net.minecraft.item.BlockItem (see stubs/README): only what the mod calls.
// Names to check against the real game: func_195939_a (onItemUse, which the game passes on to tryPlace).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block blockIn, Item.Properties builder) {
        super(builder);
        this.block = blockIn;
        BLOCK_TO_ITEM.put(blockIn, this);
    }

    // Places the block against the clicked face when that space is free; the stack shrinks unless in creative.
    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a().offset(context.func_196000_l());
        // Only air is replaced and the block's default state is placed; the game also replaces
        // replaceable blocks and chooses a placement state.
        if (!world.func_180495_p(pos).isAir()) return ActionResultType.FAIL;
        world.func_175656_a(pos, block.func_176223_P());
        PlayerEntity player = context.func_195999_j();
        if (player == null || !player.func_184812_l_()) context.func_195996_i().func_190918_g(1);
        return ActionResultType.SUCCESS;
    }
}
