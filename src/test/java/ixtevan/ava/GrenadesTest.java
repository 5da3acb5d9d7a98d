/*
 * Drives grenades end to end on a stone platform that exists in both the server world and the
 * client world. throwIt gives the item to both copies of the player, holds a key for one client
 * tick to pull the pin, and releases it on the next tick to throw. It then returns the throwable
 * the server spawned. After that, server ticks carry the grenade to its fuse or its hit. Tests
 * then read the recorded sounds and particles, the targets' health, the client player's flash
 * duration and the draws the tessellator recorded. distance and reduced compute a blast's damage
 * from the grenade's final position, so the expected health can be worked out in the test.
 */
package ixtevan.ava;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import ixtevan.ava.entities.AVAEntities;
import ixtevan.ava.entities.throwables.GrenadeEntity;
import ixtevan.ava.entities.throwables.SmokeGrenadeEntity;
import ixtevan.ava.entities.throwables.ThrowableEntity;
import ixtevan.ava.items.init.Projectiles;
import ixtevan.ava.items.throwables.Grenade;
import ixtevan.ava.misc.AVASounds;
import ixtevan.ava.misc.cap.PlayerAction;
import ixtevan.ava.misc.packets.AVAPackets;
import ixtevan.ava.misc.packets.ThrowableMessage;
import ixtevan.ava.misc.renderers.AVARenderer;
import ixtevan.ava.misc.renderers.SmokeRenderer;
import standin.Host;

/** Grenades and smoke grenades, from the player's input to the blast, the flash and the smoke. */
class GrenadesTest {
    private static final Minecraft MC = Minecraft.func_71410_x();
    private static final KeyBinding ATTACK = MC.field_71474_y.field_74312_F, USE = MC.field_71474_y.field_74313_G;

    /** A server whose player stands on stone from -12 to 12 in x and z. */
    private static Play play(int level) {
        Play play = new Play(level);
        // The 25 by 25 floor at y 0 is wider than the flat throw, which goes a little over 7.5
        // blocks before the wall in the first test stops it.
        for (int x = -12; x <= 12; x++) for (int z = -12; z <= 12; z++) stone(play, x, 0, z);
        return play;
    }

    /** A block in the server's world and in the client's, as the chunk data would bring it there. */
    private static void stone(Play play, int x, int y, int z) {
        play.player.func_71121_q().func_175656_a(new BlockPos(x, y, z), Blocks.STONE.func_176223_P());
        MC.field_71441_e.func_175656_a(new BlockPos(x, y, z), Blocks.STONE.func_176223_P());
    }

    /** Both copies of the player hold the item and look along z at the pitch; the key pulls the pin, then throws. */
    @SuppressWarnings("unchecked")
    private static <T extends ThrowableEntity> T throwIt(Play play, Item item, float pitch, KeyBinding key) {
        // Both copies need the item and the pitch. The client reads the key for the item it holds,
        // and the server throws from its own player.
        for (PlayerEntity player : new PlayerEntity[]{play.player, MC.field_71439_g}) {
            player.func_184611_a(Hand.MAIN_HAND, new ItemStack(item));
            player.field_70125_A = pitch;
        }
        // Press and release must be separate ticks. The press sets the stack's hold tag and plays
        // the pull sound, and the release then throws only because the pin was pulled.
        key.func_225593_a_(true);
        MC.runTick();
        assertTrue(play.player.func_184614_ca().func_77978_p().func_74767_n("hold"));
        assertEquals(AVASounds.DEFAULT_PULL_GRENADE, lastSound(play.player.func_71121_q()));
        key.func_225593_a_(false);
        MC.runTick();
        // Takes the first throwable within 20 blocks of the origin. Each test has one grenade
        // alive at a time, because any earlier one has already gone off.
        return (T) play.player.func_71121_q().func_225317_b(ThrowableEntity.class, new AxisAlignedBB(-20, -20, -20, 20, 20, 20)).get(0);
    }

    private static SoundEvent lastSound(World world) {
        List<World.PlayedSound> sounds = world.getRecordedSounds();
        // Returns null when nothing has played, so an assertEquals against a sound fails cleanly
        // instead of throwing.
        return sounds.isEmpty() ? null : sounds.get(sounds.size() - 1).sound();
    }

