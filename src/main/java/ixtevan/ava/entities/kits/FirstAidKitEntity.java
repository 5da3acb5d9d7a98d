/*
 * A kit entity that heals a hurt player who touches it, and leaves anyone at full health alone.
 */
package ixtevan.ava.entities.kits;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

/**
 * Heals a hurt player by 10 health (five hearts).
 */
public class FirstAidKitEntity extends KitEntity {

    public FirstAidKitEntity(EntityType<? extends KitEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public FirstAidKitEntity(EntityType<? extends KitEntity> type, World worldIn, double x, double y, double z) {
        super(type, worldIn, x, y, z);
    }

    /**
     * A player at full health leaves the kit where it is.
     */
    @Override
    protected boolean onCollide(PlayerEntity player) {
        // Compares current health with maximum health.
        if (player.func_110143_aJ() >= player.func_110138_aP()) return false;
        // The kit is used up even if the player was missing less than 10 health.
        player.func_70691_i(10.0F);
        return true;
    }
}
