/*
 * Gives every entity type listed in registerAll one shared renderer class, registered through
 * RenderingRegistry. When drawn, a SmokeGrenadeEntity is passed with the matrix stack to
 * SmokeRenderer, and every other entity draws nothing here. The texture method mirrors that split:
 * it returns SmokeRenderer's smoke texture for smoke grenades and AtlasTexture's atlas location
 * for everything else.
 */
package ixtevan.ava.misc.renderers;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

import ixtevan.ava.entities.AVAEntities;
import ixtevan.ava.entities.throwables.SmokeGrenadeEntity;

/**
 * The renderer of every entity type of the mod: a smoke grenade draws its smoke, the others draw nothing.
 */
@OnlyIn(Dist.CLIENT)
public class AVAEntityRenderer<T extends Entity> extends EntityRenderer<T> {
    public AVAEntityRenderer(EntityRendererManager renderManager) {
        super(renderManager);
    }

    @Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffers, int light) {
        if (entity instanceof SmokeGrenadeEntity)
            SmokeRenderer.render((SmokeGrenadeEntity) entity, matrixStack);
    }

    @Override
    public ResourceLocation func_110775_a(T entity) {
        return entity instanceof SmokeGrenadeEntity ? SmokeRenderer.SMOKE : AtlasTexture.field_110575_b;
    }

    public static void registerAll() {
        // A type missing from this array gets no renderer from this class, so each new entity type
        // must be added here.
        for (EntityType<?> type : new EntityType<?>[]{AVAEntities.BULLET, AVAEntities.BINOCULAR_BULLET, AVAEntities.M67, AVAEntities.MK3A2,
                AVAEntities.M116A1, AVAEntities.M18, AVAEntities.AMMO_KIT, AVAEntities.FIRST_AID_KIT})
            register(type);
    }

    /**
     * This generic helper binds each wildcard type to a concrete T, so the constructor reference
     * matches the registry's factory type.
     */
    private static <T extends Entity> void register(EntityType<T> type) {
        // The constructor reference acts as the factory, giving each registered type its own
        // renderer built from the manager.
        RenderingRegistry.registerEntityRenderingHandler(type, AVAEntityRenderer::new);
    }
}
