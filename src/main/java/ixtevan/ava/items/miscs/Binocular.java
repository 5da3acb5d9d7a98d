/*
 * A single item whose "aiming" NBT flag gates a spotting shot. Use flips the flag, every inventory
 * tick clears it while the stack isn't selected, and fire spawns the shot only on the server and
 * only while the flag is set.
 */
package ixtevan.ava.items.miscs;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import ixtevan.ava.entities.shootables.BinocularRTBulletEntity;
import ixtevan.ava.misc.AVAItemGroups;

/**
 * Keeps an "aiming" flag in the stack's NBT: use toggles it, deselecting clears it. While aiming,
 * fire spots the player it points at.
 */
public class Binocular extends Item
{
	public Binocular()
	{
		super(new Item.Properties().func_200917_a(1).func_200916_a(AVAItemGroups.MAIN));
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn)
	{
		ItemStack stack = playerIn.func_184586_b(handIn);
		CompoundNBT compound = initTags(stack);
		// A missing key reads as false, so the first use on a fresh stack turns aiming on.
		compound.func_74757_a("aiming", !compound.func_74767_n("aiming"));
		return new ActionResult<>(ActionResultType.SUCCESS, stack);
	}

	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
	{
		// Runs every inventory tick, so aiming ends as soon as the player switches away from this
		// stack.
		if(!isSelected)
		{
			initTags(stack).func_74757_a("aiming", false);
		}
	}

	/**
	 * Server side: while aiming, sends a spotting shot that marks the player it hits for the UAV.
	 */
	public void fire(World world, PlayerEntity player, ItemStack stack)
	{
		// The world check keeps the entity spawn on the server; called on the client, it does
		// nothing.
		if(!world.func_201670_d() && initTags(stack).func_74767_n("aiming"))
		{
			world.func_217376_c(new BinocularRTBulletEntity(world, player, 8));
		}
	}

	/**
	 * Returns the stack's own tag, attaching a new empty one first if needed, as ThrowableItem's.
	 */
	public CompoundNBT initTags(ItemStack stack)
	{
		// Never returns null. A stack without a tag gets a new empty compound attached, so later
		// writes to the returned object land in the stack's own tag.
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
}
