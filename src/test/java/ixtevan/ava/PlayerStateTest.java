/*
 * Tests change the mod's per-player capability on the server's player, tick the server and the
 * client MC, and read the capability of MC.field_71439_g through local() to see what reached the
 * client. Key input goes through press, which holds a binding for exactly one client tick. render
 * empties every recording list before a frame, so each assertion sees only that frame's text,
 * fills, items, hands and textured draws. MC is one static instance shared by every test, so
 * settings changed on it are set back in finally blocks.
 */
package ixtevan.ava;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.FirstPersonRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.dimension.DimensionType;

import ixtevan.ava.entities.shootables.BulletEntity;
import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.init.MiscItems;
import ixtevan.ava.items.init.Rifles;
import ixtevan.ava.misc.AVAClientEvent;
import ixtevan.ava.misc.KillTips;
import ixtevan.ava.misc.cap.IPlayerAction;
import ixtevan.ava.misc.cap.PlayerAction;
import ixtevan.ava.misc.cap.WorldData;
import ixtevan.ava.misc.packets.RenderCrosshairMessage;
import ixtevan.ava.misc.packets.RenderWorldCrosshairMessage;
import ixtevan.ava.misc.packets.UAVMessage;
import ixtevan.ava.misc.renderers.AVARenderer;
import ixtevan.ava.misc.renderers.AVATPRenderer;

import standin.Host;

/** Kill tips, the player's state, the UAV, night vision and the binocular. */
class PlayerStateTest {
    /**
     * Fetched once for the class, so every test works against this same instance.
     */
    private static final Minecraft MC = Minecraft.func_71410_x();

    /**
     * This is the capability the client holds, as opposed to PlayerAction.getCap(play.player) on
     * the server, so comparing the two shows what was sent across.
     */
    private static IPlayerAction local() {
        return PlayerAction.getCap(MC.field_71439_g);
    }

    /**
     * Holds the key for exactly one MC.runTick and then lets it go, so each call counts as one
     * press and later ticks see the key up.
     */
    private static void press(KeyBinding key) {
        key.func_225593_a_(true);
        MC.runTick();
        key.func_225593_a_(false);
    }

