// Stand-in for Minecraft's net.minecraft.client.renderer.vertex.VertexFormat (see stubs/README.md): a named format only.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
    private final String name;

    public VertexFormat(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
