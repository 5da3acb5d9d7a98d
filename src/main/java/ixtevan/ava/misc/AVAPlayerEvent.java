/*
 * Forge event handlers that keep each player's action capability in step with play. On login,
 * dimension change and respawn, each server player is sent its own crosshair flag and the
 * crosshair flag held in one fixed dimension's world data. Cloning carries only the crosshair flag
 * over to the new player entity. At the END phase of every player tick, sprinting is cleared while
 * aiming, firing or reloading; when not firing, recoil, spread and shake are eased back toward
 * zero, and the UAV timer counts down. Deaths from the mod's damage source add a kill tip on the
 * client, and a dying monster may drop a kit.
 */
package ixtevan.ava.misc;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.NetworkDirection;

import ixtevan.ava.entities.AVAEntities;
import ixtevan.ava.entities.kits.AmmoKitEntity;
import ixtevan.ava.entities.kits.FirstAidKitEntity;
import ixtevan.ava.entities.kits.KitEntity;
import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.misc.cap.IPlayerAction;
import ixtevan.ava.misc.cap.PlayerAction;
import ixtevan.ava.misc.cap.WorldData;
import ixtevan.ava.misc.packets.AVAPackets;
import ixtevan.ava.misc.packets.RenderCrosshairMessage;
import ixtevan.ava.misc.packets.RenderWorldCrosshairMessage;

