/*
 * Assembles one "ava" root literal from the subcommand builders and registers it, so each setting
 * is reached as a child, e.g. "ava enableFriendlyFire true".
 */
package ixtevan.ava.misc.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;

public class AVACommands
{
    public static void registerAll(CommandDispatcher<CommandSource> dispatcher)
    {
        // Each register call returns an unbuilt literal node, and chaining them with then makes
        // them siblings under "ava"; a new subcommand must be added to this chain to be reachable.
        LiteralArgumentBuilder<CommandSource> avaCommand =
                        Commands.func_197057_a("ava").then(SetShowCrosshairCommand.register(dispatcher))
                                .then(SetCrosshairServerCommand.register(dispatcher)).then(FriendlyFireCommand.register(dispatcher))
                                .then(ReducedFriendlyFireCommand.register(dispatcher)).then(SetGlassDestroyableCommand.register(dispatcher))
                                .then(SetMobDropsKitsCommand.register(dispatcher));

        dispatcher.register(avaCommand);
    }
}
