// Stand-in for Minecraft's net.minecraft.client.renderer.vertex.DefaultVertexFormats (see stubs/README.md).
// Name to check against the real game: ENTITY.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat field_181707_g = new VertexFormat("POSITION_TEX");
    public static final VertexFormat ENTITY = new VertexFormat("ENTITY");
}
