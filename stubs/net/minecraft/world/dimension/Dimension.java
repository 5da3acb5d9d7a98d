// Stand-in for Minecraft's net.minecraft.world.dimension.Dimension (see stubs/README): only what the mod calls.
// Names to check against the real game: getType.
package net.minecraft.world.dimension;

/**
 * Concrete and built from the type alone here, while the game's Dimension is abstract and also
 * takes a world.
 */
public class Dimension {
    private final DimensionType type;

    public Dimension(DimensionType type) {
        this.type = type;
    }

    public DimensionType getType() {
        return type;
    }
}
