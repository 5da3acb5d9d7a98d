/*
 * Smoke test that one started Play brings up the whole mod. It reads each Forge registry as a list
 * of namespace:path strings and checks the items, blocks, entities, tile entities, containers and
 * sound events. It then checks the action capability on both copies of the player, the world data
 * on every server world, and the /ava command tree. On the client it checks the key bindings,
 * entity renderers, container screens and the baked M4A1 model. Every check depends on the Play
 * built on the first line, whose argument is the player's permission level.
 */
package ixtevan.ava;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.init.Pistols;
import ixtevan.ava.items.init.Rifles;
import ixtevan.ava.items.init.Snipers;
import ixtevan.ava.items.init.SubmachineGuns;
import ixtevan.ava.misc.AVAClientEvent;
import ixtevan.ava.misc.cap.PlayerAction;
import ixtevan.ava.misc.cap.WorldData;
import ixtevan.ava.misc.renderers.models.m4a1.M4a1Model;

/** The host loads the mod. */
class AVATest {
    /**
     * The list keeps the registry's iteration order, and the exact-list assertions below depend on
     * that order.
     */
    private static List<String> names(IForgeRegistry<?> registry) {
        return registry.getValues().stream().map(v -> ((IForgeRegistryEntry<?>) v).getRegistryName().toString()).collect(Collectors.toList());
    }

    @Test
    void theHostLoadsTheMod() {
        Play play = new Play(0);
        List<String> items = names(ForgeRegistries.ITEMS);
        // Armour, equipment, throwables and the two table block items must all be present under
        // the ava namespace. The name is passed as the message, so a failure shows which one is
        // missing.
        for (String name : List.of("eu_standard_boots", "eu_standard_trousers", "eu_standard_kevlar", "eu_standard_helmet", "nrf_standard_boots",
                "nrf_standard_trousers", "nrf_standard_kevlar", "nrf_standard_helmet", "binocular", "test_item", "radio", "m67", "mk3a2", "m116a1",
                "m18_grey", "m18_purple", "gun_crafting_table", "gun_colouring_table"))
            assertTrue(items.contains("ava:" + name), name);
        // Counts every gun in the four category lists and also requires each gun's magazine item
        // to be registered. The four lists must hold 28 guns between them.
        int guns = 0;
        for (List<Item> list : List.of(Pistols.ITEM_PISTOLS, Rifles.ITEM_RIFLES, Snipers.ITEM_SNIPERS, SubmachineGuns.ITEM_SUBMACHINE_GUNS)) {
            for (Item gun : list) {
                assertTrue(items.contains(gun.getRegistryName().toString()));
                assertTrue(items.contains(((AVAItemGun) gun).getMagazineType().getRegistryName().toString()));
                guns++;
            }
        }
        assertEquals(28, guns);
        // This is an exact list, so an extra block or a change in registration order fails.
        assertEquals(List.of("ava:gun_crafting_table", "ava:gun_colouring_table"), names(ForgeRegistries.BLOCKS));
        assertEquals(2, ForgeRegistries.TILE_ENTITIES.getValues().size());
        assertEquals(2, ForgeRegistries.CONTAINERS.getValues().size());
        // There are two M18 items but only one ava:m18 entity type, so this list holds eight
        // entries.
        assertEquals(List.of("ava:bullet", "ava:binocular_bullet", "ava:m67", "ava:mk3a2", "ava:m116a1", "ava:m18", "ava:ammo_kit", "ava:first_aid_kit"),
                names(ForgeRegistries.ENTITIES));
        assertEquals(7, ForgeRegistries.SOUND_EVENTS.getValues().size());

        assertNotNull(PlayerAction.getCap(play.player));
        // The capability must be on the server's player and on the client's player.
        assertNotNull(PlayerAction.getCap(Minecraft.func_71410_x().field_71439_g));
        for (ServerWorld world : play.server.func_212370_w()) assertNotNull(WorldData.getCap(world));
        assertNotNull(play.server.func_71187_D().func_197054_a().getRoot().getChild("ava"));
        // Exactly six subcommands sit under /ava: the crosshair, friendly fire, reduced ally
        // damage, glass and mob kit chance commands that CommandsTest runs.
        assertEquals(6, play.server.func_71187_D().func_197054_a().getRoot().getChild("ava").getChildren().size());

        Minecraft mc = Minecraft.func_71410_x();
        assertTrue(List.of(mc.field_71474_y.keyBindings).containsAll(List.of(AVAClientEvent.RELOAD, AVAClientEvent.NIGHT_VISION)));
        // The entity registry holds only the eight mod entities, so each of them needs a renderer.
        assertTrue(RenderingRegistry.getEntityRenderers().keySet().containsAll(ForgeRegistries.ENTITIES.getValues()));
        for (ContainerType<?> type : ForgeRegistries.CONTAINERS.getValues())
            assertTrue(ScreenManager.getScreenFactory(type, mc, 1, new StringTextComponent("")).isPresent());
        // The model at the M4A1 inventory location must already have been replaced by the mod's
        // M4a1Model.
        assertInstanceOf(M4a1Model.class, Minecraft.func_71410_x().func_209506_al().func_174953_a(new ModelResourceLocation("ava:m4a1#inventory")));
        assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("ava:m4a1")));
    }
}
