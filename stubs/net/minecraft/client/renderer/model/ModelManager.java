// Stand-in for Minecraft's net.minecraft.client.renderer.model.ModelManager (see stubs/README.md): only what the mod
// calls, plus the stand-in's loading (load). With no model files, every item's inventory model and every special
// model bakes to a plain model with one quad whose sprite is "<namespace>:item/<path>"; an unknown location gives the
// missing model. Names to check against the real game: getMissingModel, getAtlasTexture.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.Item;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

public class ModelManager {
    private final AtlasTexture blocks = new AtlasTexture();
    private final IBakedModel missing = plain(blocks.getSprite(AtlasTexture.MISSING));
    private Map<ResourceLocation, IBakedModel> models = new HashMap<>();

    /** getModel */
    public IBakedModel func_174953_a(ModelResourceLocation location) {
        return models.getOrDefault(location, missing);
    }

    public IBakedModel getMissingModel() {
        return missing;
    }

    public AtlasTexture getAtlasTexture(ResourceLocation location) {
        // Unlike the game, which keeps one atlas per location, this stub ignores the location and
        // always returns its single block atlas.
        return blocks;
    }

    /**
     * Stand-in for the game's resource reload: model registration, texture stitching and baking, each event posted on
     * the mod bus as Forge does.
     */
    public void load(Consumer<Event> modBus) {
        modBus.accept(new ModelRegistryEvent());
        Map<ResourceLocation, ResourceLocation> spriteOf = new HashMap<>();
        Set<ResourceLocation> locations = new LinkedHashSet<>();
        for (Item item : ForgeRegistries.ITEMS.getValues()) locations.add(new ModelResourceLocation(item.getRegistryName(), "inventory"));
        locations.addAll(ModelLoader.getSpecialModels());
        for (ResourceLocation location : locations) {
            String name = location.toString().split("#")[0];
            spriteOf.put(location, new ResourceLocation(name.replaceFirst(":", ":item/")));
        }
        Set<ResourceLocation> sprites = new LinkedHashSet<>(spriteOf.values());
        modBus.accept(new TextureStitchEvent.Pre(blocks, sprites));
        blocks.stitch(sprites);
        ModelLoader loader = new ModelLoader();
        Map<ResourceLocation, IBakedModel> baked = new HashMap<>();
        for (ResourceLocation location : locations) baked.put(location, plain(blocks.getSprite(spriteOf.get(location))));
        modBus.accept(new ModelBakeEvent(this, baked, loader));
        models = baked;
    }

    /** One 16x16 quad facing south at z = 0.5, its uv the whole sprite. */
    private static IBakedModel plain(TextureAtlasSprite sprite) {
        float[][] corners = {{0, 1, 0, 0}, {0, 0, 0, 1}, {1, 0, 1, 1}, {1, 1, 1, 0}};
        int[] data = new int[32];
        for (int i = 0; i < 4; i++) {
            float[] corner = corners[i];
            data[i * 8] = Float.floatToRawIntBits(corner[0]);
            data[i * 8 + 1] = Float.floatToRawIntBits(corner[1]);
            data[i * 8 + 2] = Float.floatToRawIntBits(0.5F);
            data[i * 8 + 3] = -1;
            data[i * 8 + 4] = Float.floatToRawIntBits(corner[2]);
            data[i * 8 + 5] = Float.floatToRawIntBits(corner[3]);
            data[i * 8 + 7] = 127 << 16;
        }
        List<BakedQuad> quads = new ArrayList<>();
        quads.add(new BakedQuad(data, -1, Direction.SOUTH, sprite, true));
        return new SimpleBakedModel(quads, sprite);
    }
}
