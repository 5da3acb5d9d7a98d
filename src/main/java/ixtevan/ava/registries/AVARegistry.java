/*
 * Declares the tile entity types and container types for the gun crafting and colouring tables,
 * and gives each its registry name in a static block. A call to any static method here first loads
 * the class, so every name is set before registerTileEntities or registerContainers hands the
 * instances to a Forge registry. The client-only registerScreens links each container type to its
 * screen constructor. The registry events and the client setup must each call their matching
 * method once.
 */
package ixtevan.ava.registries;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.registries.IForgeRegistry;

import ixtevan.ava.blocks.AVABlocks;
import ixtevan.ava.blocks.colouring_table.GunColouringTableContainer;
import ixtevan.ava.blocks.colouring_table.GunColouringTableScreen;
import ixtevan.ava.blocks.colouring_table.GunColouringTableTE;
import ixtevan.ava.blocks.crafting_table.GunCraftingTableContainer;
import ixtevan.ava.blocks.crafting_table.GunCraftingTableScreen;
import ixtevan.ava.blocks.crafting_table.GunCraftingTableTE;

/**
 * The tables' tile entity and container types, built once when the class loads and handed to the
 * registries by the methods below; on the client each container type gets its screen.
 */
public class AVARegistry {
    /**
     * Each type is valid only for its own table block. The null passed to the build call is the
     * data-fixer type, and none is given.
     */
    public static final TileEntityType<GunCraftingTableTE> GUN_CRAFTING_TABLE_TE =
            TileEntityType.Builder.func_223042_a(GunCraftingTableTE::new, AVABlocks.GUN_CRAFTING_TABLE).func_206865_a(null);

    public static final TileEntityType<GunColouringTableTE> GUN_COLOURING_TABLE_TE =
            TileEntityType.Builder.func_223042_a(GunColouringTableTE::new, AVABlocks.GUN_COLOURING_TABLE).func_206865_a(null);

    /**
     * Built from the containers' two-argument constructors; the client's copy has no table
     * position.
     */
    public static final ContainerType<GunCraftingTableContainer> GUN_CRAFTING_TABLE_CONTAINER =
            IForgeContainerType.create((id, inv, buf) -> new GunCraftingTableContainer(id, inv));

    /**
     * The network buffer is ignored here as well, so the colouring table's client container also
     * gets no extra data.
     */
    public static final ContainerType<GunColouringTableContainer> GUN_COLOURING_TABLE_CONTAINER =
            IForgeContainerType.create((id, inv, buf) -> new GunColouringTableContainer(id, inv));

    static {
        // Forge needs a registry name before an entry can be registered. A tile entity and a
        // container can share a name because they live in different registries.
        GUN_CRAFTING_TABLE_TE.setRegistryName("gun_crafting_table");
        GUN_COLOURING_TABLE_TE.setRegistryName("gun_colouring_table");
        GUN_CRAFTING_TABLE_CONTAINER.setRegistryName("gun_crafting_table");
        GUN_COLOURING_TABLE_CONTAINER.setRegistryName("gun_colouring_table");
    }

    public static void registerTileEntities(IForgeRegistry<TileEntityType<?>> registry) {
        // The same static instances are registered on every call, so this must run once per
        // registry event.
        registry.registerAll(GUN_CRAFTING_TABLE_TE, GUN_COLOURING_TABLE_TE);
    }

    public static void registerContainers(IForgeRegistry<ContainerType<?>> registry) {
        registry.registerAll(GUN_CRAFTING_TABLE_CONTAINER, GUN_COLOURING_TABLE_CONTAINER);
    }

    /**
     * Screen classes exist only on the client, so this must never run on a dedicated server.
     */
    @OnlyIn(Dist.CLIENT)
    public static void registerScreens() {
        // The factory gets the container that GUN_CRAFTING_TABLE_CONTAINER built on the client, so
        // the screen never sees a table position.
        ScreenManager.func_216911_a(GUN_CRAFTING_TABLE_CONTAINER, GunCraftingTableScreen::new);
        ScreenManager.func_216911_a(GUN_COLOURING_TABLE_CONTAINER, GunColouringTableScreen::new);
    }
}
