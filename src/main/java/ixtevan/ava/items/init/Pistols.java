/*
 * Builds and registers the P226 and its magazine when AVA's item event calls registerAll, then
 * lists the gun in ITEM_PISTOLS. setModels is client only and must run after registerAll. Before
 * that P226 is null, so setCustomModel would be called on null and throw.
 */
package ixtevan.ava.items.init;

import java.util.ArrayList;

import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.IForgeRegistry;

import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.guns.AVASingle;
import ixtevan.ava.items.miscs.Recipe;
import ixtevan.ava.misc.AVAItemGroups;
import ixtevan.ava.misc.renderers.models.p226.P226Model;

/**
 * Item fields stay null until registerAll runs. They are assigned inside the registerAll argument
 * list, left to right, so the magazine exists before the gun that names it.
 */
public class Pistols {
    /**
     * Read by the P226's properties, so it has to be assigned first.
     */
    public static Item P226_MAGAZINE = null;

    /**
     * Declared as Item; the AVAItemGun casts in setModels depend on this holding the AVASingle
     * built below.
     */
    public static Item P226 = null;

    /**
     * The guns only (not their magazines), filled by registerAll.
     */
    public static final ArrayList<Item> ITEM_PISTOLS = new ArrayList<>();

    /**
     * Nothing clears ITEM_PISTOLS, so each call of registerAll adds P226 again.
     */
    public static void registerAll(IForgeRegistry<Item> registry) {
        registry.registerAll(
                // A magazine's max damage must equal its gun's maxAmmo (see AVAItemGun.reload).
                P226_MAGAZINE = new Item(new Item.Properties().func_200918_c(12).func_200916_a(AVAItemGroups.MAIN)).setRegistryName("p226_magazine"),

                // Held and run animation 2: both arms forward, AVATPRenderer's pistol pose.
                P226 = new AVASingle(new AVAItemGun.Properties().magazineType(P226_MAGAZINE).maxAmmo(12)
                        .damage(30).range(80).speed(6).stability(60).accuracy(60).reloadTime(1.5F).mobility(100)
                        .heldAnimation(2).runAnimation(2), new Recipe()
                        .addItem(Items.field_151042_j, 4)
                        .addItem(Items.field_191525_da, 6)
                        .addItem(Items.field_151016_H, 2)).setRegistryName("p226")
        );

        ITEM_PISTOLS.add(P226);
    }

    @OnlyIn(Dist.CLIENT)
    public static void setModels() {
        ((AVAItemGun) P226).setCustomModel(P226Model::new);
    }
}
