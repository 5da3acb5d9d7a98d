// Stand-in for Minecraft's net.minecraft.network.NetworkManager (see stubs/README.md): one player's connection. The
// host's own client sits behind the local connection; what is sent to any connection is kept in order.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkManager {
    private static NetworkManager local;
    /** Stand-in: the host's client, which takes the packets sent over the local connection. */
    public static Consumer<IPacket<?>> clientReceiver;
    private ServerPlayerEntity player;
    private final boolean isLocal;
    /** Stand-in record of the messages sent to this connection's client. */
    public final List<Object> sent = new ArrayList<>();

    public NetworkManager(ServerPlayerEntity player, boolean isLocal) {
        this.player = player;
        this.isLocal = isLocal;
        if (isLocal) local = this;
    }

    public ServerPlayerEntity getPlayer() {
        return player;
    }

    public void sendPacket(IPacket<?> packet) {
        sent.add(packet);
        // The local client gets the packet at once on the calling thread, whereas the game sends
        // it through its network channel.
        if (isLocal && clientReceiver != null) clientReceiver.accept(packet);
    }

    /** Stand-in: a respawned player takes over the connection. */
    public void setPlayer(ServerPlayerEntity player) {
        this.player = player;
    }

    /** True for the connection of the integrated server's own client. */
    public boolean isLocalChannel() {
        return isLocal;
    }

    /** Stand-in: the client's connection to the server, null until a player of the host's client logged in. */
    public static NetworkManager getLocal() {
        return local;
    }
}
