// Stand-in for Minecraft's net.minecraft.client.world.ClientWorld (see stubs/README.md): the client's world (isRemote),
// holding the client copies of entities under the server's entity ids. Ticking and entity lookups are World's.
// Names to check against the real game: addPlayer, addEntity, removeEntityFromWorld.
package net.minecraft.client.world;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

public class ClientWorld extends World {
    public ClientWorld(DimensionType type) {
        super(type, true);
    }

    public void addPlayer(int entityId, AbstractClientPlayerEntity player) {
        addEntity(entityId, player);
    }

    /**
     * The game's version first removes any entity already under that id; this stub adds without
     * removing it.
     */
    public void addEntity(int entityId, Entity entity) {
        entity.setEntityId(entityId);
        func_217376_c(entity);
    }

    public void removeEntityFromWorld(int entityId) {
        Entity entity = func_73045_a(entityId);
        if (entity != null) {
            entity.func_70106_y();
            removeEntity(entity);
        }
    }
}
