/*
 * Defines "showCrossHair", a per-player toggle with no permission gate. It updates the running
 * player's PlayerAction capability and sends a RenderCrosshairMessage to that player's connection
 * alone, so only their client changes. Whether a crosshair actually shows can still depend on the
 * world flag set by enableCrossHair, which the second message points to.
 */
package ixtevan.ava.misc.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.fml.network.NetworkDirection;

import ixtevan.ava.misc.cap.PlayerAction;
import ixtevan.ava.misc.packets.AVAPackets;
import ixtevan.ava.misc.packets.RenderCrosshairMessage;

public class SetShowCrosshairCommand
{
    public static ArgumentBuilder<CommandSource, LiteralArgumentBuilder<CommandSource>> register(CommandDispatcher<CommandSource> dispatcher)
    {
        return Commands.func_197057_a("showCrossHair")
                .then(Commands.func_197056_a("value", BoolArgumentType.bool()).executes(context ->
        {
            boolean enabled = BoolArgumentType.getBool(context, "value");
            // The player comes from the command source; when the func_70089_S check below fails,
            // nothing is stored or sent, yet 1 is still returned.
            ServerPlayerEntity player = context.getSource().func_197035_h();
            if(player.func_70089_S())
            {
                PlayerAction.getCap(player).setShouldRenderCrosshair(enabled);
                // The message goes over the player's own connection with PLAY_TO_CLIENT, so the
                // client copy matches the server-side capability set just above.
                AVAPackets.INSTANCE.sendTo(new RenderCrosshairMessage(enabled, false), player.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
                player.func_145747_a(new StringTextComponent("you" + (enabled ? " enabled" : " disabled") + " gun crosshairs"));
                player.func_145747_a(new StringTextComponent("if enabled but it's not shown, it's probably server admin disabled the feature"));
            }
            return 1;
        }));
    }
}
