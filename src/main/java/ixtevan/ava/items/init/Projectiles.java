/*
 * Registers the throwable items. registerAll builds three Grenade items and two SmokeGrenade
 * items, each paired with an entity type from AVAEntities, an explosion sound and a Recipe. It
 * assigns them to the static fields as arguments, then lists all five in ITEM_PROJECTILES in
 * registration order. The fields are null until that call.
 */
package ixtevan.ava.items.init;

import java.util.ArrayList;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraftforge.registries.IForgeRegistry;

import ixtevan.ava.entities.AVAEntities;
import ixtevan.ava.entities.throwables.GrenadeEntity;
import ixtevan.ava.entities.throwables.SmokeGrenadeEntity;
import ixtevan.ava.items.miscs.Recipe;
import ixtevan.ava.items.throwables.Grenade;
import ixtevan.ava.items.throwables.SmokeGrenade;
import ixtevan.ava.misc.AVASounds;

public class Projectiles {
    /**
     * The three grenades differ in their numeric constructor arguments, entity type, sound and
     * recipe. MK3A2 and M116A1 share the flash sound and the 0.75f, 30 pair, which M67 replaces
     * with 1.0f, 60.
     */
    public static Item M67 = null;
    public static Item MK3A2 = null;
    public static Item M116A1 = null;

    /**
     * Both smoke grenades use the same AVAEntities.M18 entity type; only the three-int array, the
     * name string and the last recipe entry tell them apart.
     */
    public static Item M18_GREY = null;
    public static Item M18_PURPLE = null;

    /**
     * Not final, unlike ITEM_MISCS, and appended to on each registerAll call.
     */
    public static ArrayList<Item> ITEM_PROJECTILES = new ArrayList<>();

    public static void registerAll(IForgeRegistry<Item> registry) {
        // The generic casts on the entity types are unchecked, so a mismatched type would only
        // fail later, where the entity is used as that type.
        registry.registerAll(
                M67 = new Grenade(new Item.Properties(), false,  0, 130, 1.0f, 60, 3.0F, (EntityType<GrenadeEntity>) AVAEntities.M67, AVASounds.GENERIC_GRENADE_EXPLODE, new Recipe()
                .addItem(Items.field_151016_H)
                .addItem(Items.field_191525_da, 3)
                .addItem(Items.field_151119_aD)
                .addItem(Items.field_221548_A)).setRegistryName("m67"),

                MK3A2 = new Grenade(new Item.Properties(),false, 60, 130, 0.75f, 30, 2.0F, (EntityType<GrenadeEntity>) AVAEntities.MK3A2, AVASounds.FLASH_GRENADE_EXPLODE, new Recipe()
                .addItem(Items.field_151016_H)
                .addItem(Items.field_191525_da, 3)
                .addItem(Items.field_151119_aD)
                .addItem(Items.field_151114_aO)
                .addDescription("mk3a2_1")
                .addDescription("mk3a2_2")).setRegistryName("mk3a2"),

                M116A1 = new Grenade(new Item.Properties(), false, 80, 0, 0.75f, 30, 5.0F, (EntityType<GrenadeEntity>) AVAEntities.M116A1, AVASounds.FLASH_GRENADE_EXPLODE, new Recipe()
                .addItem(Items.field_151016_H)
                .addItem(Items.field_191525_da, 3)
                .addItem(Items.field_151114_aO)
                .addDescription("m116a1_1")).setRegistryName("m116a1"),

                M18_GREY = new SmokeGrenade(0.75f, 30, (EntityType<? extends SmokeGrenadeEntity>) AVAEntities.M18, AVASounds.FLASH_GRENADE_EXPLODE, new Recipe()
                .addItem(Items.field_191525_da, 2)
                .addItem(Items.field_151102_aT, 2)
                .addItem(Items.field_196122_bk, 2), new int[]{255,255,255}, "grey").setRegistryName("m18_grey"),

                M18_PURPLE = new SmokeGrenade(0.75f, 30, (EntityType<? extends SmokeGrenadeEntity>) AVAEntities.M18, AVASounds.FLASH_GRENADE_EXPLODE, new Recipe()
                .addItem(Items.field_191525_da, 2)
                .addItem(Items.field_151102_aT, 2)
                .addItem(Items.field_196126_bm, 2), new int[]{100,0,230}, "purple").setRegistryName("m18_purple")
        );

        ITEM_PROJECTILES.add(M67);
        ITEM_PROJECTILES.add(MK3A2);
        ITEM_PROJECTILES.add(M116A1);
        ITEM_PROJECTILES.add(M18_GREY);
        ITEM_PROJECTILES.add(M18_PURPLE);
    }
}
