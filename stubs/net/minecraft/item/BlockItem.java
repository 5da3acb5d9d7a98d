// Stand-in for Minecraft's net.minecraft.item.BlockItem (see stubs/README): only what the mod calls.
// Names to check against the real game: getBlock.
package net.minecraft.item;

import net.minecraft.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block blockIn, Item.Properties builder) {
        super(builder);
        this.block = blockIn;
        BLOCK_TO_ITEM.put(blockIn, this);
    }

    public Block getBlock() {
        return block;
    }
}
