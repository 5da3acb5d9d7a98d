/*
 * Creates the mod's submachine guns and one pump shotgun together with their magazine items, and
 * on the client attaches a model to each gun. The first registry call must come before the second,
 * because the gun properties read the magazine fields. Skins build fresh properties from their
 * master's helper and point back to the master through skinned. setModels casts the gun fields, so
 * it only works after registerAll has assigned them.
 */
package ixtevan.ava.items.init;

import java.util.ArrayList;

import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.IForgeRegistry;

import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.guns.AVAShotgun;
import ixtevan.ava.items.miscs.Recipe;
import ixtevan.ava.misc.AVAItemGroups;
import ixtevan.ava.misc.renderers.models.mp5k.Mp5kFrostModel;
import ixtevan.ava.misc.renderers.models.mp5k.Mp5kModel;
import ixtevan.ava.misc.renderers.models.mp5sd5.Mp5sd5Model;
import ixtevan.ava.misc.renderers.models.remington870.Remington870DreamcatcherModel;
import ixtevan.ava.misc.renderers.models.remington870.Remington870Model;

/**
 * Item fields stay null until registerAll runs. They are assigned inside the registerAll argument
 * lists, left to right, so a magazine exists before its gun and a master before its skin.
 */
public class SubmachineGuns {
    /**
     * Plain items that carry nothing but a max damage and the creative tab. They are assigned in
     * the first registry call, which the gun helpers below depend on.
     */
    public static Item MP5SD5_MAGAZINE = null;
    public static Item MP5K_MAGAZINE = null;
    public static Item REMINGTON870_MAGAZINE = null;

    /**
     * Declared as Item but always built as AVAItemGun or AVAShotgun. The casts to AVAItemGun in
     * skinned and setModels therefore need AVAShotgun to extend AVAItemGun.
     */
    public static Item MP5SD5 = null;
    public static Item MP5K = null;
    public static Item MP5K_FROST = null;
    public static Item REMINGTON870 = null;
    public static Item REMINGTON870_DREAMCATCHER = null;

    /**
     * Pellets per shotgun shot.
     */
    private static final int REMINGTON870_PELLETS = 8;

    /**
     * The guns only (not their magazines), filled by registerAll in the order of the adds below.
     */
    public static final ArrayList<Item> ITEM_SUBMACHINE_GUNS = new ArrayList<>();

    public static void registerAll(IForgeRegistry<Item> registry) {
        // A magazine's max damage must equal its gun's maxAmmo (see AVAItemGun.reload). The
        // shotgun loads one shell, one magazine item, per reload cycle (AVAManual).
        registry.registerAll(
                MP5SD5_MAGAZINE = magazine(30).setRegistryName("mp5sd5_magazine"),
                MP5K_MAGAZINE = magazine(30).setRegistryName("mp5k_magazine"),
                REMINGTON870_MAGAZINE = magazine(7).setRegistryName("remington870_magazine")
        );

        // The MP5K and its frost skin each get their own equal properties object from mp5k(). The
        // skin differs only by skinned(MP5K) and the shared FROST recipe, and the same holds for
        // the shotgun and its Dreamcatcher skin.
        registry.registerAll(
                MP5SD5 = new AVAItemGun(new AVAItemGun.Properties().magazineType(MP5SD5_MAGAZINE).maxAmmo(30)
                        .damage(25).range(80).speed(13).stability(65).accuracy(55).reloadTime(1.75F).mobility(100)
                        .silenced(), new Recipe()
                        .addItem(Items.field_151042_j, 8)
                        .addItem(Items.field_191525_da, 10)
                        .addItem(Items.field_151016_H, 3)).setRegistryName("mp5sd5"),

                MP5K = new AVAItemGun(mp5k(), new Recipe()
                        .addItem(Items.field_151042_j, 7)
                        .addItem(Items.field_191525_da, 8)
                        .addItem(Items.field_151016_H, 3)).setRegistryName("mp5k"),
                MP5K_FROST = new AVAItemGun(mp5k().skinned((AVAItemGun) MP5K), SharedRecipes.FROST).setRegistryName("mp5k_frost"),

                REMINGTON870 = new AVAShotgun(remington870(), new Recipe()
                        .addItem(Items.field_151042_j, 10)
                        .addItem(Items.field_191525_da, 4)
                        .addItem(Items.field_151016_H, 6), REMINGTON870_PELLETS).setRegistryName("remington870"),
                REMINGTON870_DREAMCATCHER = new AVAShotgun(remington870().skinned((AVAItemGun) REMINGTON870), SharedRecipes.DREAMCATCHER, REMINGTON870_PELLETS).setRegistryName("remington870_dreamcatcher")
        );

        // This runs after both registry calls, so every field added here is already assigned.
        ITEM_SUBMACHINE_GUNS.add(MP5SD5);
        ITEM_SUBMACHINE_GUNS.add(MP5K);
        ITEM_SUBMACHINE_GUNS.add(MP5K_FROST);
        ITEM_SUBMACHINE_GUNS.add(REMINGTON870);
        ITEM_SUBMACHINE_GUNS.add(REMINGTON870_DREAMCATCHER);
    }

    /**
     * Builds a magazine whose max damage is maxAmmo, for example 30 for each MP5 magazine and 7
     * for the shotgun's. Each call makes a new Item, so every magazine is its own registry entry.
     */
    private static Item magazine(int maxAmmo) {
        return new Item(new Item.Properties().func_200918_c(maxAmmo).func_200916_a(AVAItemGroups.MAIN));
    }

    // A fresh object per gun.
    private static AVAItemGun.Properties mp5k() {
        // Reads MP5K_MAGAZINE at the moment it is called, so it must run after the first registry
        // call; called earlier, magazineType would get null.
        return new AVAItemGun.Properties().magazineType(MP5K_MAGAZINE).maxAmmo(30)
                .damage(24).range(70).speed(15).stability(60).accuracy(50).reloadTime(1.75F).mobility(100);
    }

    // Damage per pellet; the short range makes it fall off after the first tick of flight.
    private static AVAItemGun.Properties remington870() {
        // Like mp5k(), it returns a new builder on every call, so the master and its skin never
        // share one properties object. maxAmmo 7 matches the max damage of REMINGTON870_MAGAZINE.
        return new AVAItemGun.Properties().magazineType(REMINGTON870_MAGAZINE).maxAmmo(7)
                .damage(15).range(40).speed(1.5F).stability(30).accuracy(20).reloadTime(1).mobility(95);
    }

    /**
     * Passes a constructor reference rather than a model object.
     */
    @OnlyIn(Dist.CLIENT)
    public static void setModels() {
        ((AVAItemGun) MP5SD5).setCustomModel(Mp5sd5Model::new);
        ((AVAItemGun) MP5K).setCustomModel(Mp5kModel::new);
        ((AVAItemGun) MP5K_FROST).setCustomModel(Mp5kFrostModel::new);
        ((AVAItemGun) REMINGTON870).setCustomModel(Remington870Model::new);
        ((AVAItemGun) REMINGTON870_DREAMCATCHER).setCustomModel(Remington870DreamcatcherModel::new);
    }
}
