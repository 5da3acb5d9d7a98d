// Stand-in for Minecraft's net.minecraft.entity.player.PlayerInventory (see stubs/README): only what the mod calls.
// Slots 0-35 main (0-8 the hotbar), 36-39 armour (feet to head), 40 the off hand. Adding a stack follows the game:
// a damaged stack goes whole into the first empty main slot; others fill matching stacks (selected slot, off hand,
// then main), then empty slots; a creative player takes whatever does not fit.
// Names to check against the real game: player, setInventorySlotContents, getCurrentItem, getFirstEmptyStack, tick.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.withSize(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.withSize(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.withSize(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    public int field_70461_c;
    public final PlayerEntity player;

    public PlayerInventory(PlayerEntity playerIn) {
        this.player = playerIn;
    }

    public ItemStack getCurrentItem() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
    }

    @Override
    public int func_70302_i_() {
        return field_70462_a.size() + field_70460_b.size() + field_184439_c.size();
    }

    @Override
    public ItemStack func_70301_a(int index) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) return list.get(index);
            index -= list.size();
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public void setInventorySlotContents(int index, ItemStack stack) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) {
                list.set(index, stack);
                return;
            }
            index -= list.size();
        }
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = func_70301_a(index);
        setInventorySlotContents(index, ItemStack.field_190927_a);
        return stack;
    }

    public boolean func_70431_c(ItemStack itemStackIn) {
        for (NonNullList<ItemStack> list : allInventories)
            for (ItemStack stack : list)
                if (!stack.func_190926_b() && stack.isItemEqual(itemStackIn)) return true;
        return false;
    }

    public int getFirstEmptyStack() {
        for (int i = 0; i < field_70462_a.size(); ++i) if (field_70462_a.get(i).func_190926_b()) return i;
        return -1;
    }

    // Runs each stack's inventoryTick; as in the game the slot number is the index within its list.
    public void tick() {
        // The game, with Forge, also calls each armour stack's onArmorTick after this loop; this
        // stub does not.
        for (NonNullList<ItemStack> list : allInventories)
            for (int i = 0; i < list.size(); ++i)
                if (!list.get(i).func_190926_b()) list.get(i).inventoryTick(player.field_70170_p, player, i, field_70461_c == i);
    }

    // True when some of the stack was taken; the stack shrinks by what was taken.
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        if (stack.isDamaged()) {
            int slot = getFirstEmptyStack();
            if (slot >= 0) {
                // The game also starts the new stack's pickup animation here; this stub has none.
                field_70462_a.set(slot, stack.copy());
                stack.func_190920_e(0);
                return true;
            }
            if (player.field_71075_bZ.field_75098_d) {
                stack.func_190920_e(0);
                return true;
            }
            return false;
        }
        int before;
        do {
            before = stack.func_190916_E();
            stack.func_190920_e(storePartialItemStack(stack));
        } while (!stack.func_190926_b() && stack.func_190916_E() < before);
        if (stack.func_190916_E() == before && player.field_71075_bZ.field_75098_d) {
            stack.func_190920_e(0);
            return true;
        }
        return stack.func_190916_E() < before;
    }

    // Puts as much as fits into one slot; returns what is left.
    private int storePartialItemStack(ItemStack stack) {
        int slot = storeItemStack(stack);
        if (slot == -1) slot = getFirstEmptyStack();
        if (slot == -1) return stack.func_190916_E();
        ItemStack target = func_70301_a(slot);
        if (target.func_190926_b()) {
            target = stack.copy();
            target.func_190920_e(0);
            setInventorySlotContents(slot, target);
        }
        int left = stack.func_190916_E();
        int moved = Math.min(left, Math.min(stack.getMaxStackSize(), 64) - target.func_190916_E());
        if (moved <= 0) return left;
        target.grow(moved);
        return left - moved;
    }

    private int storeItemStack(ItemStack stack) {
        if (canMergeStacks(func_70301_a(field_70461_c), stack)) return field_70461_c;
        if (canMergeStacks(func_70301_a(40), stack)) return 40;
        for (int i = 0; i < field_70462_a.size(); ++i) if (canMergeStacks(field_70462_a.get(i), stack)) return i;
        return -1;
    }

    private boolean canMergeStacks(ItemStack target, ItemStack stack) {
        return !target.func_190926_b() && target.func_77973_b() == stack.func_77973_b() && ItemStack.areItemStackTagsEqual(target, stack)
                && target.isStackable() && target.func_190916_E() < Math.min(target.getMaxStackSize(), 64);
    }
}