    /**
     * Each side gets its own new ItemStack, so a change to one stack, such as the "aiming" entry,
     * cannot show on the other through a shared object.
     */
    private static void hold(Play play, Item item) {
        play.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(item));
        MC.field_71439_g.func_184611_a(Hand.MAIN_HAND, new ItemStack(item));
    }

    /**
     * All five lists are cleared before the frame; without this, draws from an earlier render
     * would still be counted.
     */
    private static void render() {
        Tessellator.DRAWS.clear();
        AbstractGui.FILLS.clear();
        FontRenderer.DRAWN.clear();
        ItemRenderer.RENDERED.clear();
        FirstPersonRenderer.RENDERED_HANDS.clear();
        MC.render(0.0F);
    }

    /**
     * Keeps the recorded draws whose texture equals the given location, in draw order; an empty
     * list means that texture was not drawn this frame.
     */
    private static List<Tessellator.Draw> draws(ResourceLocation texture) {
        return Tessellator.DRAWS.stream().filter(d -> texture.equals(d.texture)).collect(Collectors.toList());
    }

    /**
     * Logs in a second player at permission level 0 and passes (0.5, 1, z) to func_70107_b; the
     * tests use z 5.5, in line with the first player along z.
     */
    private static ServerPlayerEntity otherAt(Play play, String name, double z) {
        ServerPlayerEntity other = Host.login(play.server, name, 0);
        other.func_70107_b(0.5, 1, z);
        return other;
    }

    @Test
    void aSavedPlayerLoadsItsCapabilityKeyForKey() {
        Play play = new Play(0);
        IPlayerAction cap = PlayerAction.getCap(play.player);
        // Every value is set away from its default, so a key that is not saved or not read back
        // shows up as a difference in the ForgeCaps compound.
        cap.setAiming(true);
        cap.setRecoil(1.5F);
        cap.setShake(-2.0F);
        cap.setSpread(0.7F);
        cap.setFiring(true);
        cap.setFlashDuration(12);
        cap.setStepSoundCooldown(3);
        cap.setShouldRenderCrosshair(false);
        cap.setKillTipCooldown(42);
        cap.setNightVisionBattery(321);
        cap.setNightVisionActive(true);
        cap.setUAVDuration(null, 77);
        CompoundNBT saved = play.player.writeWithoutTypeId(new CompoundNBT());

        // A second ServerPlayerEntity is built from the same arguments as the first, so its
        // capability holds only what read takes from saved.
        ServerPlayerEntity loaded = new ServerPlayerEntity(play.server, play.player.func_71121_q(), "Player", play.player.func_110124_au());
        loaded.read(saved);
        assertEquals(42, PlayerAction.getCap(loaded).getKillTipCooldown());
        // Comparing the whole ForgeCaps compounds checks every key at once: a key that is written
        // but not read back would be written differently the second time.
        assertEquals(saved.func_74775_l("ForgeCaps"), loaded.writeWithoutTypeId(new CompoundNBT()).func_74775_l("ForgeCaps"));
    }

    @Test
    void loginRespawnAndDimensionChangeSendBothCrosshairFlags() {
        MinecraftServer server = Host.startServer();
        // The flag is turned off through the server's own command source before anyone joins, so
        // the login itself has to carry it to the client.
        Play.run(server.getCommandSource(), server.getReceivedMessages(), "ava enableCrossHair false");
        ServerPlayerEntity player = Host.login(server, "Player", 0);
        // Packets sent to the player are recorded in sent, and both crosshair messages must be
        // among them.
        List<Object> sent = player.field_71135_a.func_147298_b().sent;
        assertTrue(sent.stream().anyMatch(m -> m instanceof RenderCrosshairMessage) && sent.stream().anyMatch(m -> m instanceof RenderWorldCrosshairMessage));
        assertFalse(WorldData.getCap(MC.field_71441_e).shouldRenderCrosshair());

        // This is the player's own flag, set by the player's command and kept apart from the
        // server-wide one turned off above.
        Play.run(player.func_195051_bN(), player.getReceivedMessages(), "ava showCrossHair false");
        player.func_70097_a(DamageSource.GENERIC, 100.0F);
        // Host.respawn returns a new player object, so the variable is replaced and the later
        // checks look at the new one.
        player = Host.respawn(server, player);
        assertFalse(local().shouldRenderCrosshair());

        Host.changeDimension(player, DimensionType.THE_NETHER);
        // Confirms that the player really is in the world the server keeps for THE_NETHER before
        // the flags are checked there.
        assertSame(player.func_71121_q(), server.func_71218_a(DimensionType.THE_NETHER));
        assertFalse(local().shouldRenderCrosshair());
        assertFalse(WorldData.getCap(MC.field_71441_e).shouldRenderCrosshair());
    }

    @Test
    void aCloneKeepsOnlyTheCrosshairFlag() {
        Play play = new Play(0);
        IPlayerAction old = PlayerAction.getCap(play.player);
        // Every value here differs from a fresh player's, so the respawned player shows what is
        // carried over: only the crosshair flag, while the battery goes back to 600, recoil to 0
        // and the kill tips to empty.
        old.setShouldRenderCrosshair(false);
        old.setNightVisionBattery(5);
        old.setRecoil(2.0F);
        old.addKillTip(new KillTips.KillTip(null, Rifles.M4A1, play.player));
        ServerPlayerEntity player = Host.respawn(play.server, play.player);
        IPlayerAction cap = PlayerAction.getCap(player);
        assertFalse(cap.shouldRenderCrosshair());
        assertEquals(600, cap.getNightVisionBattery());
        assertEquals(0.0F, cap.getRecoil());
        assertTrue(cap.getKillTips().getTips().isEmpty());
        // The object reached through field_71135_a.func_147298_b() must report the new player, not
        // the one that was replaced.
        assertSame(player, player.field_71135_a.func_147298_b().getPlayer());
    }

    @Test
    void aPlayerKilledByABulletGivesAKillTipThatIsDrawnThenRemoved() {
        Play play = new Play(0);
        // The victim is placed 5.5 along z, in line with the shooter, and func_70606_j gets 1.0F
        // before the shot.
        ServerPlayerEntity victim = otherAt(play, "Victim", 5.5);
        victim.func_70606_j(1.0F);
        // A bullet from play.player with the M4A1 and the values 10, 20.0F and 0.0F is added to
        // the world, and one server tick is enough for the hit to land, as the next assertion
        // checks.
        play.player.func_71121_q().func_217376_c(new BulletEntity(play.player.func_71121_q(), play.player, (AVAItemGun) Rifles.M4A1, 10, 20.0F, 0.0F));
        play.server.tick();
        assertFalse(victim.func_110143_aJ() > 0.0F);
        // The tip is read from the client's capability, so it must already be there after the
        // single server tick, with no client tick run in between.
        List<KillTips.KillTip> tips = local().getKillTips().getTips();
        assertEquals(1, tips.size());
        assertSame(MC.field_71439_g, tips.get(0).getKiller());
        assertSame(Rifles.M4A1, tips.get(0).getWeapon());
        // The tip's player is the client world's entity with the victim's id, not the server's
        // victim object.
        assertSame(MC.field_71441_e.func_73045_a(victim.func_145782_y()), tips.get(0).getPlayer());

        render();
        // The victim's name right-aligned 5 pixels from the edge in red, the gun 20 to its left, the killer (self) gold.
        assertEquals("[Text[Victim at 386.0, 8.0 #ff3c3c], Text[Player at 327.0, 8.0 #ffc800]]", FontRenderer.DRAWN.toString());
        assertTrue(ItemRenderer.RENDERED.stream().anyMatch(r -> r.stack.func_77973_b() == Rifles.M4A1));
        // One team on the server's scoreboard and the client's: the victim is a team mate by the client's teams.
        for (Scoreboard scoreboard : List.of(play.server.getScoreboard(), MC.field_71441_e.getScoreboard())) {
            scoreboard.addPlayerToTeam("Player", scoreboard.createTeam("blue"));
            scoreboard.addPlayerToTeam("Victim", scoreboard.getPlayersTeam("Player"));
        }
        render();
        assertEquals("[Text[Victim at 386.0, 8.0 #3c78ff], Text[Player at 327.0, 8.0 #ffc800]]", FontRenderer.DRAWN.toString());
        // A binocular held but not aimed leaves the tips drawn.
        MC.field_71439_g.func_184611_a(Hand.MAIN_HAND, new ItemStack(MiscItems.BINOCULAR));
        render();
        assertEquals(2, FontRenderer.DRAWN.size());

        // tips is the live list fetched earlier, so it shrinks without being fetched again: after
        // 99 client ticks the tip is still there, and the hundredth tick removes it.
        for (int i = 1; i < 100; i++) MC.runTick();
        assertEquals(1, tips.size());
        MC.runTick();
        assertTrue(tips.isEmpty());
    }

    @Test
    void theTestItemsUseMarksThePlayerFor140TicksAndTheMarkerIsDrawnInTheSelfColour() {
        Play play = new Play(0);
        hold(play, MiscItems.TEST_ITEM);
        // With the test item in both hands, one press of field_74313_G makes the server give the
        // holder itself a 140-tick UAV duration.
        press(MC.field_71474_y.field_74313_G);
        assertEquals(140, PlayerAction.getCap(play.player).getUAVDuration());
        // The client's copy was told 140, then counted down in the same tick.
        assertEquals(139, local().getUAVDuration());
        // Exactly one UAVMessage so far, the one that told the client 140.
        assertEquals(1, play.player.field_71135_a.func_147298_b().sent.stream().filter(m -> m instanceof UAVMessage).count());

        // Changed only inside try and set back to 0 in finally, so later tests start with
        // field_74320_O at 0.
        MC.field_71474_y.field_74320_O = 1;
        try {
            render();
            List<Tessellator.Draw> markers = draws(AVATPRenderer.UAV);
            assertEquals(1, markers.size());
            assertArrayEquals(new float[]{255.0F, 200.0F, 0.0F, 0.45F}, markers.get(0).colour);

            // 140 server ticks run the duration out, and a second UAVMessage reports the end; that
            // is how local() reads 0 even though the client itself had only counted down to 139.
            for (int i = 0; i < 140; i++) play.server.tick();
            assertEquals(2, play.player.field_71135_a.func_147298_b().sent.stream().filter(m -> m instanceof UAVMessage).count());
            assertEquals(0, local().getUAVDuration());
            render();
            assertTrue(draws(AVATPRenderer.UAV).isEmpty());
        } finally {
            MC.field_71474_y.field_74320_O = 0;
        }
    }

    @Test
    void nightVisionTogglesBrightensAndRunsOnItsBattery() {
        Play play = new Play(0);
        // The press turns night vision on, and the same tick already spends one unit of battery:
        // 600 to 599.
        press(AVAClientEvent.NIGHT_VISION);
        assertTrue(local().isNightVisionActivated());
        assertEquals(599, local().getNightVisionBattery());
        // 249 more ticks at one unit each: 599 − 249 = 350.
        for (int i = 0; i < 249; i++) MC.runTick();
        assertEquals(350, local().getNightVisionBattery());

        // The sky colour is saved and set to known values; with night vision on, the fog comes out
        // at twice each component: 0.2 to 0.4, 0.4 to 0.8 and 0.5 to 1.0.
        float[] sky = MC.skyColour.clone();
        MC.skyColour[0] = 0.2F;
        MC.skyColour[1] = 0.4F;
        MC.skyColour[2] = 0.5F;
        try {
            render();
            assertArrayEquals(new float[]{0.4F, 0.8F, 1.0F}, MC.fogColour, 1.0E-6F);
        } finally {
            // Puts the three saved components back whether or not the assertion passed.
            System.arraycopy(sky, 0, MC.skyColour, 0, 3);
        }
        assertEquals(0.25F, draws(AVARenderer.NIGHT_VISION).get(0).colour[3]);
        assertEquals(1, draws(AVARenderer.BATTERY).size());
        // Six segments from the top: those needing 500 and 400 are dim at 350, the other four lit.
        assertEquals("[Fill[207, 182 - 219, 186 #40aaaaaa], Fill[207, 187 - 219, 191 #40aaaaaa], Fill[207, 192 - 219, 196 #80ffffff], "
                + "Fill[207, 197 - 219, 201 #80ffffff], Fill[207, 202 - 219, 206 #80ffffff], Fill[207, 207 - 219, 211 #80ffffff]]", AbstractGui.FILLS.toString());

        // 350 more ticks take the battery from 350 to 0, and an empty battery switches night
        // vision off.
        for (int i = 0; i < 350; i++) MC.runTick();
        assertFalse(local().isNightVisionActivated());
        assertEquals(0, local().getNightVisionBattery());
        render();
        assertTrue(draws(AVARenderer.NIGHT_VISION).isEmpty());
        // While off, the battery refills one unit per tick; 650 ticks from 0 would pass 600, but
        // it stops at 600.
        for (int i = 0; i < 650; i++) MC.runTick();
        assertEquals(600, local().getNightVisionBattery());

        // Two presses turn it on and off again, and the battery still reads a full 600 afterwards.
        press(AVAClientEvent.NIGHT_VISION);
        press(AVAClientEvent.NIGHT_VISION);
        assertFalse(local().isNightVisionActivated());
        assertEquals(600, local().getNightVisionBattery());
    }

    @Test
    void theBinocularAimsNarrowsTheViewHidesTheHandAndSpotsAPlayer() {
        Play play = new Play(0);
        ServerPlayerEntity other = otherAt(play, "Other", 5.5);
        PlayerEntity otherCopy = (PlayerEntity) MC.field_71441_e.func_73045_a(other.func_145782_y());
        hold(play, MiscItems.BINOCULAR);
        // One press of field_74313_G with the binocular held must set the "aiming" entry, as read
        // by func_74767_n, on both the server's stack and the client's stack.
        press(MC.field_71474_y.field_74313_G);
        assertTrue(play.player.func_184614_ca().func_77978_p().func_74767_n("aiming"));
        assertTrue(MC.field_71439_g.func_184614_ca().func_77978_p().func_74767_n("aiming"));

        render();
        // The field of view 70 is scaled by 0.7F while aiming; 0.7F is slightly below 0.7, so the
        // product is just under 49 and a tolerance is needed.
        assertEquals(70.0 * 0.7F, MC.renderFov, 1.0E-4);
        assertTrue(FirstPersonRenderer.RENDERED_HANDS.isEmpty());
        Tessellator.Draw overlay = draws(AVARenderer.BINOCULAR).get(0);
        assertEquals(93.0F, overlay.vertices.get(0).x);
        assertEquals(334.0F, overlay.vertices.get(1).x);

        // The field_74312_F press while aiming, followed by one server tick, marks the other
        // player for 140 ticks, both on its server object and on the client's copy otherCopy.
        press(MC.field_71474_y.field_74312_F);
        play.server.tick();
        assertEquals(140, PlayerAction.getCap(other).getUAVDuration());
        assertEquals(140, PlayerAction.getCap(otherCopy).getUAVDuration());
        render();
        // The marker is red (200, 0, 0) while the players share no team, and turns blue once both
        // are in the client scoreboard's "blue" team; only the client scoreboard is changed here.
        assertArrayEquals(new float[]{200.0F, 0.0F, 0.0F, 0.45F}, draws(AVATPRenderer.UAV).get(0).colour);
        Scoreboard scoreboard = MC.field_71441_e.getScoreboard();
        scoreboard.addPlayerToTeam("Player", scoreboard.createTeam("blue"));
        scoreboard.addPlayerToTeam("Other", scoreboard.getPlayersTeam("Player"));
        render();
        assertArrayEquals(new float[]{0.0F, 0.0F, 255.0F, 0.45F}, draws(AVATPRenderer.UAV).get(0).colour);

        // Setting field_70461_c to 1 on both inventories and ticking each side clears "aiming" on
        // the binocular left in slot 0, and the view goes back to 70 with the hands drawn again.
        play.player.field_71071_by.field_70461_c = 1;
        MC.field_71439_g.field_71071_by.field_70461_c = 1;
        play.server.tick();
        MC.runTick();
        assertFalse(play.player.field_71071_by.func_70301_a(0).func_77978_p().func_74767_n("aiming"));
        assertFalse(MC.field_71439_g.field_71071_by.func_70301_a(0).func_77978_p().func_74767_n("aiming"));
        render();
        assertEquals(70.0, MC.renderFov, 1.0E-4);
        assertFalse(FirstPersonRenderer.RENDERED_HANDS.isEmpty());
    }

    @Test
    void theBinocularFiresOnlyWhileAiming() {
        Play play = new Play(0);
        ServerPlayerEntity other = otherAt(play, "Other", 5.5);
        hold(play, MiscItems.BINOCULAR);
        // There is no field_74313_G press first, so the binocular is not aiming; the field_74312_F
        // press and the server tick leave the other player at 0.
        press(MC.field_71474_y.field_74312_F);
        play.server.tick();
        assertEquals(0, PlayerAction.getCap(other).getUAVDuration());
    }
}
