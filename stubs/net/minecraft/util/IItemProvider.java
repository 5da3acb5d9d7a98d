// Stand-in for Minecraft's net.minecraft.util.IItemProvider (see stubs/README): only what the mod calls.
// Names to check against the real game: asItem.
package net.minecraft.util;

import net.minecraft.item.Item;

public interface IItemProvider {
    Item asItem();
}