    private static ZombieEntity zombie(Play play, double x, double z) {
        ZombieEntity zombie = EntityType.ZOMBIE.create(play.player.func_71121_q());
        // y 1 puts the zombie on top of the stone at y 0.
        zombie.func_70107_b(x, 1, z);
        play.player.func_71121_q().func_217376_c(zombie);
        return zombie;
    }

    private static void ticks(Play play, int n) {
        // Only the server advances here, and the client does not tick.
        for (int i = 0; i < n; i++) play.server.tick();
    }

    /** From the grenade to the nearest of the target's three samples (feet, middle, top), as the blast measures it. */
    private static double distance(Entity grenade, LivingEntity target) {
        double d = Double.MAX_VALUE;
        // i runs 0, 1, 2, giving offsets of 0, half and full height. For a grenade level with the
        // feet and 2 blocks away, sample 0 gives 2.
        for (int i = 0; i < 3; i++) d = Math.min(d, grenade.func_213303_ch().func_72438_d(target.func_213303_ch().func_72441_c(0, target.func_213302_cg() / 2f * i, 0)));
        return d;
    }

    /** An M67's or MK3A2's damage to an exposed target: 26 (130 / 5) - 3 per block + 5, reduced to a quarter. */
    private static float reduced(Entity grenade, LivingEntity target) {
        // Worked example: at 2 blocks, (26 - 6 + 5) × 0.25 = 6.25 damage, which leaves 13.75
        // health.
        return (float) (26 - distance(grenade, target) * 3f + 5f) * 0.25f;
    }

    private static int flash() {
        return PlayerAction.getCap(MC.field_71439_g).getFlashDuration();
    }

    @Test
    void anM67FliesBouncesAndAtItsFuseHurtsAZombieInTheOpenButNotOneBehindAWall() {
        Play play = play(0);
        // A wall three blocks high across z 8 stands in the path of the flat throw along z, so the
        // grenade bounces back off it.
        for (int x = -12; x <= 12; x++) for (int y = 1; y <= 3; y++) stone(play, x, y, 8);
        GrenadeEntity grenade = throwIt(play, Projectiles.M67, 0, ATTACK);
        assertTrue(play.player.func_184614_ca().func_190926_b());
        // A flat throw with ATTACK starts at speed 1.5.
        assertEquals(1.5, grenade.func_213322_ci().length(), 1.0E-6);
        double farthest = 0;
        for (int i = 0; i < 40; i++) {
            play.server.tick();
            farthest = Math.max(farthest, grenade.func_226281_cx_());
        }
        // Farther than 7.5 means the grenade reached the wall, ending more than a block short of
        // that means it bounced back, and isLanded means it came to rest.
        assertTrue(farthest > 7.5 && grenade.func_226281_cx_() < farthest - 1 && grenade.isLanded());
        assertTrue(play.player.func_71121_q().getRecordedSounds().stream().anyMatch(s -> s.sound() == AVASounds.GRENADE_HIT));
        Vec3d at = grenade.func_213303_ch();
        // The open zombie stands 2 blocks past the grenade in x and the hidden one 2.5 blocks
        // before it. A two-high stone column at x - 1.5 separates the hidden one from the grenade.
        ZombieEntity open = zombie(play, at.field_72450_a + 2, at.field_72449_c), hidden = zombie(play, at.field_72450_a - 2.5, at.field_72449_c);
        stone(play, (int) Math.floor(at.field_72450_a - 1.5), 1, (int) Math.floor(at.field_72449_c));
        stone(play, (int) Math.floor(at.field_72450_a - 1.5), 2, (int) Math.floor(at.field_72449_c));
        // 40 ticks have already passed, so the grenade is still alive after 59 and gone on the
        // 60th: the M67's fuse is 60 ticks.
        ticks(play, 19);
        assertTrue(grenade.func_70089_S());
        play.server.tick();
        assertFalse(grenade.func_70089_S());
        assertEquals(AVASounds.GENERIC_GRENADE_EXPLODE, lastSound(play.player.func_71121_q()));
        assertFalse(open.func_70089_S());
        // The column blocks the blast, so the hidden zombie and the distant thrower both keep
        // their full 20 health.
        assertEquals(20.0F, hidden.func_110143_aJ());
        assertEquals(20.0F, play.player.func_110143_aJ());
    }

