// Stand-in for Minecraft's net.minecraft.client.renderer.model.ItemOverrideList (see stubs/README.md): no overrides.
package net.minecraft.client.renderer.model;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemOverrideList {
    /** EMPTY */
    public static final ItemOverrideList field_188022_a = new ItemOverrideList();

    public ItemOverrideList() {
    }

    /** getModelWithOverrides */
    @Nullable
    public IBakedModel func_209581_a(IBakedModel model, ItemStack stack, @Nullable World world, @Nullable LivingEntity entity) {
        // Returns the model unchanged, as the game's empty list does, because this stub holds no
        // overrides.
        return model;
    }
}
