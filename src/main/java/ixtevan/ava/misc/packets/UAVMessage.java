/*
 * Moves an entity id and a duration from server to client. On the client, the matching player in
 * the client world gets that duration stored as its UAV mark in the PlayerAction capability. The
 * handler queues run through DistExecutor on the main thread, so client classes stay unloaded on a
 * server. The id is looked up in the client world, so it must name the entity as the client knows
 * it.
 */
package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

import ixtevan.ava.misc.cap.PlayerAction;

/**
 * Server to client: the player with this entity id is marked for duration ticks.
 */
public class UAVMessage
{
    /**
     * An id with no entity, or one that is not a player, leaves nothing changed.
     */
    private int entityId;
    /**
     * Stored unchanged, with no range check in this class.
     */
    private int duration;

    public UAVMessage(int entityId, int duration)
    {
        this.entityId = entityId;
        this.duration = duration;
    }

    /**
     * Field order is part of the wire format: entityId first, then duration.
     */
    public static void encode(UAVMessage msg, PacketBuffer packetBuffer)
    {
        packetBuffer.writeInt(msg.entityId);
        packetBuffer.writeInt(msg.duration);
    }

    public static UAVMessage decode(PacketBuffer packetBuffer)
    {
        // Reads entityId and then duration, the order encode wrote them, since Java evaluates
        // arguments left to right.
        return new UAVMessage(packetBuffer.readInt(), packetBuffer.readInt());
    }

    public static void handle(UAVMessage message, Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() -> DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> run(message.entityId, message.duration)));
        ctx.get().setPacketHandled(true);
    }

    /**
     * Client-only. Call it only through DistExecutor, never from common code.
     */
    @OnlyIn(Dist.CLIENT)
    public static void run(int entityId, int duration)
    {
        ClientWorld world = Minecraft.func_71410_x().field_71441_e;
        // There is no client world outside a game, so the mark is dropped.
        if (world == null) return;
        Entity entity = world.func_73045_a(entityId);
        // instanceof also rejects a null result from the lookup.
        if (entity instanceof PlayerEntity)
        {
            // A null player only stores the value, so the client sends nothing back.
            PlayerAction.getCap((PlayerEntity) entity).setUAVDuration(null, duration);
        }
    }
}