    @Test
    void anMk3a2LobbedAtTheFeetHurtsAndFlashesItsSurvivalThrowerAndTheFlashFades() {
        Play play = play(3);
        // Reduced ally damage makes the thrower's own hit a quarter of the full damage, which is
        // what reduced assumes.
        play.run("ava enableReducedAllyDamage true");
        GrenadeEntity grenade = throwIt(play, Projectiles.MK3A2, 90, USE);
        // A lob with USE starts at 0.5 × 0.75 = 0.375, compared with 1.5 for a flat throw with
        // ATTACK.
        assertEquals(0.5 * 0.75, grenade.func_213322_ci().length(), 1.0E-6);
        // The MK3A2 goes off on the 30th tick, and the thrower has no flash before then.
        ticks(play, 29);
        assertEquals(0, flash());
        play.server.tick();
        assertFalse(grenade.func_70089_S());
        assertEquals(AVASounds.FLASH_GRENADE_EXPLODE, lastSound(play.player.func_71121_q()));
        // A pitch of 90 looks straight down, so the grenade lands at the survival thrower's feet,
        // and the thrower takes the reduced damage.
        assertEquals(20.0F - reduced(grenade, play.player), play.player.func_110143_aJ(), 1.0E-4F);
        // The flash lasts 60 ticks minus 15 per block, truncated; at 1.2 blocks that is 60 - 18 =
        // 42, which is more than 40.
        int duration = (int) (60 - distance(grenade, play.player) * 15);
        assertTrue(duration > 40);
        // Each client tick lowers the flash by one. Each frame draws one white overlay whose alpha
        // is duration / 20 capped at 1, so it is opaque until the last 20 ticks and is not drawn
        // at all at 0.
        for (; duration >= 0; duration--) {
            assertEquals(duration, flash());
            Tessellator.DRAWS.clear();
            MC.render(0);
            List<Tessellator.Draw> white = Tessellator.DRAWS.stream().filter(d -> AVARenderer.WHITE.equals(d.texture)).toList();
            assertEquals(duration > 0 ? 1 : 0, white.size());
            if (duration > 0) assertEquals(Math.min(duration / 20.0F, 1.0F), white.get(0).colour[3]);
            MC.runTick();
        }
        assertEquals(0, flash());
    }

    @Test
    void anMk3a2NeitherHurtsNorFlashesACreativeThrower() {
        Play play = play(0);
        // In creative mode the stack is not used up, and the blast neither hurts nor flashes the
        // thrower.
        play.player.field_71075_bZ.field_75098_d = true;
        GrenadeEntity grenade = throwIt(play, Projectiles.MK3A2, 90, USE);
        assertEquals(1, play.player.func_184614_ca().func_190916_E());
        ticks(play, 30);
        assertFalse(grenade.func_70089_S());
        assertEquals(20.0F, play.player.func_110143_aJ());
        assertEquals(0, flash());
    }

    @Test
    void anM116a1OnlyFlashes() {
        Play play = play(0);
        // The zombie stands 1.5 blocks away, yet the M116A1 leaves it at 20 health.
        ZombieEntity zombie = zombie(play, 1.5, 0.5);
        GrenadeEntity grenade = throwIt(play, Projectiles.M116A1, 90, USE);
        ticks(play, 30);
        assertFalse(grenade.func_70089_S());
        assertEquals(20.0F, play.player.func_110143_aJ());
        assertEquals(20.0F, zombie.func_110143_aJ());
        // The flash starts from 80 minus 15 per block, compared with 60 for the MK3A2.
        assertEquals((int) (80 - distance(grenade, play.player) * 15), flash());
        List<World.SpawnedParticle> particles = play.player.func_71121_q().getRecordedParticles();
        assertTrue(particles.stream().anyMatch(p -> p.data() == ParticleTypes.field_197624_q));
        assertTrue(particles.stream().noneMatch(p -> p.data() == ParticleTypes.field_197594_E));
    }

