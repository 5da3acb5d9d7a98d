// Stand-in for Minecraft's net.minecraft.client.gui.FontRenderer (see stubs/README.md): only what the mod and the
// stand-in call. Drawn strings are recorded (stand-in: DRAWN, Text). A fixed-width font: 6 pixels per character,
// formatting codes (section sign and its letter) take none.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /** Every drawn string, oldest first; a test clears it. */
    public static final List<Text> DRAWN = new ArrayList<>();

    /** drawStringWithShadow: returns the x after the string. */
    public int func_211126_b(String text, float x, float y, int colour) {
        // Only records the string; nothing is drawn.
        DRAWN.add(new Text(text, x, y, colour));
        return (int) x + func_78256_a(text) + 1;
    }

    /** getStringWidth */
    public int func_78256_a(String text) {
        if (text == null) return 0;
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            // Every character is 6 pixels wide, unlike the game's per-glyph widths; a section sign
            // skips itself and the next character.
            if (text.charAt(i) == '\u00a7') i++;
            else width += 6;
        }
        return width;
    }

    public static final class Text {
        public final String text;
        public final float x, y;
        public final int colour;

        Text(String text, float x, float y, int colour) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.colour = colour;
        }

        @Override
        public String toString() {
            return "Text[" + text + " at " + x + ", " + y + " #" + Integer.toHexString(colour) + "]";
        }
    }
}
