// Stand-in for Minecraft's net.minecraft.entity.player.ServerPlayerEntity (see stubs/README): only what the mod calls.
// The operator level is set on the player (stand-in helper setPermissionLevel) instead of the server's ops list.
// openContainer tells the client through the connection with the game's SOpenWindowPacket.
// Changed inventory slots are sent to the client at the start of each tick (SSetSlotPacket, window -2).
// Names to check against the real game: server, getPermissionLevel, currentWindowId, sendContainerToPlayer.
package net.minecraft.entity.player;

import java.util.OptionalInt;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.network.play.server.SOpenWindowPacket;
import net.minecraft.network.play.server.SSetSlotPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.NonNullList;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public ServerPlayNetHandler field_71135_a;
    public final MinecraftServer server;
    private int permissionLevel;
    private int currentWindowId;
    private final NonNullList<ItemStack> sentSlots = NonNullList.withSize(41, ItemStack.field_190927_a);

    public ServerPlayerEntity(MinecraftServer server, ServerWorld worldIn, String name, UUID uuid) {
        super(worldIn, name, uuid);
        this.server = server;
    }

    // The game's tick (detectAndSendChanges) runs before the player's own: each inventory slot that changed since it
    // was last sent goes to the client with SSetSlotPacket.
    @Override
    public void func_70071_h_() {
        for (int i = 0; i < field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = field_71071_by.func_70301_a(i);
            if (ItemStack.areItemStacksEqual(sentSlots.get(i), stack)) continue;
            sentSlots.set(i, stack.copy());
            if (field_71135_a != null) field_71135_a.sendPacket(new SSetSlotPacket(-2, i, stack));
        }
        super.func_70071_h_();
    }

    // A new client player (dimension change) has an empty inventory: every slot is sent again on the next tick.
    public void sendContainerToPlayer() {
        for (int i = 0; i < sentSlots.size(); i++) sentSlots.set(i, ItemStack.field_190927_a);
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
        // Closing here sends no close packet to the client, unlike the game's server player.
        if (field_71070_bA != null) closeScreen();
        currentWindowId = currentWindowId % 100 + 1;
        Container container = provider.createMenu(currentWindowId, field_71071_by, this);
        if (container == null) return OptionalInt.empty();
        if (field_71135_a != null) field_71135_a.sendPacket(new SOpenWindowPacket(container.windowId, container.getType(), provider.func_145748_c_()));
        // The game also adds the player as the container's listener and posts Forge's
        // PlayerContainerEvent.Open here; this stub does neither.
        field_71070_bA = container;
        return OptionalInt.of(currentWindowId);
    }
}
