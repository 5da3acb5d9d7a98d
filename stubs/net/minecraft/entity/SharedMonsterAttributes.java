// Stand-in for Minecraft's net.minecraft.entity.SharedMonsterAttributes (see stubs/README): only what the mod calls.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

public class SharedMonsterAttributes {
    public static final IAttribute field_111263_d = () -> "generic.movementSpeed";
    public static final IAttribute field_188790_f = () -> "generic.attackSpeed";
}
