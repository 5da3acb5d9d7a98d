// Stand-in for Minecraft's net.minecraft.inventory.container.Container (see stubs/README): only what the mod calls.
// Names to check against the real game: windowId, inventorySlots, getType, onContainerClosed.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IWorldPosCallable;

public abstract class Container {
    public final List<Slot> inventorySlots = new ArrayList<>();
    @Nullable
    private final ContainerType<?> containerType;
    public final int windowId;

    protected Container(@Nullable ContainerType<?> type, int id) {
        this.containerType = type;
        this.windowId = id;
    }

    public ContainerType<?> getType() {
        if (containerType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return containerType;
    }

    // The block at the position is still the target block, and the player is within 8 blocks of its centre.
    protected static boolean func_216963_a(IWorldPosCallable worldPos, PlayerEntity playerIn, Block targetBlock) {
        return worldPos.applyOrElse((world, pos) -> world.func_180495_p(pos).getBlock() == targetBlock
                && playerIn.getDistanceSq(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D) <= 64.0D, true);
    }

    protected Slot func_75146_a(Slot slotIn) {
        slotIn.slotNumber = inventorySlots.size();
        inventorySlots.add(slotIn);
        return slotIn;
    }

    public abstract boolean func_75145_c(PlayerEntity playerIn);

    public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
        // Always empty here; the game's default returns the stack in the slot at index.
        return ItemStack.field_190927_a;
    }

    /**
     * Empty here; the game drops the stack the player holds on the cursor.
     */
    public void onContainerClosed(PlayerEntity playerIn) {
    }
}
