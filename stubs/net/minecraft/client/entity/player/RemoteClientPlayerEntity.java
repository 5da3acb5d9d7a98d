// Stand-in for Minecraft's net.minecraft.client.entity.player.RemoteClientPlayerEntity (see stubs/README.md): the
// client's copy of another player.
package net.minecraft.client.entity.player;

import java.util.UUID;

import net.minecraft.client.world.ClientWorld;

public class RemoteClientPlayerEntity extends AbstractClientPlayerEntity {
    /**
     * Takes a name and UUID where the game takes a profile.
     */
    public RemoteClientPlayerEntity(ClientWorld world, String name, UUID uuid) {
        super(world, name, uuid);
    }
}
