// Stand-in for Minecraft's net.minecraft.client.entity.player.ClientPlayerEntity (see stubs/README.md): the local player.
package net.minecraft.client.entity.player;

import java.util.UUID;

import net.minecraft.client.world.ClientWorld;

public class ClientPlayerEntity extends AbstractClientPlayerEntity {
    /**
     * Takes no game or connection, unlike the game's constructor.
     */
    public ClientPlayerEntity(ClientWorld world, String name, UUID uuid) {
        super(world, name, uuid);
    }
}
