// Stand-in for Forge's net.minecraftforge.fml.network.NetworkHooks (see stubs/README.md).
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;

public class NetworkHooks {
    /** The spawn packet: the entity's type, id and place, plus its IEntityAdditionalSpawnData. */
    public static class SpawnEntity implements IPacket<Object> {
        public final Entity entity;
        public final PacketBuffer additionalData = new PacketBuffer();

        SpawnEntity(Entity entity) {
            this.entity = entity;
            if (entity instanceof IEntityAdditionalSpawnData data) data.writeSpawnData(additionalData);
        }
    }

    public static IPacket<?> getEntitySpawningPacket(Entity entity) {
        return new SpawnEntity(entity);
    }
}