    @Test
    void aPinPulledIsDroppedWhenTheGrenadeIsPutAwayAndNothingIsThrownWithoutIt() {
        Play play = play(0);
        for (PlayerEntity player : new PlayerEntity[]{play.player, MC.field_71439_g}) player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Projectiles.M67));
        ATTACK.func_225593_a_(true);
        MC.runTick();
        ItemStack stack = play.player.func_184614_ca();
        assertTrue(stack.func_77978_p().func_74767_n("hold"));
        // Moves both copies to slot 1, so on the next server tick the grenade is no longer in hand
        // and its hold tag is cleared.
        play.player.field_71071_by.field_70461_c = MC.field_71439_g.field_71071_by.field_70461_c = 1;
        play.server.tick();
        MC.runTick();
        assertFalse(stack.func_77978_p().func_74767_n("hold"));
        ATTACK.func_225593_a_(false);
        MC.runTick();
        play.player.field_71071_by.field_70461_c = MC.field_71439_g.field_71071_by.field_70461_c = 0;
        // A throw message sent straight to the server after the pin was dropped spawns nothing and
        // leaves the stack at 1.
        AVAPackets.INSTANCE.sendToServer(new ThrowableMessage(false, false));
        assertEquals(1, stack.func_190916_E());
        assertTrue(play.player.func_71121_q().func_225317_b(ThrowableEntity.class, new AxisAlignedBB(-20, -20, -20, 20, 20, 20)).isEmpty());
    }

    @Test
    void anImpactGrenadeExplodesOnItsFirstHit() {
        Play play = play(0);
        ServerWorld world = play.player.func_71121_q();
        play.player.field_71075_bZ.field_75098_d = true;
        ZombieEntity zombie = zombie(play, 0.5, 3.5);
        // Built directly instead of thrown, with the thrower in creative mode, so only the zombie
        // can be hurt.
        GrenadeEntity grenade = new GrenadeEntity((EntityType<GrenadeEntity>) AVAEntities.M67, play.player, world, (Grenade) Projectiles.M67, true, 26, 0, 60, 3.0F, AVASounds.GENERIC_GRENADE_EXPLODE);
        // A pitch of 52.5, yaw 0, speed 1.5 and no inaccuracy aim the grenade down along z toward
        // the zombie 3 blocks ahead.
        grenade.func_184538_a(play.player, 52.5F, 0, 0, 1.5F, 0);
        world.func_217376_c(grenade);
        play.server.tick();
        // The grenade is still flying after one tick. On the second tick it hits, and that same
        // tick both explodes it and records the hit sound last.
        assertTrue(grenade.func_70089_S());
        play.server.tick();
        assertFalse(grenade.func_70089_S());
        assertEquals(AVASounds.GRENADE_HIT, lastSound(world));
        assertTrue(world.getRecordedSounds().stream().anyMatch(s -> s.sound() == AVASounds.GENERIC_GRENADE_EXPLODE));
        assertFalse(zombie.func_70089_S());
    }

    @Test
    void aGrenadeWhoseThrowerIsGoneIsRemovedWithNoBlast() {
        Play play = play(0);
        ZombieEntity zombie = zombie(play, 1.5, 0.5);
        GrenadeEntity grenade = throwIt(play, Projectiles.M67, 90, USE);
        // 100 damage kills the thrower. The grenade is then gone within 60 ticks with no explosion
        // sound, and the zombie 1.5 blocks away is unhurt.
        play.player.func_70097_a(DamageSource.GENERIC, 100.0F);
        ticks(play, 60);
        assertFalse(grenade.func_70089_S());
        assertEquals(20.0F, zombie.func_110143_aJ());
        assertTrue(play.player.func_71121_q().getRecordedSounds().stream().noneMatch(s -> s.sound() == AVASounds.GENERIC_GRENADE_EXPLODE));

        play = play(0);
        grenade = throwIt(play, Projectiles.M67, 90, USE);
        // Once the thrower entity is removed outright, the grenade disappears on the next tick
        // without spawning a single particle.
        play.player.func_70106_y();
        play.server.tick();
        assertFalse(grenade.func_70089_S());
        assertTrue(play.player.func_71121_q().getRecordedParticles().isEmpty());
    }

    @Test
    void grenadesSpareTeamMatesUnlessFriendlyFireIsOnAndReducedDamageIsAQuarterOnlyForAlliesAndTheThrower() {
        Play play = play(3);
        // A second player logs in at level 0, and both players join team blue by name.
        ServerPlayerEntity mate = Host.login(play.server, "Mate", 0);
        ScorePlayerTeam team = play.player.func_71121_q().getScoreboard().createTeam("blue");
        play.player.func_71121_q().getScoreboard().addPlayerToTeam("Player", team);
        play.player.func_71121_q().getScoreboard().addPlayerToTeam("Mate", team);
        ZombieEntity zombie = zombie(play, 2.0, 0.5);
        play.run("ava enableReducedAllyDamage true");
        GrenadeEntity grenade = throwIt(play, Projectiles.M67, 90, USE);
        ticks(play, 60);
        // The thrower takes a quarter of the damage, the zombie takes the full amount, and the
        // mate takes nothing while friendly fire is off.
        assertEquals(20.0F - reduced(grenade, play.player), play.player.func_110143_aJ(), 1.0E-4F);
        // The zombie is no ally: it takes the whole damage, over 20.
        assertFalse(zombie.func_70089_S());
        assertEquals(20.0F, mate.func_110143_aJ());

        // With friendly fire also on, the mate takes the same quarter-damage formula as the
        // thrower.
        play.run("ava enableFriendlyFire true");
        grenade = throwIt(play, Projectiles.M67, 90, USE);
        ticks(play, 60);
        assertEquals(20.0F - reduced(grenade, mate), mate.func_110143_aJ(), 1.0E-4F);
    }

    @Test
    void anM18LandsFadesInAndOutOver600TicksHissesAndIsDrawnAs11QuadsInItsColour() {
        Play play = play(0);
        SmokeGrenadeEntity smoke = throwIt(play, Projectiles.M18_PURPLE, 0, ATTACK);
        ServerWorld world = play.player.func_71121_q();
        // Each of the 600 ticks runs the server and then the client, which covers the smoke's
        // whole life.
        for (int tick = 1; tick <= 600; tick++) {
            play.server.tick();
            MC.runTick();
            if (tick == 100) assertTrue(smoke.isLanded());
            // fadeAnimation counts up one per tick from the throw to 149 and is still 149 at tick
            // 450.
            if (tick < 150) assertEquals(tick, smoke.fadeAnimation);
            if (tick == 450) assertEquals(149, smoke.fadeAnimation);
            if (tick == 300) {
                Tessellator.DRAWS.clear();
                MC.render(0);
                // At tick 300 the smoke is drawn as 11 quads of four vertices each.
                List<Tessellator.Draw> quads = Tessellator.DRAWS.stream().filter(d -> SmokeRenderer.SMOKE.equals(d.texture)).toList();
                assertEquals(11, quads.size());
                for (Tessellator.Draw quad : quads) {
                    assertEquals(4, quad.vertices.size());
                    // Each quad is coloured 100, 0, 230 with alpha fadeAnimation / 200 - 0.15,
                    // here 149 / 200 - 0.15 = 0.595.
                    assertEquals(List.of(100.0F, 0.0F, 230.0F, 149 / 200.0F - 0.15F), List.of(quad.colour[0], quad.colour[1], quad.colour[2], quad.colour[3]));
                }
            }
        }
        // By tick 600 the fade has finished at -1, and the entity is gone from both worlds.
        assertEquals(-1, smoke.fadeAnimation);
        assertFalse(smoke.func_70089_S());
        assertTrue(MC.field_71441_e.getAllEntities().stream().noneMatch(e -> e instanceof SmokeGrenadeEntity));
        List<World.PlayedSound> hisses = world.getRecordedSounds().stream().filter(s -> s.sound() == AVASounds.SMOKE_GRENADE_ACTIVE).toList();
        // The smoke hisses 14 times in all, and the last hiss is at volume 0.2.
        assertEquals(14, hisses.size());
        assertEquals(0.2F, hisses.get(13).volume(), 1.0E-4F);
    }
}
