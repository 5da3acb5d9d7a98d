// Stand-in for Minecraft's net.minecraft.client.gui.IHasContainer (see stubs/README.md). Name to check against the
// real game: getContainer.
package net.minecraft.client.gui;

import net.minecraft.inventory.container.Container;

public interface IHasContainer<T extends Container> {
    T getContainer();
}
