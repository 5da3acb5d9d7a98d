// Stand-in for Minecraft's net.minecraft.item.Items (see stubs/README): only what the mod calls.
// Each constant is its own Item; leather armour is damageable (so it stacks to 1, with the game's durability), snowballs
// stack to 16, the rest to 64. Items whose real names srg-names.md does not give are named after their SRG field
// (names to check against the real game).
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;

public class Items {
    /**
     * These are plain Items, not the game's armour or snowball items, so they have no armour slot,
     * dye colour or throw.
     */
    public static final Item field_190931_a = register("air", new Item.Properties());
    public static final Item field_151016_H = register("gunpowder", new Item.Properties());
    public static final Item field_151024_Q = register("leather_helmet", new Item.Properties().func_200918_c(55));
    public static final Item field_151027_R = register("leather_chestplate", new Item.Properties().func_200918_c(80));
    public static final Item field_151026_S = register("leather_leggings", new Item.Properties().func_200918_c(75));
    public static final Item field_151021_T = register("leather_boots", new Item.Properties().func_200918_c(65));
    public static final Item field_151042_j = register("iron_ingot", new Item.Properties());
    public static final Item field_151074_bl = register("gold_nugget", new Item.Properties());
    public static final Item field_191525_da = register("iron_nugget", new Item.Properties());
    public static final Item field_151102_aT = register("sugar", new Item.Properties());
    public static final Item field_151114_aO = register("glowstone_dust", new Item.Properties());
    public static final Item field_151119_aD = register("clay_ball", new Item.Properties());
    public static final Item field_151126_ay = register("snowball", new Item.Properties().func_200917_a(16));
    public static final Item field_196112_bf = register("field_196112_bf", new Item.Properties());
    public static final Item field_196122_bk = register("field_196122_bk", new Item.Properties());
    public static final Item field_196126_bm = register("field_196126_bm", new Item.Properties());
    public static final Item field_221548_A = register("field_221548_a", new Item.Properties());
    public static final Item field_221770_cu = register("field_221770_cu", new Item.Properties());
    public static final Item field_221772_cv = register("field_221772_cv", new Item.Properties());
    public static final Item field_222069_lA = register("field_222069_la", new Item.Properties());
    public static final Item field_222081_ls = register("field_222081_ls", new Item.Properties());
    public static final Item field_222083_lx = register("field_222083_lx", new Item.Properties());
    public static final Item field_222085_ly = register("field_222085_ly", new Item.Properties());
    public static final Item field_222086_lz = register("field_222086_lz", new Item.Properties());

    private static Item register(String path, Item.Properties properties) {
        return new Item(properties).setRegistryName(new ResourceLocation("minecraft", path));
    }
}
