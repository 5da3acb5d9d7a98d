/*
 * A base projectile that starts at the shooter's eye, flies in a straight line and hands each hit
 * to onImpact for subclasses to handle. Each tick it turns to face its velocity and traces the
 * segment to its next position against blocks and entities on the server. It passes the nearer hit
 * to onImpact, then moves by the full velocity and counts one tick of range. range is a number of
 * ticks, and the projectile is removed once rangeTravelled exceeds it. The shooter is kept both as
 * an object and as a UUID, so it can be found again after a reload.
 */
package ixtevan.ava.entities.shootables;

import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkHooks;

public class ShootableEntity extends Entity
{
    protected PlayerEntity shooter;
    protected UUID shooterID;
    /**
     * range is the tick budget and rangeTravelled the ticks spent. With range 10, the projectile
     * makes 11 moves before removal, about 286 blocks at speed 26.
     */
    protected int range, rangeTravelled;

    public ShootableEntity(EntityType<?> type, World worldIn)
    {
        super(type, worldIn);
    }

    public ShootableEntity(EntityType<? extends Entity> type, World worldIn, PlayerEntity shooter, int range)
    {
        this(type, worldIn);
        this.func_70107_b(shooter.func_226277_ct_(), shooter.func_226278_cu_() + shooter.func_70047_e(), shooter.func_226281_cx_());
        Vec3d dir;
        // Turns yaw and pitch, in degrees (0.017453292 is π/180), into a unit look vector. Yaw 0
        // and pitch 0 give (0, 0, 1), yaw 90 gives (-1, 0, 0), and pitch -90 gives y = 1.
        float x = -MathHelper.func_76126_a(shooter.field_70177_z * 0.017453292F) * MathHelper.func_76134_b(shooter.field_70125_A * 0.017453292F);
        float y = -MathHelper.func_76126_a(shooter.field_70125_A * 0.017453292F);
        float z = MathHelper.func_76134_b(shooter.field_70177_z * 0.017453292F) * MathHelper.func_76134_b(shooter.field_70125_A * 0.017453292F);
        dir = new Vec3d(x, y, z).func_72432_b().func_186678_a(13.0D);
        this.func_213317_d(dir);
        this.setDirection(dir);
        // dir is added to the velocity just set, so the resulting velocity is 2 × dir, with length
        // 26.
        this.func_213317_d(this.func_213322_ci().func_72441_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c));
        this.shooter = shooter;
        this.shooterID = shooter.func_110124_au();
        this.range = range;
        this.rangeTravelled = 0;
    }

    protected void setDirection(Vec3d motion)
    {
        // Yaw is atan2(x, z) and pitch is atan2(y, horizontal length), both in degrees. Motion (1,
        // 0, 0) gives yaw 90, and (0, 1, 0) gives pitch 90.
        float horizontal = MathHelper.func_76133_a(func_213296_b(motion));
        this.field_70177_z = (float) (MathHelper.func_181159_b(motion.field_72450_a, motion.field_72449_c) * (180F / (float) Math.PI));
        this.field_70125_A = (float) (MathHelper.func_181159_b(motion.field_72448_b, horizontal) * (180F / (float) Math.PI));
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        this.setDirection(this.func_213322_ci());

        // The shooter is only known on the server. The rest of this tick still runs after this call.
        if (!this.field_70170_p.field_72995_K && this.getShooter() == null) this.func_70106_y();

        // The search box is the bounding box stretched by this tick's velocity, so it spans the
        // path from from to to.
        AxisAlignedBB bounds = this.func_174813_aQ().func_216361_a(this.func_213322_ci());
        Vec3d from = this.func_213303_ch();
        Vec3d to = this.func_213303_ch().func_178787_e(new Vec3d(this.func_213322_ci().func_82615_a(), this.func_213322_ci().func_82617_b(), this.func_213322_ci().func_82616_c()));

        // Skips the shooter and any entity that fails the func_175149_v or func_70067_L checks.
        EntityRayTraceResult entityResult = rayTraceEntities(field_70170_p, this, from, to, bounds, entity -> entity != this.getShooter() && !entity.func_175149_v() && entity.func_70067_L());
        BlockRayTraceResult blockResult = field_70170_p.func_217299_a(new RayTraceContext(from, to, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE, this));

        if (!this.field_70170_p.func_201670_d())
        {
            if (blockResult.func_216346_c() != RayTraceResult.Type.MISS && entityResult != null)
            {
                // When both a block and an entity are hit, the closer one wins. At equal distance
                // the block is chosen, since only a strictly greater block distance picks the
                // entity.
                this.onImpact(from.func_72438_d(blockResult.func_216347_e()) > from.func_72438_d(entityResult.func_216347_e()) ? entityResult : blockResult);
            }

            else if (entityResult != null) this.onImpact(entityResult);

            else if (blockResult.func_216346_c() != RayTraceResult.Type.MISS) this.onImpact(blockResult);
        }

        Vec3d motion = this.func_213322_ci();

        // Position advances by the full velocity with no collision of its own, so stopping depends
        // on the traces above and on onImpact removing the entity.
        this.func_70107_b(this.func_226277_ct_() + motion.field_72450_a, this.func_226278_cu_() + motion.field_72448_b, this.func_226281_cx_() + motion.field_72449_c);

        this.rangeTravelled++;
        if (this.rangeTravelled > this.range) this.func_70106_y();
    }

    // Shots fly in a straight line, unaffected by gravity
    @Override
    public boolean func_189652_ae()
    {
        return true;
    }

    protected void onImpact(RayTraceResult result)
    {

    }

    @Nullable
    public EntityRayTraceResult rayTraceEntities(World worldIn, Entity projectile, Vec3d startVec, Vec3d endVec, AxisAlignedBB boundingBox, Predicate<Entity> filter)
    {
        double closestDist = Double.MAX_VALUE;
        Entity entity = null;
        Vec3d hitVec = null;

        for (Entity target : worldIn.func_175674_a(projectile, boundingBox, filter))
        {
            // Each candidate's box is grown by 0.1 before clipping the segment, so paths that
            // graze it still count.
            Optional<Vec3d> optional = target.func_174813_aQ().func_186662_g(0.1F).func_216365_b(startVec, endVec);

            if (optional.isPresent())
            {
                double dist = startVec.func_72436_e(optional.get());

                if (dist < closestDist)
                {
                    entity = target;
                    hitVec = optional.get();
                    closestDist = dist;
                }
            }
        }

        // Null when no candidate's box meets the segment.
        return entity == null ? null : new EntityRayTraceResult(entity, hitVec);
    }

    @Nullable
    public PlayerEntity getShooter()
    {
        // Resolves again only on the server, when a UUID is known and the cached player is null or
        // has field_70128_L set. On the client the cached field is returned as is, and the
        // type-only constructor leaves it null.
        if ((this.shooter == null || this.shooter.field_70128_L) && this.shooterID != null && this.field_70170_p instanceof ServerWorld)
        {
            Entity entity = ((ServerWorld) this.field_70170_p).func_217461_a(this.shooterID);
            if (entity instanceof LivingEntity)
            {
                this.shooter = (PlayerEntity) entity;
            }
            else
            {
                // A UUID that no longer finds a living entity clears the cache, and the tick's
                // shooter check then removes the projectile.
                this.shooter = null;
            }
        }

        return this.shooter;
    }

    protected void func_213281_b(CompoundNBT compound)
    {
        // These keys must match the ones read in func_70037_a; the UUID is stored as a compound
        // through NBTUtil.
        compound.func_74768_a("range", this.range);
        compound.func_74768_a("rangetravelled", this.rangeTravelled);
        if (this.shooterID != null)
        {
            compound.func_218657_a("owner", NBTUtil.func_186862_a(this.shooterID));
        }
    }

    protected void func_70037_a(CompoundNBT compound)
    {
        this.range = compound.func_74762_e("range");
        this.rangeTravelled = compound.func_74762_e("rangetravelled");

        // Without "owner", shooterID stays unset, getShooter returns null, and the server's next
        // tick ends the projectile.
        if (compound.func_74764_b("owner"))
        {
            this.shooterID = NBTUtil.func_186860_b(compound.func_74775_l("owner"));
        }
    }

    protected void func_70088_a()
    {
    }

    @Override
    public IPacket<?> func_213297_N()
    {
        // Forge's NetworkHooks builds the spawn packet that lets the client create this custom
        // entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
