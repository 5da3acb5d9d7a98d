// Stand-in for Forge's net.minecraftforge.fml.network.PacketDistributor (see stubs/README.md): which connections a
// message goes to.
package net.minecraftforge.fml.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class PacketDistributor<T> {
    /**
     * Forge also offers further distributors, such as SERVER, DIMENSION, NEAR and TRACKING_ENTITY.
     */
    public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>(player -> List.of(player.get().field_71135_a.func_147298_b()));
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(v -> connections(ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v()));
    /** Players of the chunk's world see it (the stand-in keeps every chunk of a world in view). */
    public static final PacketDistributor<Chunk> TRACKING_CHUNK = new PacketDistributor<>(chunk -> connections(chunk.get().func_177412_p().func_217369_A()));

    private final Function<Supplier<T>, List<NetworkManager>> targets;

    private PacketDistributor(Function<Supplier<T>, List<NetworkManager>> targets) {
        this.targets = targets;
    }

    private static List<NetworkManager> connections(List<? extends PlayerEntity> players) {
        return players.stream().filter(p -> p instanceof ServerPlayerEntity).map(p -> ((ServerPlayerEntity) p).field_71135_a.func_147298_b()).collect(Collectors.toList());
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(() -> targets.apply(input));
    }

    public PacketTarget noArg() {
        return new PacketTarget(() -> targets.apply(null));
    }

    /**
     * Forge's PacketTarget sends packets itself, while this one only lists the connections and
     * works them out again on each getConnections call.
     */
    public static class PacketTarget {
        private final Supplier<List<NetworkManager>> connections;

        PacketTarget(Supplier<List<NetworkManager>> connections) {
            this.connections = connections;
        }

        public List<NetworkManager> getConnections() {
            return connections.get();
        }
    }
}
