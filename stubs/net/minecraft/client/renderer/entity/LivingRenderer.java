// Stand-in for Minecraft's net.minecraft.client.renderer.entity.LivingRenderer (see stubs/README.md): only what the
// mod and the stand-in call. Limb swing is 0 (the stand-in's entities keep no limb state). Names to check against the
// real game: entityModel, addLayer, preRenderCallback.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.Vector3f;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;

public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements IEntityRenderer<T, M> {
    protected M entityModel;
    /** layerRenderers */
    protected final List<LayerRenderer<T, M>> field_177097_h = new ArrayList<>();

    public LivingRenderer(EntityRendererManager renderManager, M model, float shadowSize) {
        super(renderManager);
        this.entityModel = model;
    }

    public final boolean addLayer(LayerRenderer<T, M> layer) {
        return field_177097_h.add(layer);
    }

    @Override
    public M func_217764_d() {
        return entityModel;
    }

    /** Poses the model, draws it with the entity's texture, then each layer. */
    @Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffers, int light) {
        // No RenderLivingEvent is posted here, while Forge posts Pre and Post around this method.
        matrixStack.func_227860_a_();
        // Yaw and pitch are taken as they stand, while the game interpolates them from the
        // previous tick by partialTicks.
        float bodyYaw = entity.field_70761_aq;
        float netHeadYaw = entity.field_70177_z - bodyYaw;
        float headPitch = entity.field_70125_A;
        float ageInTicks = entity.field_70173_aa + partialTicks;
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - bodyYaw));
        matrixStack.func_227862_a_(-1.0F, -1.0F, 1.0F);
        preRenderCallback(entity, matrixStack, partialTicks);
        matrixStack.func_227861_a_(0.0D, -1.501F, 0.0D);
        entityModel.func_212843_a_(entity, 0, 0, partialTicks);
        entityModel.func_225597_a_(entity, 0, 0, ageInTicks, netHeadYaw, headPitch);
        // The model is always drawn opaque with no overlay, while the game tints hurt entities red
        // and draws invisible ones translucent.
        entityModel.func_225598_a_(matrixStack, buffers.getBuffer(entityModel.func_228282_a_(func_110775_a(entity))), light, OverlayTexture.field_229196_a_, 1, 1, 1, 1);
        if (!entity.func_175149_v()) {
            for (LayerRenderer<T, M> layer : field_177097_h)
                layer.func_225628_a_(matrixStack, buffers, light, entity, 0, 0, partialTicks, ageInTicks, netHeadYaw, headPitch);
        }
        matrixStack.func_227865_b_();
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffers, light);
    }

    protected void preRenderCallback(T entity, MatrixStack matrixStack, float partialTicks) {
    }
}
