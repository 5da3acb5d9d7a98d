/*
 * A list-backed queue of kill records: add appends at the end, and callers read and remove entries
 * through the list that getTips returns.
 */
package ixtevan.ava.misc;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;

/**
 * The kill tips a player sees, oldest first: index 0 is the one removed next.
 */
public class KillTips {
    private final ArrayList<KillTip> tips = new ArrayList<>();

    public void add(KillTip tip) {
        tips.add(tip);
    }

    public ArrayList<KillTip> getTips() {
        // Returns the list itself, not a copy, so changes made by callers show up here.
        return tips;
    }

    /**
     * One kill: the killer (null when it was no player), the weapon used and the victim.
     */
    public static class KillTip {
        @Nullable
        private final PlayerEntity killer;
        private final Item weapon;
        private final PlayerEntity victim;

        public KillTip(@Nullable PlayerEntity killer, Item weapon, PlayerEntity victim) {
            this.killer = killer;
            this.weapon = weapon;
            this.victim = victim;
        }

        @Nullable
        public PlayerEntity getKiller() {
            return killer;
        }

        /**
         * Check this before using getKiller, which returns null for a kill without a player.
         */
        public boolean hasKiller() {
            return killer != null;
        }

        public Item getWeapon() {
            return weapon;
        }

        /**
         * Returns the victim.
         */
        public PlayerEntity getPlayer() {
            return victim;
        }
    }
}
