// Stand-in for Forge's net.minecraftforge.client.model.ModelLoader (see stubs/README.md): only what the mod calls.
// Special models are recorded and baked by ModelManager.load (stand-in helper: getSpecialModels).
package net.minecraftforge.client.model;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public final class ModelLoader {
    private static final Set<ResourceLocation> specialModels = new LinkedHashSet<>();
    private static ModelLoader instance;

    public ModelLoader() {
        instance = this;
    }

    public static ModelLoader instance() {
        return instance;
    }

    public static void addSpecialModel(ResourceLocation location) {
        specialModels.add(location);
    }

    public static Set<ResourceLocation> getSpecialModels() {
        return Collections.unmodifiableSet(specialModels);
    }
}
