// Stand-in for Minecraft's net.minecraft.util.text.ITextComponent (see stubs/README): only what the mod calls.
// getString() is Brigadier's Message method, as in the game; func_150260_c is srg-names.md part 2's uncertain
// name for it. Names to check against the real game: func_150260_c, getUnformattedComponentText, appendSibling,
// appendText, applyTextStyle.
package net.minecraft.util.text;

import com.mojang.brigadier.Message;

public interface ITextComponent extends Message {
    // This component's own text, without siblings or formatting.
    String getUnformattedComponentText();

    ITextComponent appendSibling(ITextComponent component);

    ITextComponent appendText(String text);

    ITextComponent applyTextStyle(TextFormatting color);

    // The text with its siblings' texts, without formatting codes.
    @Override
    String getString();

    default String func_150260_c() {
        return getString();
    }

    // The text with formatting codes, as the game draws it.
    String func_150254_d();
}
