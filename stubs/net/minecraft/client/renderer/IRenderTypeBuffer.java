// Stand-in for Minecraft's net.minecraft.client.renderer.IRenderTypeBuffer (see stubs/README.md): only what the mod calls.
// Impl keeps one buffer; a draw with vertices is recorded in Tessellator.DRAWS with its render type's texture.
// Names to check against the real game: getImpl, finish.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

public interface IRenderTypeBuffer {
    IVertexBuilder getBuffer(RenderType type);

    static Impl getImpl(BufferBuilder buffer) {
        return new Impl(buffer);
    }

    class Impl implements IRenderTypeBuffer {
        private final BufferBuilder buffer;
        private RenderType current;

        protected Impl(BufferBuilder buffer) {
            this.buffer = buffer;
        }

        @Override
        public IVertexBuilder getBuffer(RenderType type) {
            if (!type.equals(current)) {
                finish();
                // Every type starts quads in the entity format; the game takes the mode and format
                // from the render type.
                buffer.func_181668_a(7, DefaultVertexFormats.ENTITY);
                current = type;
            }
            return buffer;
        }

        public void finish() {
            if (current == null) return;
            buffer.finishDrawing();
            if (!buffer.getVertices().isEmpty()) Tessellator.DRAWS.add(new Tessellator.Draw(buffer, current.getTexture()));
            current = null;
        }
    }
}
