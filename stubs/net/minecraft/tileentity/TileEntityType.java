// Stand-in for Minecraft's net.minecraft.tileentity.TileEntityType (see stubs/README): only what the mod calls.
// The data fixer type of build() is an Object here (the stand-in has no DataFixerUpper): pass null, as the mod does.
// Names to check against the real game: create.
package net.minecraft.tileentity;

import java.util.Set;
import java.util.function.Supplier;

import com.google.common.collect.ImmutableSet;

import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class TileEntityType<T extends TileEntity> extends ForgeRegistryEntry<TileEntityType<?>> {
    private final Supplier<? extends T> factory;
    private final Set<Block> validBlocks;

    /**
     * The data fixer type is dropped; the game keeps it.
     */
    public TileEntityType(Supplier<? extends T> factoryIn, Set<Block> validBlocksIn, Object dataFixerType) {
        this.factory = factoryIn;
        this.validBlocks = validBlocksIn;
    }

    public T create() {
        return factory.get();
    }

    public static final class Builder<T extends TileEntity> {
        private final Supplier<? extends T> factory;
        private final Set<Block> blocks;

        private Builder(Supplier<? extends T> factoryIn, Set<Block> validBlocks) {
            this.factory = factoryIn;
            this.blocks = validBlocks;
        }

        public static <T extends TileEntity> Builder<T> func_223042_a(Supplier<? extends T> factoryIn, Block... validBlocks) {
            return new Builder<>(factoryIn, ImmutableSet.copyOf(validBlocks));
        }

        public TileEntityType<T> func_206865_a(Object datafixerType) {
            return new TileEntityType<>(factory, blocks, datafixerType);
        }
    }
}
