// Stand-in for Brigadier's com.mojang.brigadier.exceptions.DynamicCommandExceptionType (see stubs/README): only what the mod calls.
package com.mojang.brigadier.exceptions;

import java.util.function.Function;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.StringReader;

public class DynamicCommandExceptionType implements CommandExceptionType
{
    private final Function<Object, Message> function;

    public DynamicCommandExceptionType(Function<Object, Message> function)
    {
        this.function = function;
    }

    public CommandSyntaxException createWithContext(StringReader reader, Object arg)
    {
        return new CommandSyntaxException(this, function.apply(arg), reader.getString(), reader.getCursor());
    }
}
