/*
 * A throwable item whose entities carry its impact flag, flash duration, reduced damage, range and
 * radius.
 */
package ixtevan.ava.items.throwables;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import ixtevan.ava.entities.throwables.GrenadeEntity;
import ixtevan.ava.entities.throwables.ThrowableEntity;
import ixtevan.ava.items.miscs.Recipe;

public class Grenade extends ThrowableItem
{
	private final boolean impact;
	private final int flashDuration;
    private final int damage;
	
	public Grenade(Properties properties ,boolean impact, int flashDuration, int damage, float power, int range, float radius, EntityType<GrenadeEntity> type, SoundEvent sound, Recipe recipe)
	{
		super(properties,power,range,radius,type,sound,recipe);
		this.impact = impact;
		this.flashDuration = flashDuration;
		// Stored divided by five with integer division, so 23 becomes 4, and getDamage(false)
		// gives back 20, not 23.
		this.damage = damage/5;
	}

	@Override
	protected ThrowableEntity getEntity(World world, PlayerEntity player, ItemStack stack, boolean toss)
	{
		return new GrenadeEntity((EntityType<? extends GrenadeEntity>)this.type,player,world,this,this.impact,this.damage,this.flashDuration,this.range,this.radius,this.sound);
	}
	
    public int getDamage(boolean modified)
    {
    	// true gives the divided value passed to entities; false scales it back up by five.
    	if(modified)
        	return this.damage;
    	else
    		return this.damage*5;
    }
}
