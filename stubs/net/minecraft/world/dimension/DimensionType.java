// Stand-in for Minecraft's net.minecraft.world.dimension.DimensionType (see stubs/README): only what the mod calls.
// The three vanilla dimensions. Names to check against the real game: THE_NETHER, THE_END.
package net.minecraft.world.dimension;

import java.util.Arrays;
import java.util.List;

public class DimensionType {
    public static final DimensionType field_223227_a_ = new DimensionType(0, "overworld");
    public static final DimensionType THE_NETHER = new DimensionType(-1, "the_nether");
    public static final DimensionType THE_END = new DimensionType(1, "the_end");
    private static final List<DimensionType> ALL = Arrays.asList(field_223227_a_, THE_NETHER, THE_END);

    private final String name;

    private DimensionType(int id, String name) {
        this.name = name;
    }

    /**
     * Always returns just these three types, whereas the game iterates the whole dimension type
     * registry, including dimensions that mods add.
     */
    public static Iterable<DimensionType> func_212681_b() {
        return ALL;
    }

    @Override
    public String toString() {
        return "DimensionType{minecraft:" + name + "}";
    }
}
