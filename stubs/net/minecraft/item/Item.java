// Stand-in for Minecraft's net.minecraft.item.Item (see stubs/README): only what the mod calls, with the
// Forge-added methods (getItemStackLimit, getDamage, setDamage, getMaxDamage(stack), getTags, ...).
// getTags() returns the item's own set, empty unless filled (the stand-in has no tag files).
// Names to check against the real game: BLOCK_TO_ITEM, getMaxStackSize, getMaxDamage(), isDamageable,
// getPropertyGetter, Properties.defaultMaxDamage, func_195939_a (onItemUse), func_77658_a (getTranslationKey).
package net.minecraft.item;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    public static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();
    protected static final UUID field_185050_h = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    protected static Random field_77697_d = new Random();

    private final Map<ResourceLocation, IItemPropertyGetter> properties = new HashMap<>();
    private final Set<ResourceLocation> tags = new HashSet<>();
    @Nullable
    protected final ItemGroup group;
    private final int maxStackSize;
    private final int maxDamage;

    /**
     * No property getters are added here, whereas the game's constructor adds lefthanded and
     * cooldown, plus damaged and damage for damageable items.
     */
    public Item(Item.Properties properties) {
        this.group = properties.group;
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public final void func_185043_a(ResourceLocation key, IItemPropertyGetter getter) {
        properties.put(key, getter);
    }

    @Nullable
    public IItemPropertyGetter getPropertyGetter(ResourceLocation key) {
        return properties.get(key);
    }

    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        return ActionResult.resultPass(playerIn.func_184586_b(handIn));
    }

    public ActionResultType func_195939_a(ItemUseContext context) {
        return ActionResultType.PASS;
    }

    public String func_77658_a() {
        return "item." + getRegistryName().getNamespace() + "." + getRegistryName().getPath();
    }

    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.NONE;
    }

    public boolean func_195938_a(BlockState state, World worldIn, BlockPos pos, PlayerEntity player) {
        return true;
    }

    public boolean func_194125_a(ItemGroup group) {
        // The game's isInGroup also accepts its search tab for any item that has a group.
        return this.group != null && group == this.group;
    }

    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
        if (func_194125_a(group)) items.add(new ItemStack(this));
    }

    public final int getMaxStackSize() {
        return maxStackSize;
    }

    public final int getMaxDamage() {
        return maxDamage;
    }

    public boolean isDamageable() {
        return maxDamage > 0;
    }

    public Multimap<String, AttributeModifier> getAttributeModifiers(EquipmentSlotType slot, ItemStack stack) {
        return HashMultimap.create();
    }

    // Forge: the stack size limit, the damage kept in the stack's "Damage" tag, and the tags.
    public int getItemStackLimit(ItemStack stack) {
        return getMaxStackSize();
    }

    public int getDamage(ItemStack stack) {
        return !stack.func_77942_o() ? 0 : stack.func_77978_p().func_74762_e("Damage");
    }

    public void setDamage(ItemStack stack, int damage) {
        stack.getOrCreateTag().func_74768_a("Damage", Math.max(0, damage));
    }

    public int getMaxDamage(ItemStack stack) {
        return getMaxDamage();
    }

    public Set<ResourceLocation> getTags() {
        return tags;
    }

    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        return false;
    }

    public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity entity) {
        return false;
    }

    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return !oldStack.equals(newStack);
    }

    @Override
    public String toString() {
        // This gives the namespace and the path, whereas the game's Item gives only the path, so
        // there a stack prints as "1 air".
        return String.valueOf(getRegistryName());
    }

    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;
        private ItemGroup group;

        public Item.Properties func_200917_a(int maxStackSizeIn) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            this.maxStackSize = maxStackSizeIn;
            return this;
        }

        public Item.Properties defaultMaxDamage(int maxDamageIn) {
            return maxDamage == 0 ? func_200918_c(maxDamageIn) : this;
        }

        // A damageable item does not stack.
        public Item.Properties func_200918_c(int maxDamageIn) {
            this.maxDamage = maxDamageIn;
            this.maxStackSize = 1;
            return this;
        }

        public Item.Properties func_200916_a(ItemGroup groupIn) {
            this.group = groupIn;
            return this;
        }
    }
}
