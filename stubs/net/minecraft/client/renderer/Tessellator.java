// Stand-in for Minecraft's net.minecraft.client.renderer.Tessellator (see stubs/README.md): only what the mod calls.
// draw() records the draw instead of uploading it (stand-in: DRAWS, Draw), with the texture bound and the
// RenderSystem colour and blend state of that moment.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class Tessellator {
    /** Every recorded draw, oldest first; a test clears it. */
    public static final List<Draw> DRAWS = new ArrayList<>();
    private static final Tessellator INSTANCE = new Tessellator();
    private final BufferBuilder buffer = new BufferBuilder();

    /** getInstance */
    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    /** getBuffer */
    public BufferBuilder func_178180_c() {
        return buffer;
    }

    /** draw */
    public void func_78381_a() {
        buffer.finishDrawing();
        // Nothing is uploaded here, while the game's draw passes the finished buffer to
        // WorldVertexBufferUploader.draw.
        DRAWS.add(new Draw(buffer, Minecraft.func_71410_x().func_110434_K().getBound()));
    }

    public static final class Draw {
        public final int mode;
        public final ResourceLocation texture;
        public final float[] colour = RenderSystem.getColour();
        public final boolean blend = RenderSystem.isBlendEnabled();
        public final List<BufferBuilder.Vertex> vertices;

        Draw(BufferBuilder buffer, ResourceLocation texture) {
            this.mode = buffer.getMode();
            this.texture = texture;
            this.vertices = new ArrayList<>(buffer.getVertices());
        }

        @Override
        public String toString() {
            return "Draw[" + texture + " " + java.util.Arrays.toString(colour) + " " + vertices + "]";
        }
    }
}
