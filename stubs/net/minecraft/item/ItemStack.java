// Stand-in for Minecraft's net.minecraft.item.ItemStack (see stubs/README): only what the mod calls.
// As in Forge, the damage lives in the tag ("Damage") and setTag keeps it there for damageable items.
// Names to check against the real game: grow, getOrCreateTag, copy, getMaxStackSize, isStackable, isDamageable,
// isDamaged, isItemEqual, areItemStackTagsEqual, areItemStacksEqual, inventoryTick, useItemRightClick,
// func_196084_a (onItemUse).
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public final class ItemStack extends CapabilityProvider<ItemStack> {
    public static final ItemStack field_190927_a = new ItemStack(null);

    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundNBT tag;

    public ItemStack(@Nullable IItemProvider itemIn) {
        this(itemIn, 1);
    }

    public ItemStack(@Nullable IItemProvider itemIn, int countIn) {
        super(ItemStack.class);
        this.item = itemIn == null ? null : itemIn.asItem();
        this.count = countIn;
        // The game's constructor also writes Damage 0 into a new damageable stack's tag, whereas
        // here such a stack starts with no tag.
        if (item != null) gatherCapabilities();
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int countIn) {
        this.count = countIn;
    }

    public void grow(int amount) {
        func_190920_e(count + amount);
    }

    public void func_190918_g(int amount) {
        grow(-amount);
    }

    public int getMaxStackSize() {
        return func_77973_b().getItemStackLimit(this);
    }

    public boolean isStackable() {
        return getMaxStackSize() > 1 && (!isDamageable() || !isDamaged());
    }

    public boolean isDamageable() {
        // The Unbreakable tag is ignored here; in the game it makes the stack undamageable.
        return !func_190926_b() && func_77973_b().isDamageable();
    }

    public boolean isDamaged() {
        return isDamageable() && func_77952_i() > 0;
    }

    public int func_77952_i() {
        return func_77973_b().getDamage(this);
    }

    public void func_196085_b(int damage) {
        func_77973_b().setDamage(this, damage);
    }

    public int func_77958_k() {
        return func_77973_b().getMaxDamage(this);
    }

    // False for a missing or empty tag, as in the game.
    public boolean func_77942_o() {
        return !func_190926_b() && tag != null && !tag.isEmpty();
    }

    @Nullable
    public CompoundNBT func_77978_p() {
        return tag;
    }

    public CompoundNBT getOrCreateTag() {
        if (tag == null) func_77982_d(new CompoundNBT());
        return tag;
    }

    public void func_77982_d(@Nullable CompoundNBT nbt) {
        this.tag = nbt;
        if (func_77973_b().isDamageable()) func_196085_b(func_77952_i());
    }

    public boolean func_77962_s() {
        // Any tag under Enchantments counts here; the game requires a non-empty list.
        return func_77942_o() && tag.func_74764_b("Enchantments");
    }

    public ItemStack copy() {
        if (func_190926_b()) return field_190927_a;
        // Capability data is not carried over, unlike the game's copy.
        ItemStack stack = new ItemStack(func_77973_b(), count);
        if (tag != null) stack.tag = tag.copy();
        return stack;
    }

    public boolean isItemEqual(ItemStack other) {
        return !other.func_190926_b() && func_77973_b() == other.func_77973_b();
    }

    public static boolean areItemStackTagsEqual(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        if (a.func_190926_b() || b.func_190926_b()) return false;
        if (a.tag == null && b.tag != null) return false;
        return a.tag == null || a.tag.equals(b.tag);
    }

    // Same item, count and tag (the game's test for a slot that changed).
    public static boolean areItemStacksEqual(ItemStack a, ItemStack b) {
        return a.func_190926_b() && b.func_190926_b() || a.func_77973_b() == b.func_77973_b() && a.func_190916_E() == b.func_190916_E() && areItemStackTagsEqual(a, b);
    }

    public void inventoryTick(World worldIn, Entity entityIn, int inventorySlot, boolean isCurrentItem) {
        if (!func_190926_b()) func_77973_b().func_77663_a(this, worldIn, entityIn, inventorySlot, isCurrentItem);
    }

    public ActionResultType func_196084_a(ItemUseContext context) {
        // This passes straight to the item, whereas the game first checks the adventure-mode
        // CanPlaceOn rule.
        return func_77973_b().func_195939_a(context);
    }

    public ActionResult<ItemStack> useItemRightClick(World worldIn, PlayerEntity playerIn, Hand hand) {
        return func_77973_b().func_77659_a(worldIn, playerIn, hand);
    }

    @Override
    public String toString() {
        return func_190916_E() + " " + func_77973_b();
    }
}
