// Stand-in for Minecraft's net.minecraft.util.math.EntityRayTraceResult (see stubs/README): only what the mod calls.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class EntityRayTraceResult extends RayTraceResult {
    private final Entity entity;

    // As in the game, the hit vector of this form is the entity's position.
    public EntityRayTraceResult(Entity entityIn) {
        this(entityIn, entityIn.func_213303_ch());
    }

    public EntityRayTraceResult(Entity entityIn, Vec3d hitVec) {
        super(hitVec);
        this.entity = entityIn;
    }

    public Entity func_216348_a() {
        return entity;
    }

    @Override
    public Type func_216346_c() {
        return Type.ENTITY;
    }
}
