/*
 * Two factories that differ only in the damage type string and the weapon type; both return the
 * same subclass.
 */
package ixtevan.ava.misc;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.util.EntityDamageSource;

import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.throwables.Grenade;

/**
 * Damage dealt by the mod's weapons. The shooter is the true source, and the weapon is kept for
 * the kill tips.
 */
public class AVADamageSource {

    public static AVAEntityDamageSource causeBulletDamage(PlayerEntity shooter, AVAItemGun weapon) {
        return new AVAEntityDamageSource("avabullet", shooter, weapon);
    }

    public static AVAEntityDamageSource causeGrenadeDamage(PlayerEntity thrower, Grenade weapon) {
        return new AVAEntityDamageSource("avagrenade", thrower, weapon);
    }

    public static class AVAEntityDamageSource extends EntityDamageSource {
        /**
         * Kept as a plain Item so one subclass serves both guns and grenades; a reader has to
         * check the type to tell which.
         */
        private final Item weapon;

        public AVAEntityDamageSource(String damageType, PlayerEntity source, Item weapon) {
            super(damageType, source);
            this.weapon = weapon;
        }

        public Item getWeapon() {
            return weapon;
        }
    }
}
