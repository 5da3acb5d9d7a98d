// Stand-in for Minecraft's net.minecraft.client.renderer.texture.AtlasTexture (see stubs/README.md): only what the mod
// calls. stitch (stand-in) makes one sprite per name; an unknown name gives the missing sprite, as the game does.
// Name to check against the real game: getSprite.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class AtlasTexture {
    /** LOCATION_BLOCKS_TEXTURE */
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
    public static final ResourceLocation MISSING = new ResourceLocation("missingno");
    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();

    public AtlasTexture() {
        sprites.put(MISSING, new TextureAtlasSprite(MISSING));
    }

    public TextureAtlasSprite getSprite(ResourceLocation name) {
        TextureAtlasSprite sprite = sprites.get(name);
        return sprite != null ? sprite : sprites.get(MISSING);
    }

    public void stitch(Set<ResourceLocation> names) {
        for (ResourceLocation name : names) sprites.computeIfAbsent(name, n -> new TextureAtlasSprite(n));
    }
}
