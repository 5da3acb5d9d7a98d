/*
 * Tests guns through simulated key input. play builds the scene, and tick runs the client before
 * the server in each step, so a key read on the client reaches the server within that same step.
 * Tests then check the stack's NBT tags (ammo, reload, ticks, interact), the action capability on
 * both copies of the player (recoil, spread, aiming), the bullet entities in each world and the
 * targets' health. They also check what the tessellator and the first-person renderer recorded
 * during one frame. The key bindings are static and outlive a test, so play releases them and
 * drains queued reloads before building anything.
 */
package ixtevan.ava;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.renderer.FirstPersonRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ixtevan.ava.entities.shootables.BulletEntity;
import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.init.Pistols;
import ixtevan.ava.items.init.Rifles;
import ixtevan.ava.items.init.Snipers;
import ixtevan.ava.items.init.SubmachineGuns;
import ixtevan.ava.misc.AVAClientEvent;
import ixtevan.ava.misc.AVASounds;
import ixtevan.ava.misc.cap.IPlayerAction;
import ixtevan.ava.misc.cap.PlayerAction;
import ixtevan.ava.misc.renderers.AVARenderer;
import standin.Host;

/** Guns fired, reloaded and aimed from the player's keys; bullets; the player's tick; the crosshair. */
class GunsTest {
    private static final Minecraft MC = Minecraft.func_71410_x();
    static {
        // Static initialisers run top to bottom, so the mod is loaded before ATTACK and USE are
        // read from the settings.
        Host.loadMod();
    }

    private static final KeyBinding ATTACK = MC.field_71474_y.field_74312_F, USE = MC.field_71474_y.field_74313_G;

    /**
     * A survival player on a stone floor (the client has the same chunk) holding the gun with that ammo, and the
     * magazines; a few ticks let the client's copy get the inventory and both land.
     */
    private static Play play(Item gun, int ammo, int magazines) {
        ATTACK.func_225593_a_(false);
        USE.func_225593_a_(false);
        while (AVAClientEvent.RELOAD.func_151468_f()) ;
        Play play = new Play(3);
        // The floor runs from -3 to 8 in x and z, and targets stand on it at y 1.
        for (int x = -3; x <= 8; x++) for (int z = -3; z <= 8; z++) block(play, new BlockPos(x, 0, z), Blocks.STONE.func_176223_P());
        ItemStack stack = new ItemStack(gun);
        ((AVAItemGun) gun).initTags(stack).func_74768_a("ammo", ammo);
        play.player.func_184611_a(Hand.MAIN_HAND, stack);
        // The gun sits in slot 0, so magazines fill slot 1 onward, and the tests read slots 1 and
        // 2.
        for (int i = 0; i < magazines; i++) play.player.field_71071_by.func_70441_a(new ItemStack(((AVAItemGun) gun).getMagazineType()));
        tick(play, 3);
        return play;
    }

    private static void block(Play play, BlockPos pos, BlockState state) {
        play.player.field_70170_p.func_175656_a(pos, state);
        MC.field_71441_e.func_175656_a(pos, state);
    }

    /** Game ticks: the client's (its input read at the end), then the server's. */
    private static void tick(Play play, int ticks) {
        for (int i = 0; i < ticks; i++) {
            MC.runTick();
            play.server.tick();
        }
    }

    /** A key pressed for one tick, released, then the given ticks more. */
    private static void press(Play play, KeyBinding key, int after) {
        key.func_225593_a_(true);
        tick(play, 1);
        // The key is held for exactly one tick, so a semi-automatic gun fires once.
        key.func_225593_a_(false);
        tick(play, after);
    }

    private static ClientPlayerEntity client() {
        return MC.field_71439_g;
    }

    private static CompoundNBT tag(PlayerEntity player) {
        return player.func_184614_ca().func_77978_p();
    }

    private static IPlayerAction cap(PlayerEntity player) {
        return PlayerAction.getCap(player);
    }

    private static List<BulletEntity> bullets(World world) {
        return world.func_225317_b(BulletEntity.class, new AxisAlignedBB(-50, -50, -50, 50, 50, 50));
    }

    private static List<Tessellator.Draw> render(ResourceLocation texture) {
        // Both recorders are static and keep growing, so they are cleared before each frame.
        Tessellator.DRAWS.clear();
        FirstPersonRenderer.RENDERED_HANDS.clear();
        MC.render(0);
        return Tessellator.DRAWS.stream().filter(d -> texture.equals(d.texture)).collect(Collectors.toList());
    }

