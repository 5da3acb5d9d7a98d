// Stand-in for Minecraft's net.minecraft.entity.MobEntity (see stubs/README): only what the mod calls (no AI here).
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
    @Nullable
    private LivingEntity attackTarget;

    protected MobEntity(EntityType<? extends MobEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public void func_70624_b(@Nullable LivingEntity target) {
        this.attackTarget = target;
    }
}
