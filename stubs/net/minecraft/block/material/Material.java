// Stand-in for Minecraft's net.minecraft.block.material.Material (see stubs/README): only what the mod calls.
// Names to check against the real game: AIR, WATER, ROCK, IRON, isLiquid, isSolid, blocksMovement.
package net.minecraft.block.material;

public final class Material {
    public static final Material AIR = new Material(false, false, false);
    public static final Material WATER = new Material(true, false, false);
    public static final Material field_151592_s = new Material(false, true, true);
    public static final Material ROCK = new Material(false, true, true);
    public static final Material IRON = new Material(false, true, true);

    private final boolean liquid;
    private final boolean solid;
    private final boolean blocksMovement;

    public Material(boolean liquid, boolean solid, boolean blocksMovement) {
        this.liquid = liquid;
        this.solid = solid;
        this.blocksMovement = blocksMovement;
    }

    public boolean isLiquid() {
        return liquid;
    }

    public boolean isSolid() {
        return solid;
    }

    // Blocks of such a material are full cubes that stop movement and ray traces; the others have no shape.
    public boolean blocksMovement() {
        return blocksMovement;
    }
}
