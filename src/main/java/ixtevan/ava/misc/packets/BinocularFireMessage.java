/*
 * Carries no payload: encode writes nothing and decode builds an empty message, so the packet's
 * arrival is the whole signal. On the server thread the handler takes the sender's held stack and,
 * if its item is a Binocular, calls that item's fire method, which decides for itself whether a
 * shot happens.
 */
package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

import ixtevan.ava.items.miscs.Binocular;

/**
 * Client to server: attack was pressed with a binocular held; the server's binocular fires if it is aiming.
 */
public class BinocularFireMessage
{
    /**
     * Writes nothing, because the message type alone tells the server what happened.
     */
    public static void encode(BinocularFireMessage msg, PacketBuffer packetBuffer)
    {
    }

    public static BinocularFireMessage decode(PacketBuffer packetBuffer)
    {
        return new BinocularFireMessage();
    }

    public static void handle(BinocularFireMessage message, Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() ->
        {
            ServerPlayerEntity player = ctx.get().getSender();
            // A null sender falls back to the empty stack, whose item is no Binocular, so the
            // check below also keeps the null player from being used.
            ItemStack stack = player == null ? ItemStack.field_190927_a : player.func_184614_ca();
            if (stack.func_77973_b() instanceof Binocular)
            {
                ((Binocular) stack.func_77973_b()).fire(player.field_70170_p, player, stack);
            }
        });
        // Marked handled right away, while the queued work runs later on the main thread.
        ctx.get().setPacketHandled(true);
    }
}
