// Stand-in for Minecraft's net.minecraft.util.ActionResultType (see stubs/README): only what the mod calls.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS, CONSUME, PASS, FAIL
}
