// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlasSprite (see stubs/README.md): a named
// sprite of an atlas. Name to check against the real game: getName.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureAtlasSprite {
    private final AtlasTexture atlas;
    private final ResourceLocation name;

    TextureAtlasSprite(AtlasTexture atlas, ResourceLocation name) {
        this.atlas = atlas;
        this.name = name;
    }

    /** getAtlasTexture */
    public AtlasTexture func_229241_m_() {
        return atlas;
    }

    public ResourceLocation getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Sprite[" + name + "]";
    }
}
