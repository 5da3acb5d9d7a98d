// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlasSprite (see stubs/README.md): a named
// sprite of an atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation name;

    TextureAtlasSprite(ResourceLocation name) {
        this.name = name;
    }

    /** getName */
    public ResourceLocation func_195668_m() {
        return name;
    }

    @Override
    public String toString() {
        return "Sprite[" + name + "]";
    }
}
