/*
 * Each test lays a stone floor, places a gun table from the player's hand, opens it by clicking it
 * through the Minecraft instance, and drives its screen by clicking buttons whose label equals an
 * item's func_77658_a key. Crafting results are checked by counting an item over every inventory
 * slot, so where an ingredient was taken from only matters where a single slot's count is
 * asserted. The tests cover which items each table lists, how ingredients drain across slots, free
 * crafting with field_75098_d set, the server refusing crafts without the matching open table, and
 * tagged items replacing each other in a Recipe.
 */
package ixtevan.ava;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.Vec3d;

import ixtevan.ava.blocks.AVABlocks;
import ixtevan.ava.blocks.colouring_table.GunColouringTableContainer;
import ixtevan.ava.blocks.colouring_table.GunColouringTableScreen;
import ixtevan.ava.blocks.colouring_table.GunColouringTableTE;
import ixtevan.ava.blocks.crafting_table.GunCraftingTableContainer;
import ixtevan.ava.blocks.crafting_table.GunCraftingTableScreen;
import ixtevan.ava.blocks.crafting_table.GunCraftingTableTE;
import ixtevan.ava.items.init.Projectiles;
import ixtevan.ava.items.init.Rifles;
import ixtevan.ava.items.miscs.IHasRecipe;
import ixtevan.ava.items.miscs.Recipe;
import ixtevan.ava.misc.packets.AVAPackets;
import ixtevan.ava.misc.packets.CraftMessage;

/** The gun crafting and colouring tables, placed and used by the host's player through their screens. */
class TablesTest {
    /**
     * placeAndOpen lays its floor at y 0 and clicks the block below this position, so the table is
     * placed here, one above the floor at (2, 0, 0).
     */
    private static final BlockPos TABLE = new BlockPos(2, 1, 0);

    /** The player right-clicks the top of the block (the use key pressed over it, one client tick). */
    private static void click(BlockPos pos) {
        Minecraft mc = Minecraft.func_71410_x();
        // The hit point is the centre of the block's top face, with face UP, so a block item used
        // here goes on top, at pos one higher.
        mc.field_71476_x = new BlockRayTraceResult(new Vec3d(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5), Direction.UP, pos, false);
        mc.field_71474_y.field_74313_G.func_225593_a_(true);
        mc.runTick();
        // The key is released again so the next click starts from a key that is up.
        mc.field_71474_y.field_74313_G.func_225593_a_(false);
    }

