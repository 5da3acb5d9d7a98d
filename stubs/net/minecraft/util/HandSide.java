// Stand-in for Minecraft's net.minecraft.util.HandSide (see stubs/README): only what the mod calls.
package net.minecraft.util;

public enum HandSide {
    LEFT, RIGHT
}
