// Stand-in for Minecraft's net.minecraft.command.ICommandSource (see stubs/README): only what the mod calls.
// Names to check against the real game: shouldReceiveErrors.
package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;

/**
 * The game's interface also declares shouldReceiveFeedback and allowLogging.
 */
public interface ICommandSource {
    void func_145747_a(ITextComponent component);

    boolean shouldReceiveErrors();
}
