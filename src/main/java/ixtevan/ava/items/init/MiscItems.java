/*
 * Builds and registers the misc items. registerAll creates eight armour pieces, a binocular, a
 * test item and a radio in a single registry call, storing each in its static field as the
 * arguments are evaluated. It then copies ten of them into ITEM_MISCS. The fields stay null until
 * registerAll has run, so any code reading them must come after item registration.
 */
package ixtevan.ava.items.init;

import java.util.ArrayList;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraftforge.registries.IForgeRegistry;

import ixtevan.ava.items.miscs.Armours;
import ixtevan.ava.items.miscs.Binocular;
import ixtevan.ava.items.miscs.Recipe;
import ixtevan.ava.items.miscs.TestItem;
import ixtevan.ava.misc.AVAItemGroups;

public class MiscItems {
    /**
     * EU and NRF pieces differ only in material and in the second recipe entry; each slot uses the
     * same third recipe entry in both sets.
     */
    public static Item EU_STANDARD_BOOTS = null;
    public static Item EU_STANDARD_TROUSERS = null;
    public static Item EU_STANDARD_KEVLAR = null;
    public static Item EU_STANDARD_HELMET = null;

    public static Item NRF_STANDARD_BOOTS = null;
    public static Item NRF_STANDARD_TROUSERS = null;
    public static Item NRF_STANDARD_KEVLAR = null;
    public static Item NRF_STANDARD_HELMET = null;

    /**
     * BINOCULAR and TEST_ITEM take no recipe argument here, unlike the armour pieces.
     */
    public static Item BINOCULAR = null;
    public static Item TEST_ITEM = null;

    /**
     * Built with func_200917_a(1) and no item group, and not added to ITEM_MISCS.
     */
    public static Item RADIO = null;

    /**
     * The reference is final but the contents are filled by registerAll; a second call would
     * append the same ten fields again as duplicates.
     */
    public static final ArrayList<Item> ITEM_MISCS = new ArrayList<>();

    public static void registerAll(IForgeRegistry<Item> registry) {
        // The assignments inside the argument list run left to right before registerAll receives
        // them, so every field is non-null once the list below is filled. Every armour recipe
        // starts with three of field_151042_j. The next entry is the team item, field_222081_ls
        // for EU and field_222083_lx for NRF, and the last entry is the slot-specific item.
        registry.registerAll(
                EU_STANDARD_BOOTS = new Armours(Armours.AVAArmourMaterial.EU_STANDARD, EquipmentSlotType.FEET,
                        new Item.Properties().func_200916_a(AVAItemGroups.MAIN),
                        (new Recipe())
                                .addItem(Items.field_151042_j ,3)
                                .addItem(Items.field_222081_ls)
                                .addItem(Items.field_151021_T)).setRegistryName("eu_standard_boots"),

                EU_STANDARD_TROUSERS = new Armours(Armours.AVAArmourMaterial.EU_STANDARD, EquipmentSlotType.LEGS,
                        new Item.Properties().func_200916_a(AVAItemGroups.MAIN),
                        (new Recipe())
                                .addItem(Items.field_151042_j, 3)
                                .addItem(Items.field_222081_ls)
                                .addItem(Items.field_151026_S)).setRegistryName("eu_standard_trousers"),

                EU_STANDARD_KEVLAR = new Armours(Armours.AVAArmourMaterial.EU_STANDARD, EquipmentSlotType.CHEST,
                        new Item.Properties().func_200916_a(AVAItemGroups.MAIN),
                        new Recipe()
                        .addItem(Items.field_151042_j, 3)
                        .addItem(Items.field_222081_ls)
                        .addItem(Items.field_151027_R)).setRegistryName("eu_standard_kevlar"),

                EU_STANDARD_HELMET = new Armours(Armours.AVAArmourMaterial.EU_STANDARD, EquipmentSlotType.HEAD,
                        new Item.Properties().func_200916_a(AVAItemGroups.MAIN),
                        (new Recipe()
                        .addItem(Items.field_151042_j, 3))
                                .addItem(Items.field_222081_ls)
                                .addItem(Items.field_151024_Q)).setRegistryName("eu_standard_helmet"),

                NRF_STANDARD_BOOTS = new Armours(Armours.AVAArmourMaterial.NRF_STANDARD, EquipmentSlotType.FEET,
                        new Item.Properties().func_200916_a(AVAItemGroups.MAIN),
                        (new Recipe())
                                .addItem(Items.field_151042_j ,3)
                                .addItem(Items.field_222083_lx)
                                .addItem(Items.field_151021_T)).setRegistryName("nrf_standard_boots"),

                NRF_STANDARD_TROUSERS = new Armours(Armours.AVAArmourMaterial.NRF_STANDARD, EquipmentSlotType.LEGS,
                        new Item.Properties().func_200916_a(AVAItemGroups.MAIN),
                        (new Recipe())
                                .addItem(Items.field_151042_j, 3)
                                .addItem(Items.field_222083_lx)
                                .addItem(Items.field_151026_S)).setRegistryName("nrf_standard_trousers"),

                NRF_STANDARD_KEVLAR = new Armours(Armours.AVAArmourMaterial.NRF_STANDARD, EquipmentSlotType.CHEST,
                        new Item.Properties().func_200916_a(AVAItemGroups.MAIN),
                        new Recipe()
                                .addItem(Items.field_151042_j, 3)
                                .addItem(Items.field_222083_lx)
                                .addItem(Items.field_151027_R)).setRegistryName("nrf_standard_kevlar"),

                NRF_STANDARD_HELMET = new Armours(Armours.AVAArmourMaterial.NRF_STANDARD, EquipmentSlotType.HEAD,
                        new Item.Properties().func_200916_a(AVAItemGroups.MAIN),
                        new Recipe()
                        .addItem(Items.field_151042_j, 3)
                        .addItem(Items.field_222083_lx)
                        .addItem(Items.field_151024_Q)).setRegistryName("nrf_standard_helmet"),

                BINOCULAR = new Binocular().setRegistryName("binocular"),
                TEST_ITEM = new TestItem().setRegistryName("test_item"),
                RADIO = new Item(new Item.Properties().func_200917_a(1)).setRegistryName("radio")
        );

        // Order here fixes list order: the EU set from feet to head, then the NRF set.
        ITEM_MISCS.add(EU_STANDARD_BOOTS);
        ITEM_MISCS.add(EU_STANDARD_TROUSERS);
        ITEM_MISCS.add(EU_STANDARD_KEVLAR);
        ITEM_MISCS.add(EU_STANDARD_HELMET);

        ITEM_MISCS.add(NRF_STANDARD_BOOTS);
        ITEM_MISCS.add(NRF_STANDARD_TROUSERS);
        ITEM_MISCS.add(NRF_STANDARD_KEVLAR);
        ITEM_MISCS.add(NRF_STANDARD_HELMET);

        // TEST_ITEM is added before BINOCULAR, the reverse of registration order, and RADIO is
        // left out.
        ITEM_MISCS.add(TEST_ITEM);
        ITEM_MISCS.add(BINOCULAR);
    }
}
