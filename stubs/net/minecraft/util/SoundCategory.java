// Stand-in for Minecraft's net.minecraft.util.SoundCategory (see stubs/README): only what the mod calls.
package net.minecraft.util;

public enum SoundCategory {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE
}
