// Stand-in for Minecraft's net.minecraft.client.renderer.model.IBakedModel (see stubs/README.md): only what the mod calls.
package net.minecraft.client.renderer.model;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraftforge.client.extensions.IForgeBakedModel;

public interface IBakedModel extends IForgeBakedModel {
    /** getQuads */
    List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand);

    /** isAmbientOcclusion */
    boolean func_177555_b();

    /** isGui3d */
    boolean func_177556_c();

    /** lit from the side */
    boolean func_230044_c_();

    /** isBuiltInRenderer */
    boolean func_188618_c();

    /** getParticleTexture */
    TextureAtlasSprite func_177554_e();

    /** getOverrides */
    ItemOverrideList func_188617_f();
}
