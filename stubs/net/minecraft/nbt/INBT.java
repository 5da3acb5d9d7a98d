// Stand-in for Minecraft's net.minecraft.nbt.INBT (see stubs/README): only what the mod calls.
// Names to check against the real game: copy.
package net.minecraft.nbt;

public interface INBT {
    INBT copy();
}
