// Stand-in for Minecraft's net.minecraft.util.EntityDamageSource (see stubs/README): only what the mod calls.
// Names to check against the real game: damageSourceEntity.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
    @Nullable
    protected final Entity damageSourceEntity;

    public EntityDamageSource(String damageTypeIn, @Nullable Entity damageSourceEntityIn) {
        super(damageTypeIn);
        this.damageSourceEntity = damageSourceEntityIn;
    }

    @Nullable
    @Override
    public Entity func_76346_g() {
        return damageSourceEntity;
    }
}
