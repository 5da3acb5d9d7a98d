// Stand-in for Minecraft's net.minecraft.inventory.IInventory (see stubs/README): only what the mod calls.
// Names to check against the real game: setInventorySlotContents.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/**
 * Only these four; the game's interface also declares isEmpty, decrStackSize, markDirty and more.
 */
public interface IInventory {
    int func_70302_i_();

    ItemStack func_70301_a(int index);

    ItemStack func_70304_b(int index);

    void setInventorySlotContents(int index, ItemStack stack);
}
