/*
 * Kits are tested on a running server: a zombie is killed to drop a kit, with the drop chance set
 * by a server command, or a kit is placed directly, and server ticks then let the player collect
 * it or let it fall and expire. Each test builds a fresh world through play(), and the helpers
 * reach the world and the inventory through that world's player. The kit's kind decides its
 * effect: an ammo kit gives a magazine of the held gun, and a first aid kit heals.
 */
package ixtevan.ava;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import ixtevan.ava.entities.AVAEntities;
import ixtevan.ava.entities.kits.AmmoKitEntity;
import ixtevan.ava.entities.kits.KitEntity;
import ixtevan.ava.items.init.Rifles;
import ixtevan.ava.misc.AVASounds;

/** Kits dropped by monsters, falling, and taken by players. */
class KitsTest {
    /** A server whose player stands on a stone floor reaching from -2 to 8 in x and z. */
    private static Play play() {
        Play play = new Play(3);
        // The floor lies at y 0, so its top is at y 1, where a resting or placed kit sits; the
        // span from -2 to 8 covers both drop points and the sideways slide.
        for (int x = -2; x <= 8; x++) for (int z = -2; z <= 8; z++) world(play).func_175656_a(new BlockPos(x, 0, z), Blocks.STONE.func_176223_P());
        return play;
    }

    private static ServerWorld world(Play play) {
        return play.player.func_71121_q();
    }

    private static List<KitEntity> kits(Play play) {
        // Only kits inside this 20-block box around the origin are found.
        return world(play).func_225317_b(KitEntity.class, new AxisAlignedBB(-10, -10, -10, 10, 10, 10));
    }

    private static void killZombieAt(Play play, double x, double y, double z) {
        ZombieEntity zombie = EntityType.ZOMBIE.create(world(play));
        zombie.func_70107_b(x, y, z);
        world(play).func_217376_c(zombie);
        // The 100 damage must be accepted, so one hit kills the zombie at the given spot and any
        // drop starts there.
        assertTrue(zombie.func_70097_a(DamageSource.GENERIC, 100.0F));
    }

    private static Entity place(Play play, EntityType<?> type) {
        Entity kit = type.create(world(play));
        kit.func_70107_b(0.5, 1, 0.5);
        world(play).func_217376_c(kit);
        return kit;
    }

    private static int count(Play play, Item item) {
        int n = 0;
        // The sizes of every slot holding the item are summed, so magazines split over several
        // slots still add up, and no match gives 0.
        for (int i = 0; i < play.player.field_71071_by.func_70302_i_(); i++) if (play.player.field_71071_by.func_70301_a(i).func_77973_b() == item) n += play.player.field_71071_by.func_70301_a(i).func_190916_E();
        return n;
    }

