/*
 * Defines "enableGlassDestroy": under the same func_197034_c(3) gate as its siblings, it stores a
 * boolean glass-destroyable flag in the WorldData capability of each ServerWorld and then sends
 * the listed players a notice.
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

public class SetGlassDestroyableCommand
{
    public static ArgumentBuilder<CommandSource, LiteralArgumentBuilder<CommandSource>> register(CommandDispatcher<CommandSource> dispatcher)
    {
        return Commands.func_197057_a("enableGlassDestroy")
                .requires(player -> player.func_197034_c(3))
                .then(Commands.func_197056_a("value", BoolArgumentType.bool()).executes(context ->
        {
            // Brigadier has already parsed and checked the argument, so only true or false reaches
            // this line.
            boolean enabled = BoolArgumentType.getBool(context, "value");
            // Each world keeps its own capability copy, so all of them are written to keep the
            // setting uniform.
            for(ServerWorld world : context.getSource().func_197028_i().func_212370_w())
            {
                WorldData.getCap(world).setGlassDestroyable(enabled);
            }
            for(PlayerEntity player : context.getSource().func_197023_e().func_217369_A())
            {
                // For example, value true gives "Server admin enabled bullets to break glass".
                player.func_145747_a(new StringTextComponent("Server admin" + (enabled ? " enabled" : " disabled") + " bullets to break glass"));
            }
            return 1;
        }));
    }
}
