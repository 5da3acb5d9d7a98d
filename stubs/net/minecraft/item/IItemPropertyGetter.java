// Stand-in for Minecraft's net.minecraft.item.IItemPropertyGetter (see stubs/README): only what the mod calls.
// Names to check against the real game: call.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

@FunctionalInterface
public interface IItemPropertyGetter {
    float call(ItemStack stack, @Nullable World world, @Nullable LivingEntity entity);
}
