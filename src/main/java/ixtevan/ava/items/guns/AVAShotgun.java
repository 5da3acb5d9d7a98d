/*
 * Shotgun built on the one-round manual reload. getMultiplier scales by the player's state. spread
 * turns that multiplier into a capped spread, optionally stored on the capability. summonBullet
 * repeats the parent's bullet once per configured count.
 */
package ixtevan.ava.items.guns;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

import ixtevan.ava.items.miscs.Recipe;
import ixtevan.ava.misc.cap.IPlayerAction;

public class AVAShotgun extends AVAManual {
    private final int bullets;

    public AVAShotgun(AVAItemGun.Properties gunProperties, Recipe recipe, int bullets) {
        super(gunProperties, recipe);
        this.bullets = bullets;
    }

    @Override
    public float getMultiplier(PlayerEntity player) {
        float multiplier = 1f;

        // A false flag alone gives 1.65; both branches together give 1.65 × 0.9 = 1.485.
        if(!player.field_70122_E) {
            multiplier *= 1.65;
        }

        if (player.func_225608_bj_()) {
            multiplier *= 0.9;
        }

        return multiplier;
    }

    @Override
    public float spread(IPlayerAction capability, PlayerEntity player, float multiplier, boolean modify) {
        // E.g. capability spread 0, accuracy 2, multiplier 1: 0 + 2 × 0.55 = 1.1, before the
        // first-shot term and the cap at stability × 2.5.
        float spread = capability.getSpread() + this.accuracy * multiplier * 0.55f;

        if (capability.getSpread() == 0f && !this.requireAim) {
            spread += this.initialAccuracy * multiplier * 0.85f;
        }

        spread = Math.min(spread, this.stability * 2.5f);

        // With modify false the value is only computed, leaving capability state unchanged.
        if (modify) {
            capability.setSpread(spread);
        }

        return spread;
    }

    @Override
    protected void summonBullet(World world, PlayerEntity player, float spread) {
        // Every bullet gets the same spread; a count of zero or less fires nothing.
        for(int s = 0; s < bullets; ++s) {
            super.summonBullet(world, player, spread);
        }
    }
}
