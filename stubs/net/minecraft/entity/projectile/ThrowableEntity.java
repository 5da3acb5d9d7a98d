// Stand-in for Minecraft's net.minecraft.entity.projectile.ThrowableEntity (see stubs/README): only what the mod calls.
// The mod's throwables replace tick(), saving and the spawn packet, so only construction, the thrower and shoot() are here.
// Names to check against the real game: shoot(double, double, double, float, float).
package net.minecraft.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class ThrowableEntity extends Entity {
    @Nullable
    protected LivingEntity field_70192_c;

    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, World worldIn) {
        super(type, worldIn);
    }

    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, double x, double y, double z, World worldIn) {
        this(type, worldIn);
        func_70107_b(x, y, z);
    }

    // Aims along the shooter's view (pitch, yaw), adding the shooter's motion (its vertical motion only when airborne).
    public void func_184538_a(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        float x = -MathHelper.func_76126_a(yaw * 0.017453292F) * MathHelper.func_76134_b(pitch * 0.017453292F);
        float y = -MathHelper.func_76126_a((pitch + pitchOffset) * 0.017453292F);
        float z = MathHelper.func_76134_b(yaw * 0.017453292F) * MathHelper.func_76134_b(pitch * 0.017453292F);
        shoot(x, y, z, velocity, inaccuracy);
        Vec3d shooterMotion = shooter.func_213322_ci();
        func_213317_d(func_213322_ci().func_72441_c(shooterMotion.field_72450_a, shooter.field_70122_E ? 0.0D : shooterMotion.field_72448_b, shooterMotion.field_72449_c));
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3d vec = new Vec3d(x, y, z).func_72432_b().func_72441_c(field_70146_Z.nextGaussian() * 0.0075F * inaccuracy,
                field_70146_Z.nextGaussian() * 0.0075F * inaccuracy, field_70146_Z.nextGaussian() * 0.0075F * inaccuracy).func_186678_a(velocity);
        func_213317_d(vec);
        float horizontal = MathHelper.func_76133_a(func_213296_b(vec));
        field_70177_z = (float) (MathHelper.func_181159_b(vec.field_72450_a, vec.field_72449_c) * (180F / (float) Math.PI));
        field_70125_A = (float) (MathHelper.func_181159_b(vec.field_72448_b, horizontal) * (180F / (float) Math.PI));
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
    }

    @Nullable
    public LivingEntity func_85052_h() {
        // Returns the field as it stands; on a server the game looks the thrower up again by its
        // saved UUID when the field is empty.
        return field_70192_c;
    }

    protected abstract void func_70184_a(RayTraceResult result);

    protected float func_70185_h() {
        return 0.03F;
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
    }
}
