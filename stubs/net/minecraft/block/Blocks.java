// Stand-in for Minecraft's net.minecraft.block.Blocks (see stubs/README): only what the mod calls.
// Names to check against the real game: AIR, STONE, GLASS.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;

public class Blocks {
    public static final Block AIR = register("air", Material.AIR, 0.0F);
    /**
     * Resistance here equals hardness, but the game gives stone and the redstone block 6.0.
     */
    public static final Block STONE = register("stone", Material.ROCK, 1.5F);
    public static final Block GLASS = register("glass", Material.field_151592_s, 0.3F);
    public static final Block field_150451_bX = register("redstone_block", Material.IRON, 5.0F);

    private static Block register(String path, Material material, float hardness) {
        return new Block(Block.Properties.func_200945_a(material).func_200943_b(hardness)).setRegistryName(new ResourceLocation("minecraft", path));
    }
}
