// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType (see stubs/README.md): a name and a texture.
// Stand-in helper: getTexture.
package net.minecraft.client.renderer;

import java.util.Objects;

import net.minecraft.util.ResourceLocation;

/**
 * Minecraft's RenderType also carries a vertex format, draw mode and render states, and none of
 * these exist here.
 */
public class RenderType {
    private final String name;
    private final ResourceLocation texture;

    public RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    /** getEntityCutoutNoCull */
    public static RenderType func_228640_c_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    public ResourceLocation getTexture() {
        return texture;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType && name.equals(((RenderType) o).name) && Objects.equals(texture, ((RenderType) o).texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, texture);
    }

    @Override
    public String toString() {
        return name + "[" + texture + "]";
    }
}
