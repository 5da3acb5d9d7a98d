// Stand-in for Minecraft's net.minecraft.util.text.TextFormatting (see stubs/README): only what the mod calls.
package net.minecraft.util.text;

public enum TextFormatting {
    GRAY('7'), RED('c'), RESET('r');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