    @Test
    void attackFiresAnAutomaticGunEachCooldownAndASemiAutomaticOnceAPress() {
        Play play = play(Rifles.M4A1, 30, 1);
        AVAItemGun gun = (AVAItemGun) Rifles.M4A1;
        ATTACK.func_225593_a_(true);
        // Only the client ticks here, yet the shot already exists in both worlds as one bullet
        // with one entity id.
        MC.runTick();
        assertEquals(1, bullets(play.player.field_70170_p).size());
        assertEquals(bullets(play.player.field_70170_p).get(0).func_145782_y(), bullets(MC.field_71441_e).get(0).func_145782_y());
        assertEquals(1, bullets(MC.field_71441_e).size());
        assertEquals(29, tag(play.player).func_74762_e("ammo"));
        // One shot gives the gun stack a damage of 1; after a refill the reload test expects it
        // back at 0.
        assertEquals(1, play.player.func_184614_ca().func_77952_i());
        // The cooldown tag starts at the attack speed truncated to an int.
        assertEquals((int) gun.getAttackSpeed(true), tag(play.player).func_74762_e("ticks"));
        // Recoil pitches both copies up by the stability value, and the client capability records
        // the same amount as recoil.
        assertEquals(-gun.getStability(true), play.player.field_70125_A, 1.0E-5);
        assertEquals(-gun.getStability(true), client().field_70125_A, 1.0E-5);
        assertEquals(gun.getStability(true), cap(client()).getRecoil(), 1.0E-5);
        play.server.tick();
        tick(play, 9);
        // A shot every 2 ticks (ticksPerShot) while held: 5 in 10 ticks, on both sides alike.
        assertEquals(25, tag(play.player).func_74762_e("ammo"));
        assertEquals(25, tag(client()).func_74762_e("ammo"));
        ATTACK.func_225593_a_(false);

        // A P226 with two rounds fires only once while ATTACK is held for 10 ticks, so it is
        // semi-automatic.
        play = play(Pistols.P226, 2, 1);
        ATTACK.func_225593_a_(true);
        tick(play, 10);
        assertEquals(1, tag(play.player).func_74762_e("ammo"));
        ATTACK.func_225593_a_(false);
        tick(play, 1);
        // With one round left no reload has started. The press that empties the gun starts one on
        // both copies.
        assertEquals(0, tag(play.player).func_74762_e("reload"));
        press(play, ATTACK, 1);
        assertEquals(0, tag(play.player).func_74762_e("ammo"));
        assertTrue(tag(play.player).func_74762_e("reload") > 0);
        assertTrue(tag(client()).func_74762_e("reload") > 0);
    }

    @Test
    void reloadTakesMagazinesByTheGunsRulesAndBoltGunsLoadOneRoundACycle() {
        Play play = play(Rifles.M4A1, 18, 1);
        press(play, AVAClientEvent.RELOAD, 0);
        assertTrue(tag(play.player).func_74762_e("reload") > 0);
        // Counting the press tick, the reload finishes on the 34th tick: after 33 ticks the ammo
        // is still 18, and after one more it is 30.
        tick(play, 32);
        assertEquals(18, tag(play.player).func_74762_e("ammo"));
        tick(play, 1);
        assertEquals(30, tag(play.player).func_74762_e("ammo"));
        assertEquals(0, play.player.func_184614_ca().func_77952_i());
        ItemStack magazine = play.player.field_71071_by.func_70301_a(1);
        assertEquals(Rifles.M4A1_MAGAZINE, magazine.func_77973_b());
        // The 12 rounds used are charged to the magazine as damage 12 (30 - 18), topping the gun
        // back up instead of swapping magazines.
        assertEquals(12, magazine.func_77952_i());
        // Pressing reload on a full gun starts nothing.
        press(play, AVAClientEvent.RELOAD, 0);
        assertEquals(0, tag(play.player).func_74762_e("reload"));

        // The Remington 870 loads one round per cycle. After 19 ticks it holds 1 round, the
        // magazine in slot 1 has been used, slot 2 is untouched and the reload tag reads 1.
        play = play(SubmachineGuns.REMINGTON870, 0, 2);
        press(play, AVAClientEvent.RELOAD, 18);
        assertEquals(1, tag(play.player).func_74762_e("ammo"));
        assertTrue(play.player.field_71071_by.func_70301_a(1).func_190926_b());
        assertEquals(SubmachineGuns.REMINGTON870_MAGAZINE, play.player.field_71071_by.func_70301_a(2).func_77973_b());
        assertEquals(1, tag(play.player).func_74762_e("reload"));
        press(play, ATTACK, 0);
        // A single shell fires 8 bullets and empties the gun.
        assertEquals(8, bullets(play.player.field_70170_p).size());
        assertEquals(0, tag(play.player).func_74762_e("ammo"));
    }

