// Stand-in for Minecraft's net.minecraft.network.play.ServerPlayNetHandler (see stubs/README.md).
// Names to check against the real game: the field player and sendPacket (MCP names).
package net.minecraft.network.play;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;

public class ServerPlayNetHandler {
    private final MinecraftServer server;
    private final NetworkManager netManager;
    public ServerPlayerEntity player;

    public ServerPlayNetHandler(MinecraftServer server, NetworkManager netManager, ServerPlayerEntity player) {
        this.server = server;
        this.netManager = netManager;
        this.player = player;
    }

    public void sendPacket(IPacket<?> packet) {
        netManager.sendPacket(packet);
    }

    public NetworkManager func_147298_b() {
        return netManager;
    }
}
