// Stand-in for Brigadier's com.mojang.brigadier.StringReader (see stubs/README): only what the mod calls.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class StringReader
{
    private static final SimpleCommandExceptionType EXPECTED_BOOL = new SimpleCommandExceptionType(new LiteralMessage("Expected boolean"));
    private static final DynamicCommandExceptionType INVALID_BOOL = new DynamicCommandExceptionType(found -> new LiteralMessage("Invalid boolean, expected true or false but found '" + found + "'"));
    private static final SimpleCommandExceptionType EXPECTED_FLOAT = new SimpleCommandExceptionType(new LiteralMessage("Expected float"));
    private static final DynamicCommandExceptionType INVALID_FLOAT = new DynamicCommandExceptionType(found -> new LiteralMessage("Invalid float '" + found + "'"));

    private final String string;
    private int cursor;

    public StringReader(String string)
    {
        this.string = string;
    }

    public String getString()
    {
        return string;
    }

    public int getCursor()
    {
        return cursor;
    }

    public void setCursor(int cursor)
    {
        this.cursor = cursor;
    }

    public String getRemaining()
    {
        return string.substring(cursor);
    }

    public boolean canRead(int length)
    {
        return cursor + length <= string.length();
    }

    public boolean canRead()
    {
        return canRead(1);
    }

    public char peek()
    {
        return string.charAt(cursor);
    }

    public void skip()
    {
        cursor++;
    }

    public static boolean isAllowedInUnquotedString(char c)
    {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
    }

    /** Reads one token of letters, digits and _-.+ */
    public String readUnquotedString()
    {
        int start = cursor;
        while(canRead() && isAllowedInUnquotedString(peek()))
            skip();
        return string.substring(start, cursor);
    }

    public boolean readBoolean() throws CommandSyntaxException
    {
        int start = cursor;
        // Only unquoted text is read here, so a quoted "true" fails. Brigadier's readBoolean reads
        // through readString, which also accepts quoted strings.
        String value = readUnquotedString();
        if(value.isEmpty())
            throw EXPECTED_BOOL.createWithContext(this);
        if(value.equals("true"))
            return true;
        if(value.equals("false"))
            return false;
        cursor = start;
        throw INVALID_BOOL.createWithContext(this, value);
    }

    public float readFloat() throws CommandSyntaxException
    {
        int start = cursor;
        while(canRead() && (Character.isDigit(peek()) || peek() == '.' || peek() == '-'))
            skip();
        String number = string.substring(start, cursor);
        if(number.isEmpty())
            throw EXPECTED_FLOAT.createWithContext(this);
        try
        {
            return Float.parseFloat(number);
        }
        catch(NumberFormatException e)
        {
            cursor = start;
            throw INVALID_FLOAT.createWithContext(this, number);
        }
    }
}
