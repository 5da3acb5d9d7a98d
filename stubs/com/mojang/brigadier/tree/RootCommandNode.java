// Stand-in for Brigadier's com.mojang.brigadier.tree.RootCommandNode (see stubs/README): only what the mod calls.
package com.mojang.brigadier.tree;

import java.util.Map;

import com.mojang.brigadier.StringReader;

public class RootCommandNode<S> extends CommandNode<S>
{
    public RootCommandNode()
    {
        super(null, source -> true);
    }

    @Override
    public String getName()
    {
        return "";
    }

    @Override
    public boolean parse(StringReader reader, Map<String, Object> arguments)
    {
        return false;
    }
}
