/*
 * Gun crafting table container with only the player's 27 storage slots and 9 hotbar slots laid out
 * below the table area. Its validity check ties it to the table block at the stored position, and
 * its transfer method refuses shift-click moves.
 */
package ixtevan.ava.blocks.crafting_table;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IWorldPosCallable;

import ixtevan.ava.blocks.AVABlocks;
import ixtevan.ava.registries.AVARegistry;

public class GunCraftingTableContainer extends Container {

    private final IWorldPosCallable worldPosCallable;

    public GunCraftingTableContainer(int id, PlayerInventory playerInventory){
        // Used where no world position is known, so it falls back to the empty callable.
        this(id, playerInventory, IWorldPosCallable.field_221489_a);
    }

    public GunCraftingTableContainer(int id, PlayerInventory playerInventory, IWorldPosCallable worldPosCallable) {
        super(AVARegistry.GUN_CRAFTING_TABLE_CONTAINER, id);
        this.worldPosCallable = worldPosCallable;

        for(int i = 0; i < 3; ++i) {
            for(int j = 0; j < 9; ++j) {

                // Storage slots start at inventory index 9; i=2, j=8 gives index 35 at x=180,
                // y=173.
                this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 36 + j * 18, 137 + i * 18));
            }
        }

        for(int k = 0; k < 9; ++k) {
            // Hotbar indices 0 to 8, in a row at y=195.
            this.func_75146_a(new Slot(playerInventory, k, 36 + k * 18, 195));
        }
    }

    public boolean func_75145_c(PlayerEntity playerIn) {
        // Checks against the gun crafting table block at the stored position.
        return func_216963_a(worldPosCallable, playerIn, AVABlocks.GUN_CRAFTING_TABLE);
    }

    public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
        // Always the empty stack, so shift-clicking has no effect.
        return ItemStack.field_190927_a;
    }
}
