// Stand-in for Minecraft's net.minecraft.command.Commands (see stubs/README): only what the mod calls.
// Holds the server's Brigadier dispatcher, with no vanilla commands. handleCommand runs a line (a leading '/' is
// skipped) and, as the game does, tells the source a failure in red: the error, then for a parse error the input
// near the failure point followed by "<--[HERE]".
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

public class Commands {
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    public CommandDispatcher<CommandSource> func_197054_a() {
        return dispatcher;
    }

    public int func_197059_a(CommandSource source, String command) {
        if (command.startsWith("/")) command = command.substring(1);
        try {
            // The game parses first and posts Forge's CommandEvent, returning 1 without running
            // the command when a listener cancels it; this stub executes the line at once, so no
            // such event is posted.
            return dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.sendErrorMessage(new StringTextComponent(e.getRawMessage().getString()));
            if (e.getInput() != null && e.getCursor() >= 0) {
                int cursor = Math.min(e.getInput().length(), e.getCursor());
                ITextComponent context = new StringTextComponent("").applyTextStyle(TextFormatting.GRAY);
                if (cursor > 10) context.appendText("...");
                context.appendText(e.getInput().substring(Math.max(0, cursor - 10), cursor));
                if (cursor < e.getInput().length()) context.appendSibling(new StringTextComponent(e.getInput().substring(cursor)).applyTextStyle(TextFormatting.RED));
                context.appendSibling(new StringTextComponent("<--[HERE]").applyTextStyle(TextFormatting.RED));
                source.sendErrorMessage(context);
            }
        } catch (Exception e) {
            source.sendErrorMessage(new StringTextComponent("An unexpected error occurred trying to execute that command: "
                    + (e.getMessage() == null ? e.getClass().getName() : e.getMessage())));
        }
        return 0;
    }

    public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSource, T> func_197056_a(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }
}
