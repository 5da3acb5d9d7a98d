/*
 * Defines "setMobDropKitChance", which writes a float chance into the WorldData capability of each
 * ServerWorld; unlike the boolean subcommands, it sends no notice to players.
 */
package ixtevan.ava.misc.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.world.server.ServerWorld;

import ixtevan.ava.misc.cap.WorldData;

public class SetMobDropsKitsCommand
{
    public static ArgumentBuilder<CommandSource, LiteralArgumentBuilder<CommandSource>> register(CommandDispatcher<CommandSource> dispatcher)
    {
        return Commands.func_197057_a("setMobDropKitChance")
                .requires(player -> player.func_197034_c(3))
                .then(Commands.func_197056_a("value", FloatArgumentType.floatArg(0, 1)).executes(context ->
        {
            float chance = FloatArgumentType.getFloat(context, "value");
            for(ServerWorld world : context.getSource().func_197028_i().func_212370_w())
            {
                WorldData.getCap(world).setMobDropsKitsChance(chance);
            }
            return 1;
        }));
    }
}
