// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderer (see stubs/README.md): only what the
// mod calls. The base render draws nothing (the game's name tag is left out).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * render here posts no RenderNameplateEvent, while Forge posts one before deciding whether to draw
 * the name tag.
 */
public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRendererManager renderManager;

    protected EntityRenderer(EntityRendererManager renderManager) {
        this.renderManager = renderManager;
    }

    /** render */
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffers, int light) {
    }

    /** getEntityTexture */
    public abstract ResourceLocation func_110775_a(T entity);

    /** getRenderManager */
    public EntityRendererManager func_177068_d() {
        return renderManager;
    }
}
