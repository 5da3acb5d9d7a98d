/*
 * Runs each /ava subcommand through the server's dispatcher as a player of a chosen permission
 * level. Each test checks the reply text and the flags that end up in the player's action
 * capability, in each server world's data and, where the change must reach the client, in the
 * client's copies. The world helper picks a server world by its position in the iteration order,
 * and the loops to 3 expect the server to have three worlds. Replies are compared as exact strings
 * or as prefixes, so changing a message or the argument parser's wording breaks these tests.
 */
package ixtevan.ava;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import ixtevan.ava.misc.cap.IWorldData;
import ixtevan.ava.misc.cap.PlayerAction;
import ixtevan.ava.misc.cap.WorldData;

/** The /ava commands through the dispatcher. */
class CommandsTest {
    /**
     * The worlds come from an iterable with no index access, so this counts while it walks. An
     * index past the last world throws instead of returning null.
     */
    private static IWorldData world(Play play, int index) {
        int i = 0;
        for (ServerWorld world : play.server.func_212370_w()) if (i++ == index) return WorldData.getCap(world);
        throw new IllegalArgumentException();
    }

    @Test
    void showCrossHairSetsThePlayersOwnFlagOnBothSides() {
        Play play = new Play(0);
        assertEquals("you disabled gun crosshairs\nif enabled but it's not shown, it's probably server admin disabled the feature",
                play.run("ava showCrossHair false"));
        // Disabling is per player and reaches the client's player, while the world-wide flag at
        // 233 stays true.
        assertFalse(PlayerAction.getCap(play.player).shouldRenderCrosshair());
        assertFalse(PlayerAction.getCap(Minecraft.func_71410_x().field_71439_g).shouldRenderCrosshair());
        assertTrue(world(play, 0).shouldRenderCrosshair());

        // Runs as the server's own command source, which has no player, and reads the reply from
        // that source's received messages.
        String console = Play.run(play.server.getCommandSource(), play.server.getReceivedMessages(), "ava showCrossHair true");
        assertTrue(console.startsWith("A player is required to run this command here"), console);
        // The failed console run changed nothing, so the player's flag is still false.
        assertFalse(PlayerAction.getCap(play.player).shouldRenderCrosshair());
        // The parser rejects a value that is not a boolean before the command body runs.
        assertTrue(play.run("ava showCrossHair maybe").startsWith("Invalid boolean"));
    }

    @Test
    void enableCrossHairNeedsLevelThreeAndReachesEveryWorldAndTheClient() {
        Play play = new Play(2);
        // At level 2 the subcommand is not available, so the dispatcher reports a bad argument
        // rather than a permission message.
        assertTrue(play.run("ava enableCrossHair false").startsWith("Incorrect argument for command"));
        assertTrue(world(play, 0).shouldRenderCrosshair());

        play.player.setPermissionLevel(3);
        assertEquals("Server admin disabled all players' gun crosshairs", play.run("ava enableCrossHair false"));
        // The level-3 command writes the flag to all three worlds, not only the player's world.
        for (int i = 0; i < 3; i++) assertFalse(world(play, i).shouldRenderCrosshair());
        World client = Minecraft.func_71410_x().field_71441_e;
        // The client's world data shows the change as well.
        assertFalse(WorldData.getCap(client).shouldRenderCrosshair());
    }

    @Test
    void adminFlagsReachEveryWorld() {
        Play play = new Play(3);
        assertEquals("Server admin enabled friendly fire", play.run("ava enableFriendlyFire true"));
        assertEquals("Server admin enabled reduced ally damage", play.run("ava enableReducedAllyDamage true"));
        assertEquals("Server admin enabled bullets to break glass", play.run("ava enableGlassDestroy true"));
        for (int i = 0; i < 3; i++) {
            assertTrue(world(play, i).isFriendlyFireAllowed());
            assertTrue(world(play, i).isFriendlyFireReduced());
            assertTrue(world(play, i).isGlassDestroyable());
        }
        assertEquals("Server admin disabled friendly fire", play.run("ava enableFriendlyFire false"));
        assertFalse(world(play, 2).isFriendlyFireAllowed());

        Play guest = new Play(0);
        // A new Play has new worlds, so the true set on the first Play does not carry over. At
        // level 0 the command is refused and the flag stays false.
        assertTrue(guest.run("ava enableGlassDestroy true").startsWith("Incorrect argument for command"));
        assertFalse(world(guest, 0).isGlassDestroyable());
    }

    @Test
    void setMobDropKitChanceTakesOnlyZeroToOne() {
        Play play = new Play(3);
        // A valid value produces an empty reply and is stored as 0.25 in every world.
        assertEquals("", play.run("ava setMobDropKitChance 0.25"));
        for (int i = 0; i < 3; i++) assertEquals(0.25F, world(play, i).getMobDropsKitsChance());
        // The float argument is bounded to 0 and 1 by the parser, so 2 and -1 are rejected with
        // its messages.
        assertTrue(play.run("ava setMobDropKitChance 2").startsWith("Float must not be more than 1.0, found 2.0"));
        assertTrue(play.run("ava setMobDropKitChance -1").startsWith("Float must not be less than 0.0, found -1.0"));
        // Both rejected runs left the stored chance at 0.25.
        assertEquals(0.25F, world(play, 1).getMobDropsKitsChance());
    }
}
