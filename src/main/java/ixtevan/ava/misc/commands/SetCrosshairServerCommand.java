/*
 * Defines "enableCrossHair", which stores a boolean crosshair flag in each ServerWorld's WorldData
 * capability, broadcasts a RenderWorldCrosshairMessage so clients update their own world
 * capability, and then notifies the listed players. The server and the clients each hold a copy of
 * the flag, so both the loop and the packet are needed to keep them in step.
 */
package ixtevan.ava.misc.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.PacketDistributor;

import ixtevan.ava.misc.cap.WorldData;
import ixtevan.ava.misc.packets.AVAPackets;
import ixtevan.ava.misc.packets.RenderWorldCrosshairMessage;

public class SetCrosshairServerCommand
{
    public static ArgumentBuilder<CommandSource, LiteralArgumentBuilder<CommandSource>> register(CommandDispatcher<CommandSource> dispatcher)
    {
        // The node is gated on func_197034_c(3) for the running source, and Brigadier rejects bad
        // boolean text.
        return Commands.func_197057_a("enableCrossHair")
                .requires(player -> player.func_197034_c(3))
                .then(Commands.func_197056_a("value", BoolArgumentType.bool()).executes(context ->
        {
            boolean enabled = BoolArgumentType.getBool(context, "value");
            for(ServerWorld world : context.getSource().func_197028_i().func_212370_w())
            {
                WorldData.getCap(world).setShouldRenderCrosshair(enabled);
            }
            // toServer is false, so each receiving client takes the client branch of
            // RenderWorldCrosshairMessage.handle; PacketDistributor.ALL sends the message to every
            // connected client.
            AVAPackets.INSTANCE.send(PacketDistributor.ALL.noArg(), new RenderWorldCrosshairMessage(enabled, false));
            for(PlayerEntity player : context.getSource().func_197023_e().func_217369_A())
            {
                player.func_145747_a(new StringTextComponent("Server admin" + (enabled ? " enabled" : " disabled") + " all players' gun crosshairs"));
            }
            return 1;
        }));
    }
}
