// Stand-in for Minecraft's net.minecraft.client.renderer.model.BakedQuad (see stubs/README.md): only what the mod calls.
// Vertex data: 8 ints per vertex, x/y/z as float bits, colour, u/v as float bits, light, normal.
package net.minecraft.client.renderer.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;

public class BakedQuad {
    protected final int[] vertexData;
    protected final int tintIndex;
    protected final Direction face;
    protected final TextureAtlasSprite sprite;
    private final boolean applyDiffuseLighting;

    public BakedQuad(int[] vertexData, int tintIndex, Direction face, TextureAtlasSprite sprite, boolean applyDiffuseLighting) {
        this.vertexData = vertexData;
        this.tintIndex = tintIndex;
        this.face = face;
        this.sprite = sprite;
        this.applyDiffuseLighting = applyDiffuseLighting;
    }

    /** getVertexData */
    public int[] func_178209_a() {
        return vertexData;
    }

    /** getTintIndex */
    public int func_178211_c() {
        return tintIndex;
    }

    /** getFace */
    public Direction func_178210_d() {
        return face;
    }

    /** getSprite */
    public TextureAtlasSprite func_187508_a() {
        return sprite;
    }

    public boolean shouldApplyDiffuseLighting() {
        return applyDiffuseLighting;
    }
}
