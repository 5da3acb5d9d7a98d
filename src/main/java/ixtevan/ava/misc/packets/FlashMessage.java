/*
 * Moves one int from server to client and stores it as the local player's flash duration in the
 * PlayerAction capability. The handler queues run on the main thread through DistExecutor, so
 * client classes are touched only on the client. run drops the value when no local player exists.
 */
package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

import ixtevan.ava.misc.cap.PlayerAction;

/**
 * Server to client: the local player is flashed for duration ticks.
 */
public class FlashMessage
{
    /**
     * Sent as a raw int, with no range check on either side.
     */
    private int duration;

    public FlashMessage(int duration)
    {
        this.duration = duration;
    }

    public static void encode(FlashMessage msg, PacketBuffer packetBuffer)
    {
        packetBuffer.writeInt(msg.duration);
    }

    public static FlashMessage decode(PacketBuffer packetBuffer)
    {
        return new FlashMessage(packetBuffer.readInt());
    }

    public static void handle(FlashMessage message, Supplier<NetworkEvent.Context> ctx)
    {
        // The nested supplier keeps the client-only reference inside a lambda that DistExecutor
        // calls only on the client.
        ctx.get().enqueueWork(() -> DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> run(message.duration)));
        ctx.get().setPacketHandled(true);
    }

    /**
     * Client-only. Call it only through DistExecutor, never from common code.
     */
    @OnlyIn(Dist.CLIENT)
    public static void run(int duration)
    {
        PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        // With no local player yet, the duration is silently dropped.
        if (player != null)
        {
            PlayerAction.getCap(player).setFlashDuration(duration);
        }
    }
}
