// Stand-in for Brigadier's com.mojang.brigadier.builder.ArgumentBuilder (see stubs/README): only what the mod calls.
package com.mojang.brigadier.builder;

import java.util.Collection;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>>
{
    // Holds the children built so far (a root node only serves as their container).
    private final RootCommandNode<S> arguments = new RootCommandNode<>();
    private Command<S> command;
    private Predicate<S> requirement = source -> true;

    protected abstract T getThis();

    public T then(ArgumentBuilder<S, ?> argument)
    {
        return then(argument.build());
    }

    public T then(CommandNode<S> argument)
    {
        arguments.addChild(argument);
        return getThis();
    }

    public Collection<CommandNode<S>> getArguments()
    {
        return arguments.getChildren();
    }

    public T executes(Command<S> command)
    {
        this.command = command;
        return getThis();
    }

    public Command<S> getCommand()
    {
        return command;
    }

    public T requires(Predicate<S> requirement)
    {
        this.requirement = requirement;
        return getThis();
    }

    public Predicate<S> getRequirement()
    {
        return requirement;
    }

    public abstract CommandNode<S> build();

    /** Adds the children collected by then() to a freshly built node. */
    protected <N extends CommandNode<S>> N withArguments(N node)
    {
        for(CommandNode<S> child : getArguments())
            node.addChild(child);
        return node;
    }
}
