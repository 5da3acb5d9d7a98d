/*
 * Provides the shared flight model for the mod's thrown objects and replaces the vanilla
 * projectile tick. Each tick traces the step ahead against entities and blocks and hands the
 * nearer hit to the impact handler. That handler bounces the object off block faces at a quarter
 * speed or breaks glass; the tick then applies gravity from func_70185_h and moves. The thrower is
 * kept as a UUID and re-resolved on the server, and once age reaches range the tick calls
 * explode(), which does nothing here and is overridden by subclasses.
 */
package ixtevan.ava.entities.throwables;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import ixtevan.ava.misc.AVASounds;
import ixtevan.ava.misc.cap.WorldData;

@SuppressWarnings("ALL")
public abstract class ThrowableEntity extends net.minecraft.entity.projectile.ThrowableEntity {

    /**
     * Lifetime in ticks, compared against field_70173_aa, before explode() is called.
     */
    protected int range;
    /**
     * Effect radius for subclasses; this class only stores and saves it.
     */
    protected float radius;
    protected SoundEvent sound;
    /**
     * True while vertical speed after an impact is at most 0.1; it stops the spin and silences
     * repeated hit sounds.
     */
    protected boolean landed;
    protected UUID shooterID;

    public ThrowableEntity(EntityType<? extends ThrowableEntity> type, World worldIn) {
        super(type, worldIn);
    }

    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, double x, double y, double z, World worldIn) {
        super(type, x, y, z, worldIn);
    }

    public ThrowableEntity(EntityType<? extends ThrowableEntity> type, PlayerEntity shooter, World worldIn, int range, float radius, SoundEvent sound) {
        // Spawns at the thrower's x and z, with y at func_226280_cw_ minus 0.06.
        this(type, shooter.func_226277_ct_(), shooter.func_226280_cw_() - 0.06F, shooter.func_226281_cx_(), worldIn);
        this.range = range;
        this.radius = radius;
        this.sound = sound;
        // The UUID lets func_85052_h find the thrower again after the cached reference dies or the
        // entity is reloaded.
        this.shooterID = shooter.func_110124_au();
    }

    /**
     * Ticks the entity!
     */
    @Override
    public void func_70071_h_() {
        this.func_70030_z();
        // On the server an unresolvable thrower removes the object, but the rest of the tick still
        // runs.
        if (!field_70170_p.func_201670_d() && this.func_85052_h() == null) {
            func_70106_y();
        }
        // With the base explode() doing nothing, an object that does not remove itself reaches
        // this call on every tick after range.
        if (!field_70170_p.func_201670_d() && this.field_70173_aa >= range) {
            explode();
        }
        // The search box spans the whole step from the current position to position plus motion,
        // so a fast object does not skip targets along the way.
        AxisAlignedBB searchBox = this.func_174813_aQ().func_216361_a(this.func_213322_ci());
        Vec3d from = this.func_213303_ch();
        Vec3d to = this.func_213303_ch().func_178787_e(new Vec3d(this.func_213322_ci().func_82615_a(), this.func_213322_ci().func_82617_b(), this.func_213322_ci().func_82616_c()));
        EntityRayTraceResult entityResult = ProjectileHelper.func_221271_a(this.field_70170_p, this, from, to, searchBox, entity -> {
            // Ignores the thrower and any entity failing the func_175149_v or func_70067_L checks.
            return entity != this.func_85052_h() && !entity.func_175149_v() && entity.func_70067_L();
        });
        BlockRayTraceResult blockResult = field_70170_p.func_217299_a(new RayTraceContext(from, to, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE, this));
        if (blockResult.func_216346_c() != RayTraceResult.Type.MISS && entityResult != null) {
            // When both traces hit, the one nearer the start point wins; a tie goes to the block.
            this.func_70184_a(from.func_72438_d(blockResult.func_216347_e()) > from.func_72438_d(entityResult.func_216347_e()) ? entityResult : blockResult);
        } else if (entityResult != null) {
            this.func_70184_a(entityResult);
        } else
            if (blockResult.func_216346_c() != RayTraceResult.Type.MISS) {
            this.func_70184_a(blockResult);
        }
        // Motion is read after the impact handler, so a bounce or landing from this tick already
        // shapes this step.
        Vec3d motion = this.func_213322_ci();
        double nextX = this.func_226277_ct_() + motion.field_72450_a;
        double nextY = this.func_226278_cu_() + motion.field_72448_b;
        double nextZ = this.func_226281_cx_() + motion.field_72449_c;
        // Adds 6 to field_70125_A and field_70177_z each tick until landed.
        if (!landed) {
            this.field_70125_A += 6f;
            this.field_70177_z += 6f;
        }
        if (this.func_70090_H()) {
            for(int i = 0; i < 5; ++i) {
                this.field_70170_p.func_195594_a(ParticleTypes.field_197612_e, nextX - motion.field_72450_a * 0.25D, nextY - motion.field_72448_b * 0.25D, nextZ - motion.field_72449_c * 0.25D, motion.field_72450_a, motion.field_72448_b, motion.field_72449_c);
            }
        }
        // The stored velocity loses func_70185_h from y, while the move below uses the motion read
        // before that subtraction.
        this.func_213293_j(motion.field_72450_a, motion.field_72448_b - func_70185_h(), motion.field_72449_c);
        this.func_70107_b(nextX, nextY, nextZ);
    }

    @Override
    protected void func_70184_a(RayTraceResult result) {
        // Block handling runs only on the server and only for BLOCK results; entity hits go
        // straight to the landing check.
        if (!field_70170_p.func_201670_d() && result.func_216346_c() == RayTraceResult.Type.BLOCK){
            // The hit sound plays only on the first contact after being airborne.
            if (!landed)
                field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), AVASounds.GRENADE_HIT, SoundCategory.PLAYERS, 2f, 1f);
            BlockRayTraceResult blockResult = (BlockRayTraceResult) result;
            // Breakable glass is destroyed, and the early return leaves velocity and landed
            // unchanged so the object keeps flying through the gap.
            if (this.field_70170_p.func_180495_p(blockResult.func_216350_a()).func_185904_a() == Material.field_151592_s && WorldData.getCap(this.field_70170_p).isGlassDestroyable()) {
                this.field_70170_p.func_175655_b(blockResult.func_216350_a(), false);
                return;
            } else {
                Direction.Axis axis = blockResult.func_216354_b().func_176740_k();
                Vec3d velocity = this.func_213322_ci();
                // Reflects only the velocity component on the hit face's axis and scales all three
                // by 0.25; for example, (0.8, -0.4, 0) against a floor becomes (0.2, 0.1, 0).
                this.func_213317_d(new Vec3d(velocity.func_82615_a() * (axis == Direction.Axis.X ? -1 : 1), velocity.func_82617_b() * (axis == Direction.Axis.Y ? -1 : 1), velocity.func_82616_c() * (axis == Direction.Axis.Z ? -1 : 1)).func_216372_d(0.25D, 0.25D, 0.25D));
            }
        }
        Vec3d motion = this.func_213322_ci();
        // At y 0.1 or below, vertical motion is zeroed and the object counts as landed; the floor
        // example above lands with y set to 0.
        if (motion.func_82617_b() <= 0.1f) {
            this.func_213293_j(motion.func_82615_a(), 0D, motion.func_82616_c());
            landed = true;
        } else {
            landed = false;
        }
    }

    protected void explode() {}

    /**
     * Gets the Entity that threw this object
     */
    @Nullable
    public LivingEntity func_85052_h() {
        // Re-resolves only on the server, and only when the cached thrower is null or has
        // field_70128_L set; on the client the cached field is returned as is.
        if ((this.field_70192_c == null || this.field_70192_c.field_70128_L) && this.shooterID != null && this.field_70170_p instanceof ServerWorld) {
            Entity entity = ((ServerWorld) this.field_70170_p).func_217461_a(this.shooterID);
            // A lookup that finds no living entity clears the cache, which makes the tick remove
            // the object.
            if (entity instanceof LivingEntity) {
                this.field_70192_c = (PlayerEntity) entity;
            } else {
                this.field_70192_c = null;
            }
        }
        return this.field_70192_c;
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74768_a("range", range);
        compound.func_74776_a("radius", radius);
        // sound must be non-null here, because its registry name is written without a check.
        compound.func_74778_a("sound", sound.getRegistryName().toString());
        compound.func_74757_a("landed", landed);
        // Saving the age lets the range countdown resume after a reload instead of restarting.
        compound.func_74768_a("ticksexisted", field_70173_aa);
        if (this.shooterID != null) {
            compound.func_218657_a("owner", NBTUtil.func_186862_a(this.shooterID));
        }
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        range = compound.func_74762_e("range");
        radius = compound.func_74760_g("radius");
        sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(compound.func_74779_i("sound")));
        landed = compound.func_74767_n("landed");
        field_70173_aa = compound.func_74762_e("ticksexisted");
        // Without an owner key, shooterID keeps its current value.
        if (compound.func_74764_b("owner")) {
            this.shooterID = NBTUtil.func_186860_b(compound.func_74775_l("owner"));
        }
    }

    @Override
    protected void func_70088_a() {}

    public IPacket<?> func_213297_N() {
        // Uses Forge's spawning packet, so subclasses implementing IEntityAdditionalSpawnData also
        // get their extra spawn data to the client.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Read-only view of the landed flag set by the impact handler.
     */
    public boolean isLanded() {
        return this.landed;
    }
}
