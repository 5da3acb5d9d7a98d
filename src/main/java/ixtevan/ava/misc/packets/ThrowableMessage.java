/*
 * Drives a held ThrowableItem from the client with two booleans. hold pulls the pin; otherwise
 * toss chooses between a throw and a lob. On the server thread, the handler requires a living
 * sender holding a ThrowableItem. It then calls hold, or calls toss only when the stack's tag says
 * the pin was pulled, so a hold message must come first for the same stack.
 */
package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

import ixtevan.ava.items.throwables.ThrowableItem;

/**
 * Client to server: the held throwable's pin is pulled (hold), or it is thrown (toss false) or lobbed (toss true).
 */
public class ThrowableMessage
{
    /**
     * When true, toss is ignored entirely.
     */
    private boolean hold;
    private boolean toss;

    public ThrowableMessage(boolean hold, boolean toss)
    {
        this.hold = hold;
        this.toss = toss;
    }

    public static void encode(ThrowableMessage msg, PacketBuffer packetBuffer)
    {
        // hold is written first, then toss; decode reads them back in that order.
        packetBuffer.writeBoolean(msg.hold).writeBoolean(msg.toss);
    }

    public static ThrowableMessage decode(PacketBuffer packetBuffer)
    {
        return new ThrowableMessage(packetBuffer.readBoolean(), packetBuffer.readBoolean());
    }

    public static void handle(ThrowableMessage message, Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() ->
        {
            ServerPlayerEntity player = ctx.get().getSender();
            // A dead sender, or one holding anything else, ends the handler with no change.
            if (player == null || !player.func_70089_S() || !(player.func_184614_ca().func_77973_b() instanceof ThrowableItem))
                return;
            ItemStack stack = player.func_184614_ca();
            ThrowableItem item = (ThrowableItem) stack.func_77973_b();
            // A throw counts only after the server saw the pin pulled on this very stack.
            if (message.hold)
                item.hold(player.func_71121_q(), player, stack);
            else if (item.initTags(stack).func_74767_n("hold"))
                item.toss(player.func_71121_q(), player, stack, message.toss);
        });
        ctx.get().setPacketHandled(true);
    }
}
