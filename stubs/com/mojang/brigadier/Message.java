// Stand-in for Brigadier's com.mojang.brigadier.Message (see stubs/README): only what the mod calls.
package com.mojang.brigadier;

public interface Message
{
    String getString();
}
