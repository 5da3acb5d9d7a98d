// Stand-in for Forge's net.minecraftforge.fml.client.registry.RenderingRegistry (see stubs/README.md): the entity
// renderer factories by type, read by EntityRendererManager (stand-in helper: getEntityRenderers).
package net.minecraftforge.fml.client.registry;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class RenderingRegistry {
    private static final Map<EntityType<?>, IRenderFactory<?>> entityRenderers = new HashMap<>();

    public static <T extends Entity> void registerEntityRenderingHandler(EntityType<T> type, IRenderFactory<? super T> factory) {
        entityRenderers.put(type, factory);
    }

    public static Map<EntityType<?>, IRenderFactory<?>> getEntityRenderers() {
        return Collections.unmodifiableMap(entityRenderers);
    }
}
