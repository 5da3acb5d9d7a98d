// Stand-in for Minecraft's net.minecraft.util.DamageSource (see stubs/README): only what the mod calls.
// Names to check against the real game: GENERIC, damageType.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class DamageSource {
    public static final DamageSource GENERIC = new DamageSource("generic");

    public final String damageType;

    public DamageSource(String damageTypeIn) {
        this.damageType = damageTypeIn;
    }

    public String func_76355_l() {
        return damageType;
    }

    @Nullable
    public Entity func_76346_g() {
        return null;
    }
}
