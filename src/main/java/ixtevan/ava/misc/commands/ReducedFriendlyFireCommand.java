/*
 * Defines "enableReducedAllyDamage": a boolean argument is copied into the reduced-friendly-fire
 * flag of each ServerWorld's WorldData capability, and then the listed players receive a notice
 * naming the new state.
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

public class ReducedFriendlyFireCommand
{
    public static ArgumentBuilder<CommandSource, LiteralArgumentBuilder<CommandSource>> register(CommandDispatcher<CommandSource> dispatcher)
    {
        // Only sources passing func_197034_c(3) can see or run this node, and a value other than
        // true or false fails at parse time.
        return Commands.func_197057_a("enableReducedAllyDamage")
                .requires(player -> player.func_197034_c(3))
                .then(Commands.func_197056_a("value", BoolArgumentType.bool()).executes(context ->
        {
            boolean enabled = BoolArgumentType.getBool(context, "value");
            // The flag is set on every world so it agrees wherever the WorldData capability is
            // read.
            for(ServerWorld world : context.getSource().func_197028_i().func_212370_w())
            {
                WorldData.getCap(world).setReducedFriendlyFire(enabled);
            }
            for(PlayerEntity player : context.getSource().func_197023_e().func_217369_A())
            {
                // For example, value false yields "Server admin disabled reduced ally damage".
                player.func_145747_a(new StringTextComponent("Server admin" + (enabled ? " enabled" : " disabled") + " reduced ally damage"));
            }
            return 1;
        }));
    }
}
