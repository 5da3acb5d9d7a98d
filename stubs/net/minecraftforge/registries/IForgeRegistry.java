// Stand-in for Forge's net.minecraftforge.registries.IForgeRegistry (see stubs/README.md).
package net.minecraftforge.registries;

import java.util.Collection;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V> {
    void register(V value);

    @SuppressWarnings("unchecked")
    void registerAll(V... values);

    /** The registry's default value (AIR for items and blocks) or null for an unknown name. */
    @Nullable
    V getValue(ResourceLocation key);

    Collection<V> getValues();
}
