// Stand-in for Brigadier's com.mojang.brigadier.exceptions.CommandSyntaxException (see stubs/README): only what the mod calls.
// getMessage() is the bare message here (the real one appends the input position).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception
{
    private final CommandExceptionType type;
    private final Message message;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(CommandExceptionType type, Message message)
    {
        this(type, message, null, -1);
    }

    public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor)
    {
        super(message.getString());
        this.type = type;
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    public CommandExceptionType getType()
    {
        return type;
    }

    public Message getRawMessage()
    {
        return message;
    }

    public String getInput()
    {
        return input;
    }

    public int getCursor()
    {
        return cursor;
    }
}