    /** A player on a stone floor places the table from its hand at TABLE and opens it; returns the opened screen. */
    private static Screen placeAndOpen(Play play, Block table) {
        // Stone at y 0 over x -2 to 4 and z -2 to 2, seven by five blocks, which takes in the
        // block under TABLE.
        for (int x = -2; x <= 4; x++) for (int z = -2; z <= 2; z++) play.player.field_70170_p.func_175656_a(new BlockPos(x, 0, z), Blocks.STONE.func_176223_P());
        play.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(table));
        // Clicking the top of the floor block under TABLE places the table at TABLE.
        click(TABLE.offset(Direction.DOWN));
        assertSame(table, play.player.field_70170_p.func_180495_p(TABLE).getBlock());
        // The hand must be empty after placing unless func_184812_l_ holds, in which case the
        // stack stays.
        assertEquals(!play.player.func_184812_l_(), play.player.func_184614_ca().func_190926_b());
        // A second click, on the table itself, opens it; the screen is read from field_71462_r
        // right after that tick.
        click(TABLE);
        return Minecraft.func_71410_x().field_71462_r;
    }

    private static List<String> labels(Screen screen) {
        return screen.getButtons().stream().map(Widget::getMessage).collect(Collectors.toList());
    }

    /**
     * Clicks one pixel inside every button whose label equals the item's key; a key that matches
     * no button clicks nothing, and two matching buttons would each be clicked.
     */
    private static void press(Screen screen, Item item) {
        for (Widget button : screen.getButtons())
            if (button.getMessage().equals(item.func_77658_a())) screen.mouseClicked(button.x + 1, button.y + 1, 0);
    }

    /**
     * Replaces whatever the slot held with a new stack of the given count.
     */
    private static void give(PlayerInventory inventory, int slot, Item item, int count) {
        inventory.setInventorySlotContents(slot, new ItemStack(item, count));
    }

    /**
     * Sums the stack counts of the item over every slot func_70302_i_ reports, so stacks spread
     * over several slots are added together.
     */
    private static int count(PlayerInventory inventory, Item item) {
        int n = 0;
        for (int i = 0; i < inventory.func_70302_i_(); i++) if (inventory.func_70301_a(i).func_77973_b() == item) n += inventory.func_70301_a(i).func_190916_E();
        return n;
    }

    @Test
    void theCraftingTableOpensItsScreenAndCraftsAChosenGunEmpty() {
        Play play = new Play(0);
        Screen screen = placeAndOpen(play, AVABlocks.GUN_CRAFTING_TABLE);
        assertInstanceOf(GunCraftingTableTE.class, play.player.field_70170_p.func_175625_s(TABLE));
        assertInstanceOf(GunCraftingTableScreen.class, screen);
        GunCraftingTableContainer container = assertInstanceOf(GunCraftingTableContainer.class, play.player.field_71070_bA);
        assertEquals(36, container.inventorySlots.size());
        assertSame(((GunCraftingTableScreen) screen).getContainer(), Minecraft.func_71410_x().field_71439_g.field_71070_bA);
        List<String> labels = labels(screen);
        // 27 buttons and no skins: the M4A1 is listed, but its Sumire skin is not.
        assertEquals(27, labels.size());
        assertTrue(labels.containsAll(List.of("item.ava.m4a1", "item.ava.m24", "item.ava.eu_standard_helmet", "item.ava.m67", "item.ava.m18_purple")));
        assertFalse(labels.contains("item.ava.m4a1_sumire"));

        // M4A1: 10 iron ingots, 8 iron nuggets, 4 gunpowder, drained slot by slot.
        PlayerInventory inventory = play.player.field_71071_by;
        // Slot 1 gives 6 of the 10 ingots and slot 7 the other 4 (64 − 4 = 60), so the lower slot
        // is drained first.
        give(inventory, 1, Items.field_151042_j, 6);
        give(inventory, 7, Items.field_151042_j, 64);
        give(inventory, 2, Items.field_191525_da, 8);
        give(inventory, 3, Items.field_151016_H, 5);
        press(screen, Rifles.M4A1);
        assertTrue(inventory.func_70301_a(1).func_190926_b());
        assertEquals(60, inventory.func_70301_a(7).func_190916_E());
        assertTrue(inventory.func_70301_a(2).func_190926_b());
        assertEquals(1, inventory.func_70301_a(3).func_190916_E());
        // The gun lands in slot 0, which was empty from the start, with func_77952_i equal to
        // func_77958_k.
        ItemStack gun = inventory.func_70301_a(0);
        assertSame(Rifles.M4A1, gun.func_77973_b());
        assertEquals(gun.func_77958_k(), gun.func_77952_i());

        // No nuggets left: nothing is taken and nothing made (the other, untagged items do not stand in for them).
        press(screen, Rifles.M4A1);
        // Counts as the first craft left them: 60 ingots, 1 gunpowder and a single gun show that
        // the second press took nothing and made nothing.
        assertEquals(60, count(inventory, Items.field_151042_j));
        assertEquals(1, count(inventory, Items.field_151016_H));
        assertEquals(1, count(inventory, Rifles.M4A1));
    }

    @Test
    void theColouringTableMakesSkinsAndCreativeCraftsFree() {
        Play play = new Play(0);
        Screen screen = placeAndOpen(play, AVABlocks.GUN_COLOURING_TABLE);
        assertInstanceOf(GunColouringTableTE.class, play.player.field_70170_p.func_175625_s(TABLE));
        assertInstanceOf(GunColouringTableScreen.class, screen);
        assertInstanceOf(GunColouringTableContainer.class, play.player.field_71070_bA);
        List<String> labels = labels(screen);
        // 14 buttons, all skins, and the plain M4A1 is not among them.
        assertEquals(14, labels.size());
        assertTrue(labels.containsAll(List.of("item.ava.m4a1_sumire", "item.ava.sr_25_knut", "item.ava.m24_fleur_de_lys")));
        assertFalse(labels.contains("item.ava.m4a1"));

        // Sumire: 5, 2 and 3 of three dyes.
        PlayerInventory inventory = play.player.field_71071_by;
        // Five, three and three dyes against a need of 5, 2 and 3, so only the middle dye has one
        // left over: 3 − 2 = 1.
        give(inventory, 4, Items.field_196126_bm, 5);
        give(inventory, 5, Items.field_222069_lA, 3);
        give(inventory, 6, Items.field_222081_ls, 3);
        press(screen, Rifles.M4A1_SUMIRE);
        assertEquals(1, count(inventory, Rifles.M4A1_SUMIRE));
        assertEquals(0, count(inventory, Items.field_196126_bm));
        assertEquals(1, count(inventory, Items.field_222069_lA));
        assertEquals(0, count(inventory, Items.field_222081_ls));

        // With field_75098_d set, the same press makes a second skin although no full set of dyes
        // is left, and the spare dye stays at 1.
        play.player.field_71075_bZ.field_75098_d = true;
        press(screen, Rifles.M4A1_SUMIRE);
        assertEquals(2, count(inventory, Rifles.M4A1_SUMIRE));
        assertEquals(1, count(inventory, Items.field_222069_lA));
    }

    @Test
    void theServerCraftsOnlyAtTheOpenTableThatMakesTheItem() {
        Play play = new Play(0);
        // field_75098_d is set so that crafting costs nothing, which means any refusal below comes
        // from the table check and not from missing ingredients.
        play.player.field_71075_bZ.field_75098_d = true;
        PlayerInventory inventory = play.player.field_71071_by;
        // No container is open, so this CraftMessage makes nothing.
        AVAPackets.INSTANCE.sendToServer(new CraftMessage(Rifles.M4A1));
        assertEquals(0, count(inventory, Rifles.M4A1));

        Screen screen = placeAndOpen(play, AVABlocks.GUN_CRAFTING_TABLE);
        // The crafting table is open, but it does not make the Sumire skin, so this message is
        // refused too.
        AVAPackets.INSTANCE.sendToServer(new CraftMessage(Rifles.M4A1_SUMIRE));
        assertEquals(0, count(inventory, Rifles.M4A1_SUMIRE));
        press(screen, Rifles.M4A1);
        assertEquals(1, count(inventory, Rifles.M4A1));

        // Out of reach, the server closes the container; the screen still shown on the client crafts nothing.
        play.player.func_70107_b(20.5, 1, 0.5);
        play.server.tick();
        assertNull(play.player.field_71070_bA);
        // The client's screen still has its buttons, but the server has no container, so the count
        // stays at 1.
        press(screen, Rifles.M4A1);
        assertEquals(1, count(inventory, Rifles.M4A1));
    }

    @Test
    void recipesMatchOnlyTheirOwnUntaggedItemsAndCopyWhole() {
        Play play = new Play(0);
        // 64 gunpowder cannot replace iron ingots: the 2-ingot recipe cannot be made until 2 real
        // ingots are given.
        give(play.player.field_71071_by, 0, Items.field_151016_H, 64);
        Recipe ingots = new Recipe().addItem(Items.field_151042_j, 2);
        assertFalse(ingots.canCraft(play.player));
        give(play.player.field_71071_by, 1, Items.field_151042_j, 2);
        assertTrue(ingots.canCraft(play.player));

        // Items with equal tags stand in for each other, and a craft takes the stand-ins too.
        ResourceLocation tag = new ResourceLocation("forge", "iron");
        // The tag is added to both items and taken off again in finally, because these Item
        // objects are shared by every test.
        Items.field_151042_j.getTags().add(tag);
        Items.field_191525_da.getTags().add(tag);
        try {
            // Slot 1 now holds 1 ingot and slot 2 one nugget; 1 + 1 meets the 2 ingots only
            // because the nugget carries the same tag.
            give(play.player.field_71071_by, 1, Items.field_151042_j, 1);
            give(play.player.field_71071_by, 2, Items.field_191525_da, 1);
            assertTrue(ingots.canCraft(play.player));
            // The craft runs under a 5-second preemptive timeout, so a loop that never ends fails
            // the test instead of hanging the run.
            assertTimeoutPreemptively(Duration.ofSeconds(5), () -> ingots.craft(play.player, Rifles.M4A1));
            // Both the ingot and the nugget were taken, so none of either remains.
            assertEquals(0, count(play.player.field_71071_by, Items.field_151042_j) + count(play.player.field_71071_by, Items.field_191525_da));
            assertEquals(1, count(play.player.field_71071_by, Rifles.M4A1));
        } finally {
            Items.field_151042_j.getTags().remove(tag);
            Items.field_191525_da.getTags().remove(tag);
        }

        Recipe source = ((IHasRecipe) Projectiles.MK3A2).getRecipe();
        // The copy must carry the description keys, equal ingredients in a different collection,
        // every count and the result count.
        Recipe copy = source.copy();
        assertEquals(List.of("ava.gui.description.mk3a2_1", "ava.gui.description.mk3a2_2"), copy.getDescription());
        assertEquals(source.getIngredients(), copy.getIngredients());
        // The two ingredient collections are different objects, so adding to one does not add to
        // the other.
        assertNotSame(source.getIngredients(), copy.getIngredients());
        for (Item item : source.getIngredients()) assertEquals(source.getCount(item), copy.getCount(item));
        assertEquals(source.getResultCount(), copy.getResultCount());
    }
}
