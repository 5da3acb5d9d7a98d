// Stand-in for Brigadier's com.mojang.brigadier.tree.LiteralCommandNode (see stubs/README): only what the mod calls.
package com.mojang.brigadier.tree;

import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;

public class LiteralCommandNode<S> extends CommandNode<S>
{
    private final String literal;

    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement)
    {
        super(command, requirement);
        this.literal = literal;
    }

    @Override
    public String getName()
    {
        return literal;
    }

    @Override
    public boolean parse(StringReader reader, Map<String, Object> arguments)
    {
        // The whole token must equal the literal.
        String remaining = reader.getRemaining();
        int end = literal.length();
        // A mismatch gives false here, where Brigadier's literal node throws a
        // CommandSyntaxException.
        if(!remaining.startsWith(literal) || remaining.length() > end && remaining.charAt(end) != ' ')
            return false;
        reader.setCursor(reader.getCursor() + end);
        return true;
    }
}
