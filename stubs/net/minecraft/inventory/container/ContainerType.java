// Stand-in for Minecraft's net.minecraft.inventory.container.ContainerType (see stubs/README): only what the mod calls.
// Names to check against the real game: create.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class ContainerType<T extends Container> extends ForgeRegistryEntry<ContainerType<?>> {
    private final IFactory<T> factory;

    public ContainerType(IFactory<T> factory) {
        this.factory = factory;
    }

    public T create(int windowId, PlayerInventory inventory) {
        return factory.create(windowId, inventory);
    }

    public interface IFactory<T extends Container> {
        T create(int windowId, PlayerInventory inv);
    }
}
