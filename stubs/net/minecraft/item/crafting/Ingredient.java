// Stand-in for Minecraft's net.minecraft.item.crafting.Ingredient (see stubs/README): only what the mod calls.
// Names to check against the real game: fromItems, test.
package net.minecraft.item.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;

public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;

    private Ingredient(Item[] items) {
        this.items = Arrays.asList(items);
    }

    public static Ingredient fromItems(IItemProvider... itemsIn) {
        return new Ingredient(Arrays.stream(itemsIn).map(IItemProvider::asItem).toArray(Item[]::new));
    }

    @Override
    public boolean test(ItemStack stack) {
        // An Ingredient of no items matches nothing here, whereas the game's matches an empty
        // stack.
        return stack != null && items.contains(stack.func_77973_b());
    }
}