    @Test
    void useTogglesAimingWhichNarrowsSpreadAndViewHidesTheHandUntilAReload() {
        Play play = play(Snipers.SR_25, 20, 1);
        AVAItemGun gun = (AVAItemGun) Snipers.SR_25;
        press(play, ATTACK, 0);
        // After one shot fired from the hip, the spread is 5.
        assertEquals(5.0F, cap(play.player).getSpread());
        press(play, USE, 0);
        assertTrue(cap(play.player).isAiming());
        assertTrue(cap(client()).isAiming());
        List<World.PlayedSound> sounds = play.player.field_70170_p.getRecordedSounds();
        assertEquals(AVASounds.DEFAULT_AIM, sounds.get(sounds.size() - 1).sound());
        assertEquals(1, render(AVARenderer.XM8).size());
        // Aiming draws one quad with the XM8 texture, scales the 70 field of view to 59.5 and
        // draws no hand.
        assertEquals(70.0 * 0.85F, MC.renderFov, 1.0E-4);
        assertTrue(FirstPersonRenderer.RENDERED_HANDS.isEmpty());
        // Six ticks pass before the aimed shot. That shot leaves the spread at the aimed accuracy
        // on both copies.
        tick(play, 6);
        press(play, ATTACK, 0);
        assertEquals(gun.getAccuracy(true), cap(play.player).getSpread());
        assertEquals(gun.getAccuracy(true), cap(client()).getSpread());

        // Starting a reload ends aiming on both copies, removes the overlay, restores the field of
        // view to 70 and draws the main hand again.
        press(play, AVAClientEvent.RELOAD, 0);
        assertFalse(cap(play.player).isAiming());
        assertFalse(cap(client()).isAiming());
        assertTrue(render(AVARenderer.XM8).isEmpty());
        assertEquals(70.0, MC.renderFov, 1.0E-4);
        assertTrue(FirstPersonRenderer.RENDERED_HANDS.contains(Hand.MAIN_HAND));
    }

    @Test
    void bulletsHitHeadsAndBodiesSpareTeamMatesBreakGlassOnlyWhenAllowedAndNeverTheShooter() {
        Play play = play(Rifles.M4A1, 30, 0);
        World world = play.player.field_70170_p;
        ZombieEntity zombie = EntityType.ZOMBIE.create(world);
        zombie.func_70107_b(0.5, 1, 5.5);
        world.func_217376_c(zombie);
        press(play, ATTACK, 3);
        // The flat shot meets the zombie's head at y 1, doing 7 × 1.6 = 11.2 damage and leaving
        // 8.8 health.
        assertEquals(20.0F - 7.0F * 1.6F, zombie.func_110143_aJ(), 1.0E-4);
        block(play, new BlockPos(0, 1, 5), Blocks.STONE.func_176223_P());
        // Raised to y 2 behind the stone, the zombie is hit in the body at 7 × 0.8 = 5.6, leaving
        // 3.2 health.
        zombie.func_70107_b(0.5, 2, 5.5);
        press(play, ATTACK, 3);
        assertEquals(20.0F - 7.0F * 1.6F - 7.0F * 0.8F, zombie.func_110143_aJ(), 1.0E-4);
        zombie.func_70106_y();

        ServerPlayerEntity mate = Host.login(play.server, "Mate", 0);
        mate.func_70107_b(0.5, 1, 3.5);
        Scoreboard scoreboard = play.server.getScoreboard();
        ScorePlayerTeam team = scoreboard.createTeam("blue");
        scoreboard.addPlayerToTeam("Player", team);
        scoreboard.addPlayerToTeam("Mate", team);
        press(play, ATTACK, 3);
        // The team-mate is untouched, and no bullet is left in the world.
        assertEquals(20.0F, mate.func_110143_aJ());
        assertTrue(bullets(world).isEmpty());
        play.run("ava enableFriendlyFire true");
        press(play, ATTACK, 3);
        float health = mate.func_110143_aJ();
        // With friendly fire on, the mate takes 7 times a factor between 1.41 and 1.46, about 9.87
        // to 10.22.
        assertTrue(health >= 20.0F - 7.0F * 1.46F - 1.0E-4 && health <= 20.0F - 7.0F * 1.41F + 1.0E-4, "health " + health);

        BlockPos glass = new BlockPos(0, 2, 2);
        block(play, glass, Blocks.GLASS.func_176223_P());
        press(play, ATTACK, 3);
        // Glass between the shooter and the mate stays until glass destruction is enabled. The
        // bullet that breaks it does not reach the mate, and the shooter takes no damage.
        assertEquals(Blocks.GLASS, world.func_180495_p(glass).getBlock());
        play.run("ava enableGlassDestroy true");
        press(play, ATTACK, 3);
        assertTrue(world.func_180495_p(glass).isAir());
        assertEquals(health, mate.func_110143_aJ());
        assertEquals(20.0F, play.player.func_110143_aJ());
    }

