// Stand-in for Minecraft's net.minecraft.entity.EntityType (see stubs/README): only what the mod calls.
// Names to check against the real game: PLAYER, ZOMBIE, ITEM, create(World), getWidth, getHeight, getTranslationKey.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    public static final EntityType<PlayerEntity> PLAYER = vanilla("player", Builder.<PlayerEntity>func_220322_a((type, world) -> null, EntityClassification.MISC).func_220321_a(0.6F, 1.8F));
    public static final EntityType<ZombieEntity> ZOMBIE = vanilla("zombie", Builder.<ZombieEntity>func_220322_a(ZombieEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F));
    public static final EntityType<ItemEntity> ITEM = vanilla("item", Builder.<ItemEntity>func_220322_a(ItemEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F));

    private final IFactory<T> factory;
    private final EntityClassification classification;
    private final float width;
    private final float height;
    private final String id;

    public EntityType(IFactory<T> factoryIn, EntityClassification classificationIn, float width, float height, String id) {
        this.factory = factoryIn;
        this.classification = classificationIn;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    private static <T extends Entity> EntityType<T> vanilla(String id, Builder<T> builder) {
        EntityType<T> type = builder.func_206830_a(id);
        // The game also puts each vanilla type in the entity type registry; this stub only sets
        // the registry name and registers nothing.
        type.setRegistryName(new ResourceLocation("minecraft", id));
        return type;
    }

    // A new entity of this type from its factory (null for players, which the game makes otherwise).
    @Nullable
    public T create(World worldIn) {
        return factory.create(this, worldIn);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public String getTranslationKey() {
        ResourceLocation name = getRegistryName();
        return "entity." + (name == null ? "minecraft." + id : name.getNamespace() + "." + name.getPath());
    }

    @Override
    public String toString() {
        return getTranslationKey();
    }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private final EntityClassification classification;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(IFactory<T> factoryIn, EntityClassification classificationIn) {
            this.factory = factoryIn;
            this.classification = classificationIn;
        }

        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factoryIn, EntityClassification classificationIn) {
            return new Builder<>(factoryIn, classificationIn);
        }

        public Builder<T> func_220321_a(float widthIn, float heightIn) {
            this.width = widthIn;
            this.height = heightIn;
            return this;
        }

        public EntityType<T> func_206830_a(String id) {
            return new EntityType<>(factory, classification, width, height, id);
        }
    }
}
