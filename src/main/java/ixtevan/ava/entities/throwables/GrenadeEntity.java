/*
 * Implements an explosive or flash grenade on top of ThrowableEntity. It is set off by a hit when
 * impact is set, or by the base tick once range is reached. explode() then scans the living
 * entities near the grenade, traces line of sight to three points on each, and uses the nearest
 * visible point to scale both damage and a flash packet. Damage, flash, impact and the Grenade
 * item are fixed by the full constructor and carried through NBT, so a reloaded grenade behaves
 * the same. Particles and the sound play at the blast, then func_70106_y is called.
 */
package ixtevan.ava.entities.throwables;

import java.util.ArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

import ixtevan.ava.items.throwables.Grenade;
import ixtevan.ava.misc.AVADamageSource;
import ixtevan.ava.misc.cap.IWorldData;
import ixtevan.ava.misc.cap.WorldData;
import ixtevan.ava.misc.packets.AVAPackets;
import ixtevan.ava.misc.packets.FlashMessage;

@SuppressWarnings("ALL")
public class GrenadeEntity extends ThrowableEntity {

    /**
     * When true, any hit passed to the impact handler sets the grenade off at once instead of
     * waiting for the range timer.
     */
    private boolean impact;
    /**
     * Flash strength at zero distance, reduced by 15 per unit of distance; zero or less disables
     * both the flash packets and the second particle type.
     */
    private int flash;
    /**
     * Base damage; zero or less skips the damage pass, its teammate filter and the first particle
     * type.
     */
    private int damage;
    /**
     * Item handed to the damage source; stays null if never set or if it cannot be restored from
     * NBT.
     */
    private Grenade weapon = null;

    public GrenadeEntity(EntityType<? extends GrenadeEntity> type, World worldIn) {
        super(type, worldIn);
    }

    protected GrenadeEntity(EntityType<? extends GrenadeEntity> type, double x, double y, double z, World worldIn) {
        super(type, x, y, z, worldIn);
    }

    public GrenadeEntity(EntityType<? extends GrenadeEntity> type, PlayerEntity shooter, World worldIn, Grenade weapon, boolean impact, int damage, int flash, int range, float radius, SoundEvent sound) {
        super(type, shooter, worldIn, range, radius, sound);
        this.impact = impact;
        this.flash = flash;
        this.damage = damage;
        this.weapon = weapon;
    }

    @Override
    protected void func_70184_a(RayTraceResult result) {
        // Explodes before the base handler runs, so the bounce and landing logic still runs on
        // this call after explode() has already called func_70106_y.
        if (impact && !field_70170_p.func_201670_d())
            explode();
        super.func_70184_a(result);
    }

