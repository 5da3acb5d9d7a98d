// Stand-in for Minecraft's net.minecraft.entity.item.ItemEntity (see stubs/README): only what the mod calls.
// A dropped stack that stays where it was dropped. Names to check against the real game: getItem, setItem.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.field_190927_a;

    public ItemEntity(EntityType<? extends ItemEntity> type, World worldIn) {
        super(type, worldIn);
    }

    /**
     * No starting motion is set here; the game gives a new drop a small upward toss with a random
     * sideways push.
     */
    public ItemEntity(World worldIn, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, worldIn);
        func_70107_b(x, y, z);
        field_70177_z = field_70146_Z.nextFloat() * 360.0F;
        setItem(stack);
    }

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack stack) {
        this.item = stack;
    }

    @Override
    protected void func_70088_a() {
    }

    /**
     * Nothing is written or read here; the game saves the stack, age and pickup delay.
     */
    @Override
    protected void func_213281_b(CompoundNBT compound) {
    }

    @Override
    protected void func_70037_a(CompoundNBT compound) {
    }

    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
