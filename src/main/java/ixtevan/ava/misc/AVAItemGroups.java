/*
 * Holds the mod's creative tab "ava". Its icon is a stack of MiscItems.BINOCULAR, built on the
 * client when the tab asks for its icon.
 */
package ixtevan.ava.misc;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import ixtevan.ava.items.init.MiscItems;

/**
 * The mod's creative tab. The icon is asked for only once the items are registered.
 */
public class AVAItemGroups {
    public static final ItemGroup MAIN = new ItemGroup("ava") {
        @OnlyIn(Dist.CLIENT)
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(MiscItems.BINOCULAR);
        }
    };
}