    @Override
    protected void explode() {
        if (!field_70170_p.func_201670_d()) {
            // A thrower that is missing, not a PlayerEntity, or failing func_70089_S cancels the
            // blast entirely: no damage, flash, particles or sound.
            if (!(this.func_85052_h() instanceof PlayerEntity) || !this.func_85052_h().func_70089_S()) {
                func_70106_y();
                return;
            }
            for (Entity entity : field_70170_p.func_175674_a(this, this.func_174813_aQ().func_186662_g(radius), entity -> {
                return entity instanceof LivingEntity;
            })) {
                ArrayList<Vec3d> pos = new ArrayList<>();
                // Samples three heights on the target: feet (i=0), middle (height/2) and top
                // (height). A point counts only if a block trace from the grenade to it reports no
                // BLOCK hit, so cover can shield part or all of a target.
                for (int i = 0; i < 3; i++) {
                    Vec3d entityHit = entity.func_213303_ch().func_72441_c(0D, (entity.func_213302_cg() / 2f) * i, 0D);
                    BlockRayTraceResult result = field_70170_p.func_217299_a(new RayTraceContext(this.func_213303_ch(),
                            entityHit, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE, this));
                    if (result.func_216346_c() != RayTraceResult.Type.BLOCK) {
                        pos.add(entityHit);
                    }
                }
                // An entity whose samples are all blocked is skipped entirely.
                if (!pos.isEmpty()) {
                    Vec3d closest = pos.get(0);
                    for (Vec3d point : pos) {
                        if (point.func_72438_d(this.func_213303_ch()) < closest.func_72438_d(this.func_213303_ch()))
                            closest = point;
                    }
                    // Distance to the nearest visible sample drives both falloff formulas below.
                    double distance = closest.func_72438_d(this.func_213303_ch());
                    if (this.damage > 0) {
                        float multiplier = 1f;
                        IWorldData capability = WorldData.getCap(entity.func_130014_f_());
                        // Enemies and the thrower always take damage; teammates only when friendly
                        // fire is allowed.
                        if (capability.isFriendlyFireAllowed() || !entity.func_184191_r(this.func_85052_h()) || entity == this.func_85052_h()) {
                            // The 0.25 factor applies to the thrower's teammates and the thrower
                            // whenever isFriendlyFireReduced() is true.
                            if (capability.isFriendlyFireReduced() && (entity.func_184191_r(this.func_85052_h()) || entity == this.func_85052_h())) {
                                multiplier *= 0.25f;
                            }
                            // Example: damage 20 at distance 2 gives 20 - 6 + 5 = 19, or 4.75
                            // after the 0.25 reduction.
                            entity.func_70097_a(AVADamageSource.causeGrenadeDamage((PlayerEntity) this.func_85052_h(), this.weapon), (float) (this.damage - distance*3f + 5f)*multiplier);
                        } else {
                            // Skipping here also withholds the flash, so with positive damage a
                            // protected teammate is neither hurt nor flashed; with zero damage
                            // this check never runs and teammates are flashed.
                            continue;
                        }
                    }
                    if (this.flash > 0) {
                        if (entity instanceof ServerPlayerEntity && !((ServerPlayerEntity) entity).field_71075_bZ.field_75098_d) {
                            // Example: flash 100 at distance 4 sends 100 - 60 = 40, and at
                            // distance 7 or more the value is clamped to 0. Players with
                            // field_71075_bZ.field_75098_d set are sent nothing.
                            AVAPackets.INSTANCE.sendTo(new FlashMessage((int)Math.max(flash - distance * 15, 0)), ((ServerPlayerEntity) entity).field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
                        }
                    }
                }
            }
            // Covers a square extending radius on each side, one cell per unit, with five
            // particles per cell jittered by up to half a unit; radius 3 gives six columns by six
            // rows.
            for (double x = this.func_226277_ct_() - radius; x < this.func_226277_ct_() + radius; x++) {
                for (double z = this.func_226281_cx_() - radius; z < this.func_226281_cx_() + radius; z++) {
                    if (this.damage > 0)
                        ((ServerWorld) this.field_70170_p).func_195598_a(ParticleTypes.field_197594_E, x - 0.5D + this.field_70146_Z.nextFloat(), this.func_226278_cu_() + 0.1f, z - 0.5D + this.field_70146_Z.nextFloat(), 5, 0D, 0D, 0D, 0D);
                    if (this.flash > 0)
                        ((ServerWorld) this.field_70170_p).func_195598_a(ParticleTypes.field_197624_q, x - 0.5D + this.field_70146_Z.nextFloat(), this.func_226278_cu_() + 0.1f, z - 0.5D + this.field_70146_Z.nextFloat(), 5, 0D, 0D, 0D, 0D);
                }
            }
            // Plays the sound chosen at construction or restored from NBT.
            this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), sound, SoundCategory.PLAYERS, 0.5f, 1f);
            func_70106_y();
        }
    }

    @Override
    protected float func_70185_h() {
        // Subtracted from vertical motion on every tick by the base tick.
        return 0.055F;
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74757_a("impact", impact);
        compound.func_74768_a("flash", flash);
        compound.func_74768_a("damage", damage);
        // Only the registry name is stored, so the Grenade item is looked up again on load.
        if (weapon != null)
            compound.func_74778_a("weapon", weapon.getRegistryName().toString());
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        impact = compound.func_74767_n("impact");
        flash = compound.func_74762_e("flash");
        damage = compound.func_74762_e("damage");
        if (compound.func_74764_b("weapon")) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.func_74779_i("weapon")));
            // An unknown name resolves to Items.field_190931_a and leaves weapon null; an absent
            // key leaves the field unchanged.
            weapon = (item == Items.field_190931_a ? null : (Grenade) item);
        }
    }
}
