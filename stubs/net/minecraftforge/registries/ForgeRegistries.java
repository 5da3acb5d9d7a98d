// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries (see stubs/README.md).
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.SoundEvent;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(() -> Blocks.AIR);
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(() -> Items.field_190931_a);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(() -> null);
    /**
     * An unknown entity name gives null in this stub, whereas Forge's entity registry falls back
     * to the pig type.
     */
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>(() -> null);
    public static final IForgeRegistry<TileEntityType<?>> TILE_ENTITIES = new ForgeRegistry<>(() -> null);
    public static final IForgeRegistry<ContainerType<?>> CONTAINERS = new ForgeRegistry<>(() -> null);
}
