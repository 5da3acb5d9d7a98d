/*
 * A zero-radius throwable item that spawns smoke grenade entities tinted by its RGB values and
 * colour name.
 */
package ixtevan.ava.items.throwables;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import ixtevan.ava.entities.throwables.SmokeGrenadeEntity;
import ixtevan.ava.entities.throwables.ThrowableEntity;
import ixtevan.ava.items.miscs.Recipe;
import ixtevan.ava.misc.AVASounds;

public class SmokeGrenade extends ThrowableItem
{
	protected final String colour;
	/**
	 * The array is kept as passed and handed to every entity spawned.
	 */
	protected final int[] rgb;

	public SmokeGrenade(float power, int range, EntityType<? extends SmokeGrenadeEntity> type, SoundEvent sound, Recipe recipe, int[] rgb, String colour)
	{
		super(new Properties(),power,range,0,type,sound,recipe);
		this.colour = colour;
		this.rgb = rgb;	
	}
	
	@Override
	protected ThrowableEntity getEntity(World world, PlayerEntity player, ItemStack stack, boolean toss)
	{
		// Each entity gets the fixed values 600 and 0 and the flash grenade explode sound, rather
		// than this item's range and sound fields.
		return new SmokeGrenadeEntity((EntityType<? extends SmokeGrenadeEntity>)this.type,player,world,600,0,AVASounds.FLASH_GRENADE_EXPLODE,this.rgb,this.colour);
	}
}
