// Stand-in for Minecraft's net.minecraft.client.gui.AbstractGui (see stubs/README.md): only what the mod and the
// stand-in call. fill records the rectangle (stand-in: FILLS, Fill); blit draws through the Tessellator. Names to check
// against the real game: GUI_ICONS_LOCATION, blitOffset.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Matrix4f;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public abstract class AbstractGui {
    public static final ResourceLocation GUI_ICONS_LOCATION = new ResourceLocation("textures/gui/icons.png");
    /** Every filled rectangle, oldest first; a test clears it. */
    public static final List<Fill> FILLS = new ArrayList<>();
    protected int blitOffset;

    public static void fill(int x1, int y1, int x2, int y2, int colour) {
        Matrix4f identity = new Matrix4f();
        identity.setIdentity();
        fill(identity, x1, y1, x2, y2, colour);
    }

    public static void fill(Matrix4f matrix, int x1, int y1, int x2, int y2, int colour) {
        // Only records the rectangle with its corners sorted; nothing is drawn, where the game
        // draws it with blending.
        FILLS.add(new Fill(matrix.copy(), Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2), colour));
    }

    /** A w x h part of the bound 256x256 texture, from (u, v), drawn at (x, y). */
    public void blit(int x, int y, int u, int v, int w, int h) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        buffer.func_225582_a_(x, y + h, blitOffset).func_225583_a_(u / 256.0F, (v + h) / 256.0F).func_181675_d();
        buffer.func_225582_a_(x + w, y + h, blitOffset).func_225583_a_((u + w) / 256.0F, (v + h) / 256.0F).func_181675_d();
        buffer.func_225582_a_(x + w, y, blitOffset).func_225583_a_((u + w) / 256.0F, v / 256.0F).func_181675_d();
        buffer.func_225582_a_(x, y, blitOffset).func_225583_a_(u / 256.0F, v / 256.0F).func_181675_d();
        tessellator.func_78381_a();
    }

    public void drawCenteredString(FontRenderer font, String text, int x, int y, int colour) {
        font.func_211126_b(text, x - font.func_78256_a(text) / 2, y, colour);
    }

    public static final class Fill {
        public final Matrix4f matrix;
        public final int x1, y1, x2, y2, colour;

        Fill(Matrix4f matrix, int x1, int y1, int x2, int y2, int colour) {
            this.matrix = matrix;
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
            this.colour = colour;
        }

        @Override
        public String toString() {
            return "Fill[" + x1 + ", " + y1 + " - " + x2 + ", " + y2 + " #" + Integer.toHexString(colour) + "]";
        }
    }
}
