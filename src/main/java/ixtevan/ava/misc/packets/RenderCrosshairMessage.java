/*
 * Carries one crosshair flag in either direction, with toServer telling the receiver which branch
 * to take. Toward the server, it sets the flag on the sender's PlayerAction capability. Toward the
 * client, it queues run through DistExecutor, which sets the same flag on the local player. Both
 * branches run on the main thread through enqueueWork, and a missing player on either side drops
 * the value.
 */
package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

import ixtevan.ava.misc.cap.PlayerAction;

/**
 * The player's own crosshair flag, the twin of RenderWorldCrosshairMessage's world flag.
 */
public class RenderCrosshairMessage
{
    /**
     * The flag stored in the capability on whichever side receives the message.
     */
    private boolean shouldRender;
    /**
     * Set by the sender: true for a client-to-server message, false for a server-to-client one.
     */
    private boolean toServer;

    public RenderCrosshairMessage(boolean shouldRender, boolean toServer)
    {
        this.shouldRender = shouldRender;
        this.toServer = toServer;
    }

    /**
     * Field order is part of the wire format: shouldRender first, then toServer.
     */
    public static void encode(RenderCrosshairMessage msg, PacketBuffer packetBuffer)
    {
        packetBuffer.writeBoolean(msg.shouldRender).writeBoolean(msg.toServer);
    }

    public static RenderCrosshairMessage decode(PacketBuffer packetBuffer)
    {
        // Arguments are read in the order encode wrote them, because Java evaluates them left to
        // right.
        return new RenderCrosshairMessage(packetBuffer.readBoolean(), packetBuffer.readBoolean());
    }

    public static void handle(RenderCrosshairMessage message, Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() ->
        {
            // If a message with this flag false reaches a dedicated server, it does nothing,
            // because DistExecutor only runs the client branch on the client.
            if (message.toServer)
            {
                // The flag is the sender's own, so no permission is needed, as for showCrossHair.
                ServerPlayerEntity player = ctx.get().getSender();
                if (player != null)
                {
                    PlayerAction.getCap(player).setShouldRenderCrosshair(message.shouldRender);
                }
            }
            else
            {
                // The nested supplier keeps run's client-only code from loading on a server.
                DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> run(message.shouldRender));
            }
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Client-only. Call it only through DistExecutor, never from common code.
     */
    @OnlyIn(Dist.CLIENT)
    public static void run(boolean shouldRender)
    {
        PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        // With no local player, the flag is dropped and not retried.
        if (player != null)
        {
            PlayerAction.getCap(player).setShouldRenderCrosshair(shouldRender);
        }
    }
}
