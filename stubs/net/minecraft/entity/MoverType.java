// Stand-in for Minecraft's net.minecraft.entity.MoverType (see stubs/README): only what the mod calls.
package net.minecraft.entity;

public enum MoverType {
    SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER
}
