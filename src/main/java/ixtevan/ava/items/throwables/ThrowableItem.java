/*
 * Base for throwable items that share a "hold" flag kept in the stack's NBT. hold sets the flag
 * and plays a pull sound. toss builds the subclass entity through getEntity, launches it and
 * clears the flag. The per-tick update also clears the flag when the item is not selected. A
 * registered item property reports the flag as 1 or 0 for models.
 */
package ixtevan.ava.items.throwables;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import ixtevan.ava.entities.throwables.ThrowableEntity;
import ixtevan.ava.items.miscs.IHasRecipe;
import ixtevan.ava.items.miscs.Recipe;
import ixtevan.ava.misc.AVAItemGroups;
import ixtevan.ava.misc.AVASounds;

public abstract class ThrowableItem extends Item implements IHasRecipe
{
	protected final float power;
	protected final int range;
	protected final float radius;
	protected final SoundEvent sound;
	protected final EntityType<? extends ThrowableEntity> type;
	protected final Recipe recipe;
	public ThrowableItem(Properties properties,  float power, int range, float radius, EntityType<? extends ThrowableEntity> type, SoundEvent sound, Recipe recipe)
	{
		// Forces a max stack size of 1 and the mod's main group, overriding whatever the passed
		// properties set.
		super(properties.func_200917_a(1).func_200916_a(AVAItemGroups.MAIN));
		this.power = power;
		this.range = range;
		this.radius = radius;
		this.type = type;
		this.sound = sound;
		this.recipe = recipe;
		func_185043_a(new ResourceLocation("ava","hold"), (stack,world,entity)->
		{
			// Casts the stack's item back to ThrowableItem; initTags ensures a tag exists before
			// the flag is read.
			boolean held = ((ThrowableItem)stack.func_77973_b()).initTags(stack).func_74767_n("hold");
		    return held ? 1.0F : 0.0F;
		});
	}
	
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
	{
		CompoundNBT compound = initTags(stack);
		if(!isSelected)
		{
			compound.func_74757_a("hold", false);
		}
	}

	/**
	 * Returns the existing tag or attaches a new empty one, so later reads and writes always have
	 * a tag to use.
	 */
	public CompoundNBT initTags(ItemStack stack)
	{
		CompoundNBT compound;
		if(stack.func_77942_o())
		{
			compound = stack.func_77978_p();
		}
		else
		{
			compound = new CompoundNBT();
			stack.func_77982_d(compound);
		}
		return compound;
	}
	
	public void toss(ServerWorld world, PlayerEntity player, ItemStack stack, boolean toss)
	{
		ThrowableEntity grenade = getEntity(world,player,stack,toss);
		// Aimed 7.5 degrees above the look pitch with no spread; a toss flies at a third of a full
		// throw's speed (0.5 versus 1.5 times power).
		grenade.func_184538_a(player, player.field_70125_A-7.5f , player.field_70177_z, 0, (toss?0.5f:1.5f)*this.power, 0);
		world.func_217376_c(grenade);
		initTags(stack).func_74757_a("hold", false);
		// Creative players keep the item.
		if(!player.field_71075_bZ.field_75098_d)
			stack.func_190918_g(1);
	}
	
	protected abstract ThrowableEntity getEntity(World world, PlayerEntity player, ItemStack stack, boolean toss);
	
	public void hold(ServerWorld world, PlayerEntity player, ItemStack stack)
	{
		initTags(stack).func_74757_a("hold", true);
		world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), AVASounds.DEFAULT_PULL_GRENADE, SoundCategory.PLAYERS, 1.0f, 1.0f);
	}

	@Override
	public Recipe getRecipe()
	{
		return this.recipe;
	}
	
	public int getRange()
	{
		return this.range;
	}

	@Override
	public boolean func_195938_a(BlockState state, World worldIn, BlockPos pos, PlayerEntity player)
	{
		return false;
	}

	@Override
	public boolean onEntitySwing(ItemStack stack, LivingEntity entity)
	{
		return true;
	}
	
	@Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
    {
        // Only a change of item replays the equip animation, so NBT edits such as the hold flag do
        // not.
        return oldStack.func_77973_b() != newStack.func_77973_b();
    }
}
