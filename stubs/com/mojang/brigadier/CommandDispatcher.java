// Stand-in for Brigadier's com.mojang.brigadier.CommandDispatcher (see stubs/README): only what the mod calls.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S>
{
    public static final SimpleCommandExceptionType UNKNOWN_COMMAND = new SimpleCommandExceptionType(new LiteralMessage("Unknown command"));
    public static final SimpleCommandExceptionType UNKNOWN_ARGUMENT = new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));
    public static final SimpleCommandExceptionType INCOMPLETE_COMMAND = new SimpleCommandExceptionType(new LiteralMessage("Incomplete command"));
    public static final SimpleCommandExceptionType EXPECTED_SEPARATOR = new SimpleCommandExceptionType(new LiteralMessage("Expected whitespace to end one argument, but found trailing data"));

    private final RootCommandNode<S> root;

    public CommandDispatcher()
    {
        this(new RootCommandNode<>());
    }

    public CommandDispatcher(RootCommandNode<S> root)
    {
        this.root = root;
    }

    public RootCommandNode<S> getRoot()
    {
        return root;
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command)
    {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /** Walks the input down the tree, token by token, and runs the command of the last node reached. */
    public int execute(String input, S source) throws CommandSyntaxException
    {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        while(reader.canRead())
        {
            if(node != root)
            {
                if(reader.peek() != ' ')
                    throw EXPECTED_SEPARATOR.createWithContext(reader);
                reader.skip();
            }
            int start = reader.getCursor();
            CommandNode<S> next = null;
            CommandSyntaxException error = null;
            // Literals are tried before arguments; nodes the source may not use are invisible.
            for(CommandNode<S> child : node.getChildren())
            {
                if(!child.canUse(source))
                    continue;
                reader.setCursor(start);
                try
                {
                    if(child.parse(reader, arguments))
                    {
                        if(reader.canRead() && reader.peek() != ' ')
                            throw EXPECTED_SEPARATOR.createWithContext(reader);
                        // The first child that parses is kept and never revisited, whereas
                        // Brigadier parses every candidate branch to its end and keeps the best
                        // one, so two sibling arguments that both accept a token can resolve
                        // differently here.
                        next = child;
                        break;
                    }
                }
                catch(CommandSyntaxException e)
                {
                    if(error == null)
                        error = e;
                }
            }
            if(next == null)
            {
                if(error != null)
                    throw error;
                reader.setCursor(start);
                throw (node == root ? UNKNOWN_COMMAND : UNKNOWN_ARGUMENT).createWithContext(reader);
            }
            node = next;
        }
        // Input that stops at a node without a command fails here with the stub's own "Incomplete
        // command", where Brigadier reports it as an unknown command.
        if(node.getCommand() == null)
            throw (node == root ? UNKNOWN_COMMAND : INCOMPLETE_COMMAND).createWithContext(reader);
        return node.getCommand().run(new CommandContext<>(source, input, arguments));
    }
}
