// Stand-in for Brigadier's com.mojang.brigadier.tree.CommandNode (see stubs/README): only what the mod calls.
package com.mojang.brigadier.tree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public abstract class CommandNode<S>
{
    private final Map<String, CommandNode<S>> literals = new LinkedHashMap<>();
    private final Map<String, CommandNode<S>> arguments = new LinkedHashMap<>();
    private final Predicate<S> requirement;
    private Command<S> command;

    protected CommandNode(Command<S> command, Predicate<S> requirement)
    {
        this.command = command;
        this.requirement = requirement;
    }

    public abstract String getName();

    /** Reads this node's token at the reader's cursor: false when a literal does not match; throws on a bad argument value. */
    public abstract boolean parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException;

    public Command<S> getCommand()
    {
        return command;
    }

    public boolean canUse(S source)
    {
        return requirement.test(source);
    }

    /** The children, literals first. */
    public Collection<CommandNode<S>> getChildren()
    {
        List<CommandNode<S>> children = new ArrayList<>(literals.values());
        children.addAll(arguments.values());
        return children;
    }

    public CommandNode<S> getChild(String name)
    {
        return literals.containsKey(name) ? literals.get(name) : arguments.get(name);
    }

    /** Adds a child; one of the same name is merged into the existing node. */
    public void addChild(CommandNode<S> node)
    {
        // A RootCommandNode is not refused here, while Brigadier throws. A literal and an argument
        // with one name also stay two children here, where Brigadier's single map by name merges
        // them.
        Map<String, CommandNode<S>> map = node instanceof LiteralCommandNode ? literals : arguments;
        CommandNode<S> existing = map.get(node.getName());
        if(existing == null)
        {
            map.put(node.getName(), node);
            return;
        }
        if(node.getCommand() != null)
            existing.command = node.getCommand();
        for(CommandNode<S> child : node.getChildren())
            existing.addChild(child);
    }
}
