// Stand-in for Minecraft's net.minecraft.client.renderer.BufferBuilder (see stubs/README.md): only what the mod calls.
// It keeps the vertices of the draw being built (stand-in: Vertex, getVertices). Name to check: finishDrawing.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder implements IVertexBuilder {
    private List<Vertex> vertices = new ArrayList<>();
    private Vertex current = new Vertex();
    private boolean building;
    private int mode;

    /** begin */
    public void func_181668_a(int glMode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        building = true;
        // The format is ignored; vertices go into a list rather than into a byte buffer laid out
        // by the format.
        mode = glMode;
        vertices = new ArrayList<>();
        current = new Vertex();
    }

    public void finishDrawing() {
        if (!building) throw new IllegalStateException("Not building!");
        // Only clears the flag; the game also keeps the finished draw for upload.
        building = false;
    }

    public int getMode() {
        return mode;
    }

    public List<Vertex> getVertices() {
        return vertices;
    }

    @Override
    public IVertexBuilder func_225582_a_(double x, double y, double z) {
        current.x = (float) x;
        current.y = (float) y;
        current.z = (float) z;
        return this;
    }

    @Override
    public IVertexBuilder func_225586_a_(int red, int green, int blue, int alpha) {
        current.colour = alpha << 24 | red << 16 | green << 8 | blue;
        return this;
    }

    @Override
    public IVertexBuilder func_225583_a_(float u, float v) {
        current.u = u;
        current.v = v;
        return this;
    }

    @Override
    public void func_181675_d() {
        if (!building) throw new IllegalStateException("Not building!");
        vertices.add(current);
        current = new Vertex();
    }

    /** Stand-in: one vertex as drawn (position already through any matrix, colour ARGB, -1 when none given). */
    public static final class Vertex {
        public float x, y, z, u, v;
        public int colour = -1;

        @Override
        public String toString() {
            return "(" + x + ", " + y + ", " + z + " uv " + u + ", " + v + ")";
        }
    }
}
