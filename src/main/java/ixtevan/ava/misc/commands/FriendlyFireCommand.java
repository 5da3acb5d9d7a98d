/*
 * Defines the "enableFriendlyFire" subcommand, which takes a boolean, writes it into the WorldData
 * capability of each ServerWorld the loop yields, then tells the listed players about the change.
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

import ixtevan.ava.misc.cap.WorldData;

public class FriendlyFireCommand
{
    public static ArgumentBuilder<CommandSource, LiteralArgumentBuilder<CommandSource>> register(CommandDispatcher<CommandSource> dispatcher)
    {
        // The requires predicate blocks and hides this node for any source failing
        // func_197034_c(3), and Brigadier parses the boolean, so text other than true or false is
        // rejected before executes runs.
        return Commands.func_197057_a("enableFriendlyFire")
                .requires(player -> player.func_197034_c(3))
                .then(Commands.func_197056_a("value", BoolArgumentType.bool()).executes(context ->
        {
            boolean enabled = BoolArgumentType.getBool(context, "value");
            // The flag is stored per world, so every world is written; skipping one would leave
            // its capability on the old value.
            for(ServerWorld world : context.getSource().func_197028_i().func_212370_w())
            {
                WorldData.getCap(world).setFriendlyFire(enabled);
            }
            for(PlayerEntity player : context.getSource().func_197023_e().func_217369_A())
            {
                player.func_145747_a(new StringTextComponent("Server admin" + (enabled ? " enabled" : " disabled") + " friendly fire"));
            }
            // Returning 1 reports one successful run to the dispatcher.
            return 1;
        }));
    }
}
