// Stand-in for Minecraft's net.minecraft.client.renderer.model.SimpleBakedModel (see stubs/README.md): a flat item
// model, its quads on the unculled (null side) list. The constructor is the stand-in's own.
package net.minecraft.client.renderer.model;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;

public class SimpleBakedModel implements IBakedModel {
    private final List<BakedQuad> generalQuads;
    private final TextureAtlasSprite texture;

    public SimpleBakedModel(List<BakedQuad> generalQuads, TextureAtlasSprite texture) {
        this.generalQuads = generalQuads;
        this.texture = texture;
    }

    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
        return side == null ? generalQuads : Collections.emptyList();
    }

    /**
     * The game reads these flags from the model; here ambient occlusion is always on and gui3d,
     * side lighting and built-in rendering always off.
     */
    @Override
    public boolean func_177555_b() {
        return true;
    }

    @Override
    public boolean func_177556_c() {
        return false;
    }

    @Override
    public boolean func_230044_c_() {
        return false;
    }

    @Override
    public boolean func_188618_c() {
        return false;
    }

    @Override
    public TextureAtlasSprite func_177554_e() {
        return texture;
    }

    @Override
    public ItemOverrideList func_188617_f() {
        return ItemOverrideList.field_188022_a;
    }
}
