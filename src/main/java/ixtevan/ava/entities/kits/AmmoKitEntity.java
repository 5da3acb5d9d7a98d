/*
 * A kit entity that, when a player touches it, tries to put one magazine of the main-hand gun's
 * type into the player's inventory. onCollide returns true only when that magazine was added.
 */
package ixtevan.ava.entities.kits;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ixtevan.ava.items.guns.AVAItemGun;

/**
 * Gives one magazine for the gun in the main hand.
 */
public class AmmoKitEntity extends KitEntity {

    public AmmoKitEntity(EntityType<? extends KitEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public AmmoKitEntity(EntityType<? extends KitEntity> type, World worldIn, double x, double y, double z) {
        super(type, worldIn, x, y, z);
    }

    /**
     * Without a gun, or with no room for the magazine, the kit stays.
     */
    @Override
    protected boolean onCollide(PlayerEntity player) {
        // Only the main hand is checked; a gun held in the off hand does not count.
        if (!(player.func_184614_ca().func_77973_b() instanceof AVAItemGun)) return false;
        Item magazine = ((AVAItemGun) player.func_184614_ca().func_77973_b()).getMagazineType();
        // A gun with no magazine type returns false before the inventory is touched. Otherwise the
        // result of func_70441_a is returned as it is.
        return magazine != null && player.field_71071_by.func_70441_a(new ItemStack(magazine));
    }
}