@Mod.EventBusSubscriber(modid = "ava")
public class AVAPlayerEvent extends AVAEvent {

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // The instanceof test guards the cast to ServerPlayerEntity, whose network connection
        // syncWorldCapWithClient sends on.
        if (event.getEntity() instanceof ServerPlayerEntity && !event.getEntity().func_130014_f_().func_201670_d()) {
            syncWorldCapWithClient((ServerPlayerEntity) event.getPlayer());
        }
    }


    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayerEntity && !event.getEntity().func_130014_f_().func_201670_d()) {
            syncWorldCapWithClient((ServerPlayerEntity) event.getPlayer());
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayerEntity && !event.getEntity().func_130014_f_().func_201670_d()) {
            syncWorldCapWithClient((ServerPlayerEntity) event.getPlayer());

        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Only the crosshair flag is carried over. Recoil, kill tips, night-vision battery, UAV
        // time and all other action state start from the new capability's defaults. getCap throws
        // if either entity lacks the capability.
        IPlayerAction oldCap = PlayerAction.getCap(event.getOriginal());
        IPlayerAction newCap = PlayerAction.getCap(event.getPlayer());
        newCap.setShouldRenderCrosshair(oldCap.shouldRenderCrosshair());
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The event fires in both the START and END phases, and both blocks below act only in END,
        // so each effect is applied once per tick.
        PlayerEntity player = event.player;
        //Clear sprint
        if (event.phase == TickEvent.Phase.END && isAvailable(player)) {

            IPlayerAction capability = cap(player);

            // A non-zero int named reload in the held gun's tag counts as reloading. This branch
            // calls getGun without the instanceof check used in the block below, so it depends on
            // isAvailable having passed.
            if (capability.isAiming() || capability.isFiring() || getGun(player).initTags(getHeldStack(player)).func_74762_e("reload") != 0) {
                if (player.func_70051_ag()) player.func_70031_b(false);
            }

        }

        //Pitch Recover
        if (event.phase == TickEvent.Phase.END && player != null && player.func_70089_S()) {


            // This block does not require isAvailable, so it also runs when no gun is held and
            // then falls back to the fixed rate decr.
            IPlayerAction capability = cap(player);

            float recoil = capability.getRecoil();
            float spread = capability.getSpread();
            float shake = capability.getShake();


            // Recovery waits until firing stops, so recoil, spread and shake keep building during
            // a burst.
            if (!capability.isFiring()) {


                float decr = 0.2F;
                ItemStack stack = getHeldStack(player);
                boolean holdsGun = stack.func_77973_b() instanceof AVAItemGun;
                if (recoil != 0) {
                    // Recoil drops by the gun's recoilRefund each tick, or by 0.35 without a gun,
                    // and stops at zero; the same amount is added back to the pitch. Example:
                    // recoil 1.0 with a refund of 0.4 goes 0.6, 0.2, then 0, because the last step
                    // takes only 0.2. A negative recoil is removed whole in one tick, since
                    // Math.min picks it.
                    float amount = Math.min(recoil, holdsGun ? getGun(player).recoilRefund : decr + 0.15F);
                    capability.setRecoil(recoil - amount);
                    player.field_70125_A += amount;
                }

                if (spread != 0) {
                    // Here amount is the new spread, not the step. Spread falls by the gun's
                    // stability, or by 0.2 without a gun, and stops at zero. Example: 0.5 with
                    // stability 0.2 goes 0.3, 0.1, then 0.
                    float amount = spread - Math.min(spread, holdsGun ? getGun(player).getStability(true) : decr);
                    capability.setSpread(amount);
                }

                if (shake != 0) {
                    float amount;
                    // Shake can have either sign and is pulled toward zero by accuracy (or 0.2)
                    // plus 2.5 per tick, clamped so it never crosses zero. Example: with accuracy
                    // 0.5, shake 4 steps by 3 to 1 and then by 1 to 0, and shake -4 steps by -3 to
                    // -1 and then to 0.
                    if (shake > 0) {
                        amount = Math.min(shake, (holdsGun ? getGun(player).getAccuracy(true) : decr) + 2.5F);
                    } else {
                        amount = Math.max(shake, (holdsGun ? -getGun(player).getAccuracy(true) : -decr) - 2.5F);
                    }
                    capability.setShake(shake - amount);
                    player.field_70177_z -= amount;
                }

            }

            // Passing the player lets setUAVDuration send the update to nearby clients when the
            // count reaches 0.
            int uav = capability.getUAVDuration();
            if (uav > 0) capability.setUAVDuration(player, uav - 1);

        }

    }



    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        // DistExecutor runs the body only on the physical client, which keeps the client-only
        // overload and the Minecraft class off dedicated-server paths. The physical side is not
        // the logical side, though, so the entities passed in can belong to either world.
        DistExecutor.runWhenOn(Dist.CLIENT, ()-> ()->{
            if (event.getSource() instanceof AVADamageSource.AVAEntityDamageSource && event.getEntityLiving() instanceof PlayerEntity) {
                onPlayerDeath((AVADamageSource.AVAEntityDamageSource) event.getSource(), (PlayerEntity) event.getEntityLiving());
            }
        });
    }

    @OnlyIn(Dist.CLIENT)
    private static void onPlayerDeath(AVADamageSource.AVAEntityDamageSource source, PlayerEntity player){
        // The tip goes to the local player's list, not the victim's, so every such death shows up.
        // The killer is null when the source entity is not a player. Killer and victim are the
        // client's copies, so the HUD colours them by the client's teams, as it does the local player.
        PlayerEntity local = Minecraft.func_71410_x().field_71439_g;
        // With no local player, no tip is added.
        if (local != null) cap(local).addKillTip(new KillTips.KillTip(source.func_76346_g() instanceof PlayerEntity ? clientCopy(local, (PlayerEntity) source.func_76346_g()) : null, source.getWeapon(), clientCopy(local, player)));
    }

    /**
     * The client world's player with the same entity id, or the given player where the client has no copy.
     */
    @OnlyIn(Dist.CLIENT)
    private static PlayerEntity clientCopy(PlayerEntity local, PlayerEntity player) {
        // Looks the entity up by numeric id in the local player's world. An id that matches a
        // non-player entity also falls back to the given player.
        Entity copy = local.field_70170_p.func_73045_a(player.func_145782_y());
        return copy instanceof PlayerEntity ? (PlayerEntity) copy : player;
    }

    /**
     * A monster dying on the server drops an ammo kit or a first-aid kit at its position, with the world's chance.
     */
    @SubscribeEvent
    @SuppressWarnings("unchecked")
    public static void onMonsterDrops(LivingDropsEvent event) {
        LivingEntity entity = event.getEntityLiving();
        World world = entity.field_70170_p;
        // The monster and side checks run before the random draw, so only qualifying deaths use a
        // value from the world's random. nextFloat lies in [0, 1), so a chance of 0 never drops a
        // kit and a chance of 1 or more always does. Example: 0.25 drops a kit for about one
        // monster in four, and the coin flip then chooses ammo or first aid evenly.
        if (entity instanceof MonsterEntity && !world.field_72995_K && world.field_73012_v.nextFloat() < WorldData.getCap(world).getMobDropsKitsChance()) {
            double x = entity.func_226277_ct_(), y = entity.func_226278_cu_(), z = entity.func_226281_cx_();
            // The kit is spawned straight into the world rather than added to the event's drop
            // list. The unchecked casts on the entity types are why the method suppresses
            // warnings.
            world.func_217376_c(world.field_73012_v.nextBoolean() ? new AmmoKitEntity((EntityType<? extends KitEntity>) AVAEntities.AMMO_KIT, world, x, y, z)
                    : new FirstAidKitEntity((EntityType<? extends KitEntity>) AVAEntities.FIRST_AID_KIT, world, x, y, z));
        }
    }

    /**
     * Sends two packets directly on the player's connection. The first carries the player's own
     * crosshair flag. The second carries the crosshair flag from the world data of one fixed
     * dimension, not necessarily the player's current one, and is skipped when the server lookup
     * returns null.
     */
    private static void syncWorldCapWithClient(ServerPlayerEntity player) {

        AVAPackets.INSTANCE.sendTo(new RenderCrosshairMessage(PlayerAction.getCap(player).shouldRenderCrosshair(), false), player.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
        if (player.func_184102_h() != null) AVAPackets.INSTANCE.sendTo(new RenderWorldCrosshairMessage(WorldData.getCap(player.func_184102_h().func_71218_a(DimensionType.field_223227_a_)).shouldRenderCrosshair(), false), player.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);

    }

}