    @Test
    void aKilledZombieDropsAKitWithTheChanceThatThePlayerCollects() {
        Play play = play();
        play.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Rifles.M4A1));
        // The damage taken first leaves room for healing, so the branch below can tell which kit
        // was collected.
        play.player.func_70097_a(DamageSource.GENERIC, 15.0F);
        killZombieAt(play, 0.5, 1, 0.5);
        // At this setting a kill drops no kit.
        assertTrue(kits(play).isEmpty());

        // A chance of 1 makes the drop certain, so the next kill yields exactly one kit.
        play.run("ava setMobDropKitChance 1");
        killZombieAt(play, 0.5, 1, 0.5);
        assertEquals(1, kits(play).size());
        KitEntity kit = kits(play).get(0);
        assertEquals(0.5, kit.func_226277_ct_());
        play.server.tick();
        assertFalse(kit.func_70089_S());
        // The kind of the dropped kit is not fixed, so each branch checks its own effect: the ammo
        // kit adds one M4A1 magazine and leaves health at 5, while the first aid kit adds none and
        // raises health from 5 to 15.
        if (kit instanceof AmmoKitEntity) {
            assertEquals(1, count(play, Rifles.M4A1_MAGAZINE));
            assertEquals(5.0F, play.player.func_110143_aJ());
        } else {
            assertEquals(0, count(play, Rifles.M4A1_MAGAZINE));
            assertEquals(15.0F, play.player.func_110143_aJ());
        }
    }

    @Test
    void aKitFallsLandsAndIsGoneAfter600Ticks() {
        Play play = play();
        play.run("ava setMobDropKitChance 1");
        // The kit starts at y 4, three blocks above the floor top, so it is still falling after
        // one tick.
        killZombieAt(play, 5.5, 4, 5.5);
        KitEntity kit = kits(play).get(0);
        play.server.tick();
        assertTrue(kit.func_226278_cu_() < 4.0 && !kit.field_70122_E);
        // Thrown sideways, it lands and comes to rest on the floor.
        kit.func_213317_d(new Vec3d(-0.3, kit.func_213322_ci().field_72448_b, 0.0));
        // The loop starts at 1 because one tick already ran above, so the kit has lived 600 ticks
        // when the checks below demand that it still exists.
        for (int i = 1; i < 600; i++) play.server.tick();
        assertEquals(1.0, kit.func_226278_cu_(), 1.0E-6);
        assertTrue(kit.func_226277_ct_() > 1.0 && kit.func_226277_ct_() < 3.0, "x " + kit.func_226277_ct_());
        assertTrue(kit.field_70122_E);
        assertTrue(kit.func_70089_S());
        play.server.tick();
        // The world is queried again, because the kit reference held here would still be there
        // after removal.
        assertTrue(kits(play).isEmpty());
    }

    @Test
    void anAmmoKitGivesOneMagazineOfTheHeldGunOnlyToAPlayerWithAGun() {
        Play play = play();
        Entity kit = place(play, AVAEntities.AMMO_KIT);
        play.server.tick();
        // An ammo kit stays where it is while the player holds no gun.
        assertTrue(kit.func_70089_S());

        play.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Rifles.M4A1));
        play.server.tick();
        assertFalse(kit.func_70089_S());
        assertEquals(1, count(play, Rifles.M4A1_MAGAZINE));
        List<World.PlayedSound> sounds = world(play).getRecordedSounds();
        assertEquals(AVASounds.COLLECTS_PICKABLE, sounds.get(sounds.size() - 1).sound());
    }

    @Test
    void aFirstAidKitHealsOnlyAHurtPlayer() {
        Play play = play();
        Entity kit = place(play, AVAEntities.FIRST_AID_KIT);
        play.server.tick();
        // An unhurt player leaves the first aid kit in place.
        assertTrue(kit.func_70089_S());

        play.player.func_70097_a(DamageSource.GENERIC, 15.0F);
        play.server.tick();
        assertFalse(kit.func_70089_S());
        assertEquals(15.0F, play.player.func_110143_aJ());
    }

    @Test
    void aCreativePlayerCollectsAKitWithNoEffect() {
        Play play = play();
        // Health is set to 5 below so that any healing would show in the final check.
        play.player.field_71075_bZ.field_75098_d = true;
        play.player.func_70606_j(5.0F);
        play.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Rifles.M4A1));
        Entity aid = place(play, AVAEntities.FIRST_AID_KIT), ammo = place(play, AVAEntities.AMMO_KIT);
        // The client's copies touch first: only the server takes the kits.
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71439_g.field_71075_bZ.field_75098_d = true;
        // The client copy is looked up by the server entity's id.
        Entity copy = mc.field_71441_e.func_73045_a(aid.func_145782_y());
        mc.runTick();
        assertTrue(copy.func_70089_S());
        play.server.tick();
        assertFalse(aid.func_70089_S());
        assertFalse(ammo.func_70089_S());
        // Both kits were taken, yet health stays 5 and no magazine was added.
        assertEquals(5.0F, play.player.func_110143_aJ());
        assertEquals(0, count(play, Rifles.M4A1_MAGAZINE));
    }
}
