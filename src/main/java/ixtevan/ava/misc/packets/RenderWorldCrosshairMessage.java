/*
 * Carries a crosshair flag and a direction marker between server and client. encode and decode
 * define the wire form, and handle picks a branch by toServer: a server-bound message writes the
 * flag into each dimension's WorldData capability after a permission check on the sender, while a
 * client-bound one goes to run, which updates the capability of the client player's current world.
 */
package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

import ixtevan.ava.misc.cap.WorldData;

public class RenderWorldCrosshairMessage
{
    private boolean shouldRender;
    private boolean toServer;

    public RenderWorldCrosshairMessage(boolean shouldRender, boolean toServer)
    {
        this.shouldRender = shouldRender;
        this.toServer = toServer;
    }

    public static void encode(RenderWorldCrosshairMessage msg, PacketBuffer packetBuffer)
    {
        // On the wire, shouldRender comes first and toServer second; decode must read them in this
        // same order.
        packetBuffer.writeBoolean(msg.shouldRender).writeBoolean(msg.toServer);
    }

    public static RenderWorldCrosshairMessage decode(PacketBuffer packetBuffer)
    {
        // Java evaluates arguments left to right, so the first boolean read becomes shouldRender
        // and the second becomes toServer, mirroring encode.
        return new RenderWorldCrosshairMessage(packetBuffer.readBoolean(), packetBuffer.readBoolean());
    }

    public static void handle(RenderWorldCrosshairMessage message, Supplier<NetworkEvent.Context> ctx)
    {
        // enqueueWork defers the body from the network thread to the main thread, where worlds and
        // players may be touched.
        ctx.get().enqueueWork(() ->
        {
            if (message.toServer)
            {
                ServerPlayerEntity player = ctx.get().getSender();
                // A null sender or a missing server is checked before the func_197034_c(3) test,
                // so a sender that is missing or fails the test changes nothing.
                if(player != null && player.func_184102_h() != null && player.func_195051_bN().func_197034_c(3))
                {
                    for(DimensionType type : DimensionType.func_212681_b())
                    {
                        WorldData.getCap(player.func_184102_h().func_71218_a(type)).setShouldRenderCrosshair(message.shouldRender);
                    }
                }
            }
            else
            {
                // runWhenOn invokes run only on the client dist, and the nested supplier keeps the
                // client-only method from being reached elsewhere.
                DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> run(message.shouldRender));
            }
        });
        // The message is marked handled at once, even though the queued work may not have run yet.
        ctx.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    public static void run(boolean shouldRender)
    {
        PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        // The client player is null when no world is joined, and the update is then dropped.
        if(player != null)
        {
            WorldData.getCap(player.func_130014_f_()).setShouldRenderCrosshair(shouldRender);
        }
    }
}
