// Stand-in for Minecraft's net.minecraft.world.server.ServerWorld (see stubs/README): only what the mod calls.
// Shares the server's scoreboard. Entity tracking as the game does it through each player's connection: an entity
// added is sent to the world's players with its own spawn packet, an entity leaving with SDestroyEntitiesPacket, and a
// player added gets the spawn packets of the entities already there (players themselves are the host's part).
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SDestroyEntitiesPacket;
import net.minecraft.particles.IParticleData;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

public class ServerWorld extends World {
    public ServerWorld(MinecraftServer serverIn, DimensionType dimType) {
        super(dimType, false, serverIn);
    }

    @Override
    public Scoreboard getScoreboard() {
        return getServer().getScoreboard();
    }

    @Nullable
    public Entity func_217461_a(UUID uniqueId) {
        for (Entity e : entities) if (!e.field_70128_L && e.func_110124_au().equals(uniqueId)) return e;
        return null;
    }

    @Override
    public List<ServerPlayerEntity> func_217369_A() {
        List<ServerPlayerEntity> players = new ArrayList<>();
        for (Entity e : entities) if (e instanceof ServerPlayerEntity && !e.field_70128_L) players.add((ServerPlayerEntity) e);
        return players;
    }

    // Recorded; returns the number of players within 32 blocks, to whom the game sends the particles.
    public <T extends IParticleData> int func_195598_a(T type, double posX, double posY, double posZ, int particleCount, double xOffset, double yOffset, double zOffset, double speed) {
        recordParticles(new SpawnedParticle(type, posX, posY, posZ, particleCount, xOffset, yOffset, zOffset, speed));
        int players = 0;
        for (ServerPlayerEntity player : func_217369_A()) if (player.getDistanceSq(posX, posY, posZ) < 32.0D * 32.0D) players++;
        return players;
    }

    @Override
    protected void onEntityAdded(Entity entityIn) {
        // Sends to every player in the world whatever the distance, whereas the game's tracker
        // limits this to each entity type's tracking range and also keeps sending position,
        // metadata and movement updates.
        if (entityIn instanceof ServerPlayerEntity) {
            for (Entity e : new ArrayList<>(entities)) {
                if (!(e instanceof PlayerEntity) && !e.field_70128_L) send((ServerPlayerEntity) entityIn, e.func_213297_N());
            }
        } else if (!(entityIn instanceof PlayerEntity)) {
            IPacket<?> packet = entityIn.func_213297_N();
            for (ServerPlayerEntity player : func_217369_A()) send(player, packet);
        }
    }

    @Override
    protected void onEntityRemoved(Entity entityIn) {
        if (entityIn instanceof PlayerEntity) return;
        SDestroyEntitiesPacket packet = new SDestroyEntitiesPacket(entityIn.func_145782_y());
        for (ServerPlayerEntity player : func_217369_A()) send(player, packet);
    }

    private static void send(ServerPlayerEntity player, @Nullable IPacket<?> packet) {
        if (player.field_71135_a != null && packet != null) player.field_71135_a.sendPacket(packet);
    }
}
