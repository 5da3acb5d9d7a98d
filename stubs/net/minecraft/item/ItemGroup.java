// Stand-in for Minecraft's net.minecraft.item.ItemGroup (see stubs/README): only what the mod calls.
// fill() lists every registered item's entries for this tab, as the creative screen does.
// Names to check against the real game: getPath, getIcon, fill.
package net.minecraft.item;

import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemGroup {
    private final String tabLabel;
    private ItemStack icon = ItemStack.field_190927_a;

    public ItemGroup(String label) {
        // Unlike the game, this constructor does not add the tab to the creative tab list or give
        // it an index.
        this.tabLabel = label;
    }

    public String getPath() {
        return tabLabel;
    }

    public ItemStack getIcon() {
        if (icon.func_190926_b()) icon = func_78016_d();
        return icon;
    }

    public abstract ItemStack func_78016_d();

    public void fill(NonNullList<ItemStack> items) {
        for (Item item : ForgeRegistries.ITEMS.getValues()) item.func_150895_a(this, items);
    }
}