    @Test
    void theNearestTargetInOneTicksPathIsHitAtItsOwnBoxAndReducedAllyDamageSparesOnlyTeamMates() {
        Play play = play(Rifles.M4A1, 30, 0);
        World world = play.player.field_70170_p;
        ZombieEntity near = EntityType.ZOMBIE.create(world), far = EntityType.ZOMBIE.create(world);
        near.func_70107_b(0.5, 1, 3.5);
        far.func_70107_b(0.5, 1, 10.5);
        world.func_217376_c(near);
        world.func_217376_c(far);
        // The stone at z 8 sits between the two zombies.
        block(play, new BlockPos(0, 2, 8), Blocks.STONE.func_176223_P());
        press(play, ATTACK, 3);
        assertEquals(20.0F - 7.0F * 1.6F, near.func_110143_aJ(), 1.0E-4);
        // Only the nearer zombie takes damage, and the far one keeps 20 health.
        assertEquals(20.0F, far.func_110143_aJ());
        near.func_70106_y();

        ServerPlayerEntity other = Host.login(play.server, "Other", 0);
        other.func_70107_b(0.5, 1, 3.5);
        play.run("ava enableReducedAllyDamage true");
        tick(play, 10);
        press(play, ATTACK, 3);
        float health = other.func_110143_aJ();
        // Reduced ally damage is on, but the other player is on no team, so it takes the full 7 ×
        // 1.41 to 1.46.
        assertTrue(health >= 20.0F - 7.0F * 1.46F - 1.0E-4 && health <= 20.0F - 7.0F * 1.41F + 1.0E-4, "health " + health);
        Scoreboard scoreboard = play.server.getScoreboard();
        scoreboard.addPlayerToTeam("Player", scoreboard.createTeam("blue"));
        scoreboard.addPlayerToTeam("Other", scoreboard.getPlayersTeam("Player"));
        play.run("ava enableFriendlyFire true");
        tick(play, 10);
        press(play, ATTACK, 3);
        float hit = health - other.func_110143_aJ();
        // Once both players are in team blue, the hit is a fifth: from 7 × 1.41 × 0.2 ≈ 1.97 to 7
        // × 1.46 × 0.2 ≈ 2.04. Grenades take a quarter.
        assertTrue(hit >= 7.0F * 1.41F * 0.2F - 1.0E-4 && hit <= 7.0F * 1.46F * 0.2F + 1.0E-4, "hit " + hit);
    }

