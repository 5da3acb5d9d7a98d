// Stand-in for Minecraft's net.minecraft.server.management.PlayerList (see stubs/README): only what the mod calls.
// Stand-in helpers addPlayer / removePlayer put a player in (or take it out of) the list and its world; the host
// makes the connection and posts the login event.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayerEntity> players = new ArrayList<>();

    public PlayerList(MinecraftServer serverIn) {
        this.server = serverIn;
    }

    public List<ServerPlayerEntity> func_181057_v() {
        return players;
    }

    public void addPlayer(ServerPlayerEntity player) {
        players.add(player);
        player.func_71121_q().func_217376_c(player);
    }

    public void removePlayer(ServerPlayerEntity player) {
        players.remove(player);
        player.func_71121_q().removeEntity(player);
    }
}
