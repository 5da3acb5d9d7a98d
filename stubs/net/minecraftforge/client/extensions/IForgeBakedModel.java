// Stand-in for Forge's net.minecraftforge.client.extensions.IForgeBakedModel (see stubs/README.md): only what the mod calls.
// A model with no camera transforms of its own (as every model here) leaves the matrix as it is.
package net.minecraftforge.client.extensions;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraftforge.client.model.data.IModelData;

public interface IForgeBakedModel {
    default IBakedModel getBakedModel() {
        return (IBakedModel) this;
    }

    default IBakedModel handlePerspective(ItemCameraTransforms.TransformType cameraTransformType, MatrixStack mat) {
        return getBakedModel();
    }

    default TextureAtlasSprite getParticleTexture(IModelData data) {
        return getBakedModel().func_177554_e();
    }
}
