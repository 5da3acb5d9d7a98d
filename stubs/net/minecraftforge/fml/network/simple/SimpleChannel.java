// Stand-in for Forge's net.minecraftforge.fml.network.simple.SimpleChannel (see stubs/README.md): each message is
// encoded to a PacketBuffer, decoded and handed to its handler on the receiving side with a Context.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class SimpleChannel {
    private record Codec<M>(int index, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Codec<?>> byClass = new HashMap<>();
    private final Map<Integer, Codec<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        Codec<M> codec = new Codec<>(index, encoder, decoder, messageConsumer);
        if (byIndex.put(index, codec) != null) throw new IllegalArgumentException("index " + index + " used twice on " + name);
        byClass.put(messageType, codec);
    }

    /**
     * Forge writes the buffer to a connection and decodes it later on the receiving side, but this
     * stub encodes, decodes and calls the handler at once on the calling thread, so the handler
     * has already run when a send method returns.
     */
    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkManager manager, NetworkDirection direction) {
        Codec<M> codec = (Codec<M>) byClass.get(message.getClass());
        if (codec == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        PacketBuffer buffer = new PacketBuffer();
        buffer.writeByte(codec.index);
        codec.encoder.accept(message, buffer);
        Codec<M> received = (Codec<M>) byIndex.get((int) buffer.readByte());
        M decoded = received.decoder.apply(buffer);
        if (direction == NetworkDirection.PLAY_TO_CLIENT) {
            manager.sent.add(decoded);
            if (!manager.isLocalChannel()) return; // no client of the host behind it
        }
        NetworkEvent.Context context = new NetworkEvent.Context(manager, direction);
        received.handler.accept(decoded, () -> context);
    }

    public <M> void sendToServer(M message) {
        deliver(message, NetworkManager.getLocal(), NetworkDirection.PLAY_TO_SERVER);
    }

    public <M> void sendTo(M message, NetworkManager manager, NetworkDirection direction) {
        deliver(message, manager, direction);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        for (NetworkManager manager : target.getConnections()) deliver(message, manager, NetworkDirection.PLAY_TO_CLIENT);
    }
}
