// Stand-in for Brigadier's com.mojang.brigadier.arguments.FloatArgumentType (see stubs/README): only what the mod calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.Dynamic2CommandExceptionType;

public class FloatArgumentType implements ArgumentType<Float>
{
    /**
     * TOO_LOW and TOO_HIGH are this stub's own types, while Brigadier's FloatArgumentType uses
     * CommandSyntaxException.BUILT_IN_EXCEPTIONS, so comparing getType() against those finds no
     * match here.
     */
    private static final Dynamic2CommandExceptionType TOO_LOW = new Dynamic2CommandExceptionType((found, min) -> new LiteralMessage("Float must not be less than " + min + ", found " + found));
    private static final Dynamic2CommandExceptionType TOO_HIGH = new Dynamic2CommandExceptionType((found, max) -> new LiteralMessage("Float must not be more than " + max + ", found " + found));

    private final float minimum;
    private final float maximum;

    private FloatArgumentType(float minimum, float maximum)
    {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static FloatArgumentType floatArg(float min, float max)
    {
        return new FloatArgumentType(min, max);
    }

    public static float getFloat(CommandContext<?> context, String name)
    {
        return context.getArgument(name, Float.class);
    }

    @Override
    public Float parse(StringReader reader) throws CommandSyntaxException
    {
        int start = reader.getCursor();
        float value = reader.readFloat();
        if(value < minimum || value > maximum)
        {
            reader.setCursor(start);
            throw (value < minimum ? TOO_LOW : TOO_HIGH).createWithContext(reader, value, value < minimum ? minimum : maximum);
        }
        return value;
    }
}
