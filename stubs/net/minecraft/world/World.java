// Stand-in for Minecraft's net.minecraft.world.World (see stubs/README): only what the mod calls.
// Blocks by position (air where none is set), a tile entity for each block that has one, a list of entities ticked by
// tickEntities() (the game's order: last-tick position and rotation saved, ticksExisted raised, then tick; removed
// entities leave at the end), lookups that skip removed entities, block ray tracing through the crossed blocks, and
// sounds and particles recorded (not played) for tests to read.
// Stand-in helpers: getRecordedSounds, getRecordedParticles (records PlayedSound, SpawnedParticle; recordParticles),
// removeEntity (takes an entity out without removing it, for a player changing worlds), the protected
// World(type, isRemote, server) constructor, and the hooks onEntityAdded / onEntityRemoved.
// Names to check against the real game: getServer, getScoreboard, getDimension, getAllEntities, tickEntities,
// getEntitiesWithinAABB(Class, AxisAlignedBB, Predicate).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class World extends CapabilityProvider<World> implements IBlockReader {
    private static final AxisAlignedBB FULL_CUBE = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);

    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    private final Dimension dimension;
    @Nullable
    private final MinecraftServer server;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    private final Map<ChunkPos, Chunk> chunks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    /**
     * Each world here has its own scoreboard, whereas in the game every server world returns the
     * server's single scoreboard, so changes made through one dimension show in all of them.
     */
    private final Scoreboard scoreboard = new Scoreboard();
    private final List<PlayedSound> sounds = new ArrayList<>();
    private final List<SpawnedParticle> particles = new ArrayList<>();

    protected World(DimensionType type, boolean isRemote) {
        this(type, isRemote, null);
    }

    protected World(DimensionType type, boolean isRemote, @Nullable MinecraftServer serverIn) {
        super(World.class);
        this.dimension = new Dimension(type);
        this.field_72995_K = isRemote;
        this.server = serverIn;
        gatherCapabilities();
    }

    public boolean func_201670_d() {
        return field_72995_K;
    }

    public Dimension getDimension() {
        return dimension;
    }

    @Nullable
    public MinecraftServer getServer() {
        return server;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    // ---- blocks

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        // Every position without a set block reads as plain air here, including ones below or
        // above the build height, where the game's getBlockState gives void air instead.
        return blocks.getOrDefault(pos, Blocks.AIR.func_176223_P());
    }

    // Also makes the new block's tile entity, and drops the old one when the block changes.
    public boolean func_175656_a(BlockPos pos, BlockState state) {
        BlockState old = func_180495_p(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (old.getBlock() != state.getBlock()) {
            TileEntity te = tileEntities.remove(pos);
            if (te != null) te.remove();
        }
        if (state.hasTileEntity() && !tileEntities.containsKey(pos)) {
            TileEntity te = state.createTileEntity(this);
            if (te != null) {
                te.setWorldAndPos(this, pos);
                tileEntities.put(pos, te);
            }
        }
        return true;
    }

    // Breaks the block to air (the stand-in has no loot tables, so nothing drops).
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        return !func_180495_p(pos).isAir() && func_175656_a(pos, Blocks.AIR.func_176223_P());
    }

    @Nullable
    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public Chunk func_175726_f(BlockPos pos) {
        return chunks.computeIfAbsent(new ChunkPos(pos), p -> new Chunk(this, p));
    }

    // No solid block overlaps the entity's box.
    public boolean func_226669_j_(Entity entityIn) {
        AxisAlignedBB bb = entityIn.func_174813_aQ().grow(-1.0E-7D, -1.0E-7D, -1.0E-7D);
        for (int x = MathHelper.floor(bb.minX); x < Math.ceil(bb.maxX); x++)
            for (int y = MathHelper.floor(bb.field_72338_b); y < Math.ceil(bb.field_72337_e); y++)
                for (int z = MathHelper.floor(bb.minZ); z < Math.ceil(bb.maxZ); z++)
                    if (func_180495_p(new BlockPos(x, y, z)).func_185904_a().blocksMovement()) return false;
        return true;
    }

    // Steps through the blocks the segment crosses, in order, and returns the first hit; a miss carries the end point.
    public BlockRayTraceResult func_217299_a(RayTraceContext context) {
        Vec3d start = context.getStartVec(), end = context.getEndVec(), back = start.func_178788_d(end);
        BlockRayTraceResult miss = BlockRayTraceResult.createMiss(end, Direction.getFacingFromVector(back.field_72450_a, back.field_72448_b, back.field_72449_c), new BlockPos(end));
        if (start.equals(end)) return miss;
        double ex = MathHelper.lerp(-1.0E-7D, end.field_72450_a, start.field_72450_a), ey = MathHelper.lerp(-1.0E-7D, end.field_72448_b, start.field_72448_b), ez = MathHelper.lerp(-1.0E-7D, end.field_72449_c, start.field_72449_c);
        double sx = MathHelper.lerp(-1.0E-7D, start.field_72450_a, end.field_72450_a), sy = MathHelper.lerp(-1.0E-7D, start.field_72448_b, end.field_72448_b), sz = MathHelper.lerp(-1.0E-7D, start.field_72449_c, end.field_72449_c);
        int x = MathHelper.floor(sx), y = MathHelper.floor(sy), z = MathHelper.floor(sz);
        BlockRayTraceResult hit = traceBlock(start, end, new BlockPos(x, y, z));
        if (hit != null) return hit;
        double dx = ex - sx, dy = ey - sy, dz = ez - sz;
        int stepX = (int) Math.signum(dx), stepY = (int) Math.signum(dy), stepZ = (int) Math.signum(dz);
        double deltaX = stepX == 0 ? Double.MAX_VALUE : stepX / dx, deltaY = stepY == 0 ? Double.MAX_VALUE : stepY / dy, deltaZ = stepZ == 0 ? Double.MAX_VALUE : stepZ / dz;
        double tX = deltaX * (stepX > 0 ? 1.0D - MathHelper.frac(sx) : MathHelper.frac(sx));
        double tY = deltaY * (stepY > 0 ? 1.0D - MathHelper.frac(sy) : MathHelper.frac(sy));
        double tZ = deltaZ * (stepZ > 0 ? 1.0D - MathHelper.frac(sz) : MathHelper.frac(sz));
        while (tX <= 1.0D || tY <= 1.0D || tZ <= 1.0D) {
            if (tX < tY && tX < tZ) {
                x += stepX;
                tX += deltaX;
            } else if (tY < tZ && tY <= tX) {
                y += stepY;
                tY += deltaY;
            } else {
                z += stepZ;
                tZ += deltaZ;
            }
            hit = traceBlock(start, end, new BlockPos(x, y, z));
            if (hit != null) return hit;
        }
        return miss;
    }

    // A solid block is a full cube: a segment starting inside it hits at once, else where it enters.
    @Nullable
    private BlockRayTraceResult traceBlock(Vec3d start, Vec3d end, BlockPos pos) {
        if (!func_180495_p(pos).func_185904_a().blocksMovement()) return null;
        Vec3d dir = end.func_178788_d(start);
        if (dir.func_189985_c() < 1.0E-7D) return null;
        Vec3d inside = start.func_178787_e(dir.func_186678_a(0.001D));
        if (new AxisAlignedBB(pos).contains(inside)) {
            return new BlockRayTraceResult(inside, Direction.getFacingFromVector(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c).getOpposite(), pos, true);
        }
        return AxisAlignedBB.rayTrace(Collections.singletonList(FULL_CUBE), start, end, pos);
    }

    // ---- entities

    public boolean func_217376_c(Entity entityIn) {
        if (entityIn.field_70128_L) return false;
        for (Entity e : entities) {
            if (e == entityIn || !e.field_70128_L && e.func_110124_au().equals(entityIn.func_110124_au())) return false;
        }
        entities.add(entityIn);
        onEntityAdded(entityIn);
        return true;
    }

    public void removeEntity(Entity entityIn) {
        if (entities.remove(entityIn)) onEntityRemoved(entityIn);
    }

    protected void onEntityAdded(Entity entityIn) {
    }

    protected void onEntityRemoved(Entity entityIn) {
    }

    public void tickEntities() {
        // Every entity in the list gets its own tick call here, passengers included. The game
        // ticks only entities that ride nothing this way and updates each passenger through its
        // vehicle instead.
        for (Entity e : new ArrayList<>(entities)) {
            if (e.field_70128_L || !entities.contains(e)) continue;
            e.field_70142_S = e.func_226277_ct_();
            e.lastTickPosY = e.func_226278_cu_();
            e.field_70136_U = e.func_226281_cx_();
            e.field_70126_B = e.field_70177_z;
            e.field_70127_C = e.field_70125_A;
            ++e.field_70173_aa;
            e.func_70071_h_();
        }
        for (Entity e : new ArrayList<>(entities)) {
            if (e.field_70128_L) removeEntity(e);
        }
    }

    public List<Entity> getAllEntities() {
        return entities.stream().filter(e -> !e.field_70128_L).collect(Collectors.toList());
    }

    @Nullable
    public Entity func_73045_a(int id) {
        for (Entity e : entities) if (!e.field_70128_L && e.func_145782_y() == id) return e;
        return null;
    }

    public List<? extends PlayerEntity> func_217369_A() {
        List<PlayerEntity> players = new ArrayList<>();
        for (Entity e : entities) if (e instanceof PlayerEntity && !e.field_70128_L) players.add((PlayerEntity) e);
        return players;
    }

    public List<Entity> func_175674_a(@Nullable Entity entityIn, AxisAlignedBB boundingBox, @Nullable Predicate<? super Entity> predicate) {
        List<Entity> list = new ArrayList<>();
        for (Entity e : entities) {
            if (e != entityIn && !e.field_70128_L && e.func_174813_aQ().intersects(boundingBox) && (predicate == null || predicate.test(e))) list.add(e);
        }
        return list;
    }

    public List<Entity> func_72839_b(@Nullable Entity entityIn, AxisAlignedBB bb) {
        return func_175674_a(entityIn, bb, e -> !e.func_175149_v());
    }

    public <T extends Entity> List<T> func_225317_b(Class<? extends T> clazz, AxisAlignedBB aabb) {
        return getEntitiesWithinAABB(clazz, aabb, e -> !e.func_175149_v());
    }

    public <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> clazz, AxisAlignedBB aabb, @Nullable Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        for (Entity e : entities) {
            if (clazz.isInstance(e) && !e.field_70128_L && e.func_174813_aQ().intersects(aabb)) {
                T t = clazz.cast(e);
                if (filter == null || filter.test(t)) list.add(t);
            }
        }
        return list;
    }

    // ---- sounds and particles (recorded)

    public void func_184148_a(@Nullable PlayerEntity player, double x, double y, double z, SoundEvent soundIn, SoundCategory category, float volume, float pitch) {
        sounds.add(new PlayedSound(player, null, x, y, z, soundIn, category, volume, pitch));
    }

    public void func_217384_a(@Nullable PlayerEntity player, Entity entityIn, SoundEvent eventIn, SoundCategory categoryIn, float volume, float pitch) {
        sounds.add(new PlayedSound(player, entityIn, entityIn.func_226277_ct_(), entityIn.func_226278_cu_(), entityIn.func_226281_cx_(), eventIn, categoryIn, volume, pitch));
    }

    public void func_195594_a(IParticleData particleData, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // The call is recorded whichever side this world is on. In the game, a server world's
        // addParticle shows nothing, and only a client world spawns the particle.
        particles.add(new SpawnedParticle(particleData, x, y, z, 1, xSpeed, ySpeed, zSpeed, 0.0D));
    }

    protected void recordParticles(SpawnedParticle particle) {
        particles.add(particle);
    }

    public List<PlayedSound> getRecordedSounds() {
        return sounds;
    }

    public List<SpawnedParticle> getRecordedParticles() {
        return particles;
    }

    // A sound: 'except' is the player it is not sent to, 'entity' the one it follows (or null).
    public record PlayedSound(@Nullable PlayerEntity except, @Nullable Entity entity, double x, double y, double z,
                              SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }

    // Particles: dx/dy/dz are the speeds of addParticle, or the offsets of ServerWorld.spawnParticle (with its speed).
    public record SpawnedParticle(IParticleData data, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
    }
}
