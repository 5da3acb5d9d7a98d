/*
 * Loads a manual gun one round per reload call. reload checks three things: that a magazine or
 * creative mode is available, that there is room under maxAmmo, and the interact tag. Outside
 * creative mode it spends one magazine item, then adds one to the "ammo" tag. Every call that does
 * not return early clears the "reload" tag and calls preReload.
 */
package ixtevan.ava.items.guns;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

import ixtevan.ava.items.miscs.Recipe;

public class AVAManual extends AVASingle {
    public AVAManual(AVAItemGun.Properties gunProperties, Recipe recipe) {
        // The properties pass through reloadInteractable() before reaching AVASingle, so each
        // manual gun is constructed that way.
        super(gunProperties.reloadInteractable(), recipe);
    }

    /**
     * Loads a single round per call, taking one magazine item unless the player is in creative mode.
     */
    @Override
    public void reload(CompoundNBT compound, PlayerEntity player, ItemStack stack) {
        if ((this.getSlotForMagazine(player) != -1 || player.field_71075_bZ.field_75098_d)
                && compound.func_74762_e("ammo") < this.maxAmmo
                && (!this.reloadInteractable || compound.func_74762_e("interact") == 0)) {
            int slot = this.getSlotForMagazine(player);

            if(!player.field_71075_bZ.field_75098_d) {
                if(slot == -1) {
                    // The slot comes from a second lookup; if it is -1 here, the tag is cleared
                    // and the method returns without calling preReload.
                    compound.func_74768_a("reload", 0);
                    return;
                }

                ItemStack mag = player.field_71071_by.func_70301_a(slot);
                mag.func_190918_g(1);
            }

            compound.func_74768_a("ammo", compound.func_74762_e("ammo") + 1);
            stack.func_196085_b(stack.func_77952_i() - 1);
        }

        // Also reached when the first condition fails, for example at maxAmmo, so preReload still
        // runs on a full gun.
        compound.func_74768_a("reload", 0);
        this.preReload(player, stack);
    }
}
