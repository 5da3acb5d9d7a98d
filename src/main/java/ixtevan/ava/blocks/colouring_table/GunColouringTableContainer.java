/*
 * Container for the gun colouring table screen that holds only the player's inventory, three
 * storage rows and the hotbar on an 18-pixel grid. It stays open only while the usable-distance
 * check against the table passes, and shift-clicking moves nothing.
 */
package ixtevan.ava.blocks.colouring_table;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IWorldPosCallable;

import ixtevan.ava.blocks.AVABlocks;
import ixtevan.ava.registries.AVARegistry;

public class GunColouringTableContainer extends Container {


    private final IWorldPosCallable worldPosCallable;

    public GunColouringTableContainer(int id, PlayerInventory playerInventory){
        // Client-side constructor using the empty callable, so no table position is known here.
        this(id, playerInventory, IWorldPosCallable.field_221489_a);
    }

    public GunColouringTableContainer(int id, PlayerInventory playerInventory, IWorldPosCallable worldPosCallable) {
        super(AVARegistry.GUN_COLOURING_TABLE_CONTAINER, id);
        this.worldPosCallable = worldPosCallable;

        for(int i = 0; i < 3; ++i) {
            for(int j = 0; j < 9; ++j) {

                // Inventory indices 9 to 35 are the storage rows; for example i=1, j=2 gives index
                // 20 at x=72, y=155.
                this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 36 + j * 18, 137 + i * 18));
            }
        }

        for(int k = 0; k < 9; ++k) {
            // Hotbar indices 0 to 8 sit in one row at y=195.
            this.func_75146_a(new Slot(playerInventory, k, 36 + k * 18, 195));
        }
    }

    public boolean func_75145_c(PlayerEntity playerIn) {
        return func_216963_a(worldPosCallable, playerIn, AVABlocks.GUN_COLOURING_TABLE);
    }

    public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
        // The empty stack means a shift-click transfers nothing.
        return ItemStack.field_190927_a;
    }
}
