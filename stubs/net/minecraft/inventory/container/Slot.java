// Stand-in for Minecraft's net.minecraft.inventory.container.Slot (see stubs/README): only what the mod calls.
// Names to check against the real game: inventory, slotNumber, xPos, yPos, getSlotIndex, getStack, putStack.
package net.minecraft.inventory.container;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class Slot {
    private final int slotIndex;
    public final IInventory inventory;
    public int slotNumber;
    public final int xPos;
    public final int yPos;

    public Slot(IInventory inventoryIn, int index, int xPosition, int yPosition) {
        this.inventory = inventoryIn;
        this.slotIndex = index;
        this.xPos = xPosition;
        this.yPos = yPosition;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public ItemStack getStack() {
        return inventory.func_70301_a(slotIndex);
    }

    public void putStack(ItemStack stack) {
        // The game then calls onSlotChanged, which marks the inventory dirty; this stub does not.
        inventory.setInventorySlotContents(slotIndex, stack);
    }
}
