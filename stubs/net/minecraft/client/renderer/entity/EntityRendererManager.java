// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRendererManager (see stubs/README.md): only what
// the mod and the stand-in call. Renderers come from RenderingRegistry's factories, players get a PlayerRenderer by
// skin type; an entity type with no renderer fails, as in the game. Names to check against the real game: getRenderer,
// setCameraOrientation, renderEntityStatic.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.Quaternion;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class EntityRendererManager {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final Map<String, PlayerRenderer> skinMap = new HashMap<>();
    private Quaternion cameraOrientation = new Quaternion(0, 0, 0, 1);

    public EntityRendererManager() {
        skinMap.put("default", new PlayerRenderer(this));
        skinMap.put("slim", new PlayerRenderer(this, true));
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        // An unknown skin type gives null here, while the game falls back to its default
        // PlayerRenderer.
        if (entity instanceof AbstractClientPlayerEntity)
            return (EntityRenderer<? super T>) skinMap.get(((AbstractClientPlayerEntity) entity).func_175154_l());
        // Renderers are built on first request and an unregistered type throws; the game builds
        // them all up front and returns null for a missing one.
        return (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.getType(), type -> {
            IRenderFactory<?> factory = RenderingRegistry.getEntityRenderers().get(type);
            if (factory == null) throw new IllegalStateException("no renderer for entity type " + type.getRegistryName());
            return factory.createRenderFor(this);
        });
    }

    /** getCameraOrientation */
    public Quaternion func_229098_b_() {
        return cameraOrientation;
    }

    public void setCameraOrientation(Quaternion orientation) {
        cameraOrientation = orientation;
    }

    /** Draws the entity at (x, y, z) relative to the camera. */
    public <E extends Entity> void renderEntityStatic(E entity, double x, double y, double z, float yaw, float partialTicks, MatrixStack matrixStack,
                                                      IRenderTypeBuffer buffers, int light) {
        // Only the entity itself is drawn; the game also applies the renderer's offset and draws
        // fire, shadow and debug hitbox here.
        EntityRenderer<? super E> renderer = getRenderer(entity);
        matrixStack.func_227860_a_();
        matrixStack.func_227861_a_(x, y, z);
        renderer.func_225623_a_(entity, yaw, partialTicks, matrixStack, buffers, light);
        matrixStack.func_227865_b_();
    }
}
