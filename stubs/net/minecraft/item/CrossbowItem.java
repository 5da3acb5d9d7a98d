// Stand-in for Minecraft's net.minecraft.item.CrossbowItem (see stubs/README): only what the mod calls.
// The stand-in has no arrows, so only a creative player (who needs none) can start loading it.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class CrossbowItem extends Item {
    public CrossbowItem(Item.Properties propertiesIn) {
        super(propertiesIn);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);
        // No active hand is set here, so loading never starts, unlike the game.
        return playerIn.field_71075_bZ.field_75098_d ? ActionResult.resultConsume(stack) : ActionResult.resultFail(stack);
    }

    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.CROSSBOW;
    }
}
