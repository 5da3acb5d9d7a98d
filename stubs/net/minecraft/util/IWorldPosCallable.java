// Stand-in for Minecraft's net.minecraft.util.IWorldPosCallable (see stubs/README): only what the mod calls.
// Names to check against the real game: apply, applyOrElse.
package net.minecraft.util;

import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IWorldPosCallable {
    IWorldPosCallable field_221489_a = new IWorldPosCallable() {
        @Override
        public <T> Optional<T> apply(BiFunction<World, BlockPos, T> worldPosConsumer) {
            return Optional.empty();
        }
    };

    static IWorldPosCallable func_221488_a(World world, BlockPos pos) {
        return new IWorldPosCallable() {
            @Override
            public <T> Optional<T> apply(BiFunction<World, BlockPos, T> worldPosConsumer) {
                return Optional.of(worldPosConsumer.apply(world, pos));
            }
        };
    }

    <T> Optional<T> apply(BiFunction<World, BlockPos, T> worldPosConsumer);

    default <T> T applyOrElse(BiFunction<World, BlockPos, T> worldPosConsumer, T defaultValue) {
        return apply(worldPosConsumer).orElse(defaultValue);
    }
}
