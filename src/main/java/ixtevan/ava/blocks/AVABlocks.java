/*
 * Keeps the mod's two table blocks as static singletons with the same properties: Material.IRON
 * and 3.0F passed to func_200943_b. AVA calls registerAll during block registration and
 * registerItems during item registration, in that order.
 */
package ixtevan.ava.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.registries.IForgeRegistry;

import ixtevan.ava.blocks.colouring_table.GunColouringTable;
import ixtevan.ava.blocks.crafting_table.GunCraftingTable;
import ixtevan.ava.misc.AVAItemGroups;

/**
 * Blocks are built once when the class loads, since the tile entity types name them; registerAll
 * hands the same instances to the registry and registerItems adds their block items.
 */
public class AVABlocks {
    /**
     * Built when the class loads, so setRegistryName has run before any registry event. The object
     * in this field must be the one that gets registered.
     */
    public static final Block GUN_CRAFTING_TABLE = new GunCraftingTable(Block.Properties.func_200945_a(Material.IRON).func_200943_b(3.0F))
            .setRegistryName("gun_crafting_table");

    public static final Block GUN_COLOURING_TABLE = new GunColouringTable(Block.Properties.func_200945_a(Material.IRON).func_200943_b(3.0F))
            .setRegistryName("gun_colouring_table");

    public static void registerAll(IForgeRegistry<Block> registry) {
        // These are the only blocks this class adds, and each is registered once per event.
        registry.registerAll(GUN_CRAFTING_TABLE, GUN_COLOURING_TABLE);
    }

    /**
     * Each block item takes its block's registry name.
     */
    public static void registerItems(IForgeRegistry<Item> registry) {
        // Both block items go into AVAItemGroups.MAIN. Their names come from getRegistryName,
        // which the field initialisers have already set.
        registry.registerAll(
                new BlockItem(GUN_CRAFTING_TABLE, new Item.Properties().func_200916_a(AVAItemGroups.MAIN)).setRegistryName(GUN_CRAFTING_TABLE.getRegistryName()),
                new BlockItem(GUN_COLOURING_TABLE, new Item.Properties().func_200916_a(AVAItemGroups.MAIN)).setRegistryName(GUN_COLOURING_TABLE.getRegistryName())
        );
    }
}
