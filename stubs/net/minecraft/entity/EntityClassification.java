// Stand-in for Minecraft's net.minecraft.entity.EntityClassification (see stubs/README): only what the mod calls.
package net.minecraft.entity;

public enum EntityClassification {
    MONSTER, CREATURE, AMBIENT, WATER_CREATURE, MISC
}
