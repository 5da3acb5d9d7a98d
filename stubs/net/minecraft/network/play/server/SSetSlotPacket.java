// Stand-in for Minecraft's net.minecraft.network.play.server.SSetSlotPacket (see stubs/README.md): a slot's new stack.
// Window -2 is the player's own inventory, the slot its index there.
package net.minecraft.network.play.server;

import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;

public class SSetSlotPacket implements IPacket<Object> {
    public final int windowId, slot;
    public final ItemStack item;

    public SSetSlotPacket(int windowId, int slot, ItemStack item) {
        this.windowId = windowId;
        this.slot = slot;
        this.item = item.copy();
    }
}
