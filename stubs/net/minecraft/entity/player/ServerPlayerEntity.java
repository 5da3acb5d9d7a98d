// Stand-in for Minecraft's net.minecraft.entity.player.ServerPlayerEntity (see stubs/README): only what the mod calls.
// The operator level is set on the player (stand-in helper setPermissionLevel) instead of the server's ops list.
// openContainer tells the client through the connection with the game's SOpenWindowPacket.
// Names to check against the real game: server, getPermissionLevel, currentWindowId.
package net.minecraft.entity.player;

import java.util.OptionalInt;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.network.play.server.SOpenWindowPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public ServerPlayNetHandler field_71135_a;
    public final MinecraftServer server;
    private int permissionLevel;
    private int currentWindowId;

    public ServerPlayerEntity(MinecraftServer server, ServerWorld worldIn, String name, UUID uuid) {
        super(worldIn, name, uuid);
        this.server = server;
    }

    public ServerWorld func_71121_q() {
        return (ServerWorld) field_70170_p;
    }

    @Override
    public MinecraftServer func_184102_h() {
        return server;
    }

    public void setPermissionLevel(int level) {
        this.permissionLevel = level;
    }

    @Override
    public int getPermissionLevel() {
        return permissionLevel;
    }

    @Override
    public OptionalInt func_213829_a(@Nullable INamedContainerProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (field_71070_bA != null) closeScreen();
        currentWindowId = currentWindowId % 100 + 1;
        Container container = provider.createMenu(currentWindowId, field_71071_by, this);
        if (container == null) return OptionalInt.empty();
        if (field_71135_a != null) field_71135_a.sendPacket(new SOpenWindowPacket(container.windowId, container.getType(), provider.func_145748_c_()));
        field_71070_bA = container;
        return OptionalInt.of(currentWindowId);
    }
}
