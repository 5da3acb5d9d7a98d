// Stand-in for Minecraft's net.minecraft.block.Block (see stubs/README): only what the mod calls.
// A block has a single state (no properties). Names to check against the real game: getMaterial,
// asItem, Properties.hardnessAndResistance(float, float), Properties.getMaterial.
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> implements IItemProvider {
    protected final Material material;
    protected final float blockHardness;
    protected final float blockResistance;
    private final BlockState defaultState;

    public Block(Block.Properties properties) {
        this.material = properties.material;
        this.blockHardness = properties.hardness;
        this.blockResistance = properties.resistance;
        this.defaultState = new BlockState(this);
    }

    public final BlockState func_176223_P() {
        return defaultState;
    }

    public Material getMaterial() {
        return material;
    }

    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        return ActionResultType.PASS;
    }

    /**
     * Always false here, and createTileEntity always gives null. Forge's defaults give true and a
     * new tile entity for a block that implements ITileEntityProvider.
     */
    public boolean hasTileEntity(BlockState state) {
        return false;
    }

    @Nullable
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return null;
    }

    // The item made for this block by a BlockItem, or air.
    @Override
    public Item asItem() {
        return Item.BLOCK_TO_ITEM.getOrDefault(this, Items.field_190931_a);
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }

    public static class Properties {
        private final Material material;
        private float hardness;
        private float resistance;

        private Properties(Material materialIn) {
            this.material = materialIn;
        }

        public static Properties func_200945_a(Material materialIn) {
            return new Properties(materialIn);
        }

        public Properties hardnessAndResistance(float hardnessIn, float resistanceIn) {
            this.hardness = hardnessIn;
            this.resistance = Math.max(0.0F, resistanceIn);
            return this;
        }

        public Properties func_200943_b(float hardnessAndResistance) {
            return hardnessAndResistance(hardnessAndResistance, hardnessAndResistance);
        }
    }
}