    @Test
    void thePlayersTickStopsSprintingWhileFiringAndRecoversRecoilAndSpreadBetweenShots() {
        Play play = play(Rifles.M4A1, 30, 0);
        // Once firing stops, recoil and pitch recover by this amount per tick.
        float refund = ((AVAItemGun) Rifles.M4A1).recoilRefund;
        play.player.func_70031_b(true);
        client().func_70031_b(true);
        ATTACK.func_225593_a_(true);
        tick(play, 8);
        // Eight ticks of firing stop sprinting on both copies.
        assertFalse(play.player.func_70051_ag());
        assertFalse(client().func_70051_ag());
        float recoil = cap(client()).getRecoil(), pitch = client().field_70125_A;
        assertTrue(recoil > 3 * refund && cap(client()).getSpread() > 0);
        // The pitch started at 0, so it equals minus the accumulated recoil.
        assertEquals(-recoil, pitch, 1.0E-4);
        ATTACK.func_225593_a_(false);
        tick(play, 2);
        // Two ticks after release, recoil has dropped and pitch has risen by exactly one refund
        // each.
        assertEquals(recoil - refund, cap(client()).getRecoil(), 1.0E-4);
        assertEquals(pitch + refund, client().field_70125_A, 1.0E-4);
        tick(play, 10);
        // Ten more ticks bring recoil, spread and both pitches back to 0.
        assertEquals(0.0F, cap(client()).getRecoil());
        assertEquals(0.0F, cap(client()).getSpread());
        assertEquals(0.0F, client().field_70125_A, 1.0E-4);
        assertEquals(0.0F, play.player.field_70125_A, 1.0E-4);
    }

    @Test
    void theCrosshairsBarsSitAtSpreadTimes15AndVanishWhileAiming() {
        Play play = play(Pistols.P226, 12, 0);
        float accuracy = ((AVAItemGun) Pistols.P226).getAccuracy(true);
        List<Tessellator.Draw> bars = render(AVARenderer.CROSSHAIR);
        // The mod draws four bars, and the game's own crosshair icon is not drawn.
        assertEquals(4, bars.size());
        assertTrue(render(AbstractGui.GUI_ICONS_LOCATION).isEmpty());
        // The second bar is the one above the centre (height 240): its inner end at 120 - 15 × spread.
        assertEquals(15 * 0.75F * accuracy, 120 - render(AVARenderer.CROSSHAIR).get(1).vertices.get(0).y, 1.0E-4);
        // At rest the bar offset uses 0.75 times the accuracy. After two ticks of firing it uses
        // the full accuracy.
        ATTACK.func_225593_a_(true);
        tick(play, 2);
        assertEquals(15 * accuracy, 120 - render(AVARenderer.CROSSHAIR).get(1).vertices.get(0).y, 1.0E-4);
        ATTACK.func_225593_a_(false);
        press(play, USE, 0);
        // While aiming, neither the mod's bars nor the game's icons are drawn.
        assertTrue(render(AVARenderer.CROSSHAIR).isEmpty());
        assertTrue(render(AbstractGui.GUI_ICONS_LOCATION).isEmpty());
    }

    @Test
    void anEmptyGunDoesNotFireCreativeNeedsNoAmmoAndAnInteractionStopsAReload() {
        Play play = play(Rifles.M4A1, 0, 0);
        // With no ammo and no magazine, neither firing nor reloading does anything, and the pitch
        // stays 0.
        ATTACK.func_225593_a_(true);
        tick(play, 3);
        ATTACK.func_225593_a_(false);
        press(play, AVAClientEvent.RELOAD, 0);
        assertTrue(bullets(play.player.field_70170_p).isEmpty());
        assertEquals(0.0F, client().field_70125_A);
        assertEquals(0, tag(play.player).func_74762_e("reload"));

        play = play(Rifles.M4A1, 5, 0);
        // In creative mode a shot leaves the ammo at 5, and a reload fills the gun to 30 with no
        // magazines.
        play.player.field_71075_bZ.field_75098_d = true;
        client().field_71075_bZ.field_75098_d = true;
        press(play, ATTACK, 0);
        assertEquals(1, bullets(play.player.field_70170_p).size());
        assertEquals(5, tag(play.player).func_74762_e("ammo"));
        press(play, AVAClientEvent.RELOAD, 34);
        assertEquals(30, tag(play.player).func_74762_e("ammo"));

        play = play(Rifles.M4A1, 18, 1);
        // An interact tag of 1 stops the reload. After 41 ticks the ammo is still 18 and the
        // magazine has no damage.
        tag(play.player).func_74768_a("interact", 1);
        press(play, AVAClientEvent.RELOAD, 40);
        assertEquals(18, tag(play.player).func_74762_e("ammo"));
        assertEquals(0, play.player.field_71071_by.func_70301_a(1).func_77952_i());
    }
}
