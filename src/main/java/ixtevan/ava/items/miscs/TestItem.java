/*
 * A crossbow item that, on a server-side right-click, first sets the user's UAV duration to 140
 * through the player capability and then runs the normal crossbow use.
 */
package ixtevan.ava.items.miscs;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import ixtevan.ava.misc.cap.PlayerAction;

public class TestItem extends CrossbowItem
{
	public TestItem()
	{
		super(new Properties());
	}
	
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn)
    {
    	if(playerIn instanceof ServerPlayerEntity)
    	{
    		PlayerAction.getCap(playerIn).setUAVDuration(playerIn, 140);
    	}
    	return super.func_77659_a(worldIn, playerIn, handIn);
    }
}
