// Stand-in for Minecraft's net.minecraft.world.chunk.Chunk (see stubs/README): only what the mod calls.
// Only a world and a position: the blocks stay in the world. Names to check against the real game: func_177412_p
// (getWorld, not in srg-names.md), getPos.
package net.minecraft.world.chunk;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;

public class Chunk {
    private final World world;
    private final ChunkPos pos;

    public Chunk(World worldIn, ChunkPos posIn) {
        this.world = worldIn;
        this.pos = posIn;
    }

    public World func_177412_p() {
        return world;
    }

    public ChunkPos getPos() {
        return pos;
    }
}
