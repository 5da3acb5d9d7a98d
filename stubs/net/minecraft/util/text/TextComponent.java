// Stand-in for Minecraft's net.minecraft.util.text.TextComponent (see stubs/README): only what the mod calls.
// The style is reduced to one colour.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponent implements ITextComponent {
    protected final List<ITextComponent> siblings = new ArrayList<>();
    protected TextFormatting color;

    @Override
    public ITextComponent appendSibling(ITextComponent component) {
        siblings.add(component);
        return this;
    }

    @Override
    public ITextComponent appendText(String text) {
        return appendSibling(new StringTextComponent(text));
    }

    @Override
    public ITextComponent applyTextStyle(TextFormatting colorIn) {
        this.color = colorIn;
        return this;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(getUnformattedComponentText());
        for (ITextComponent sibling : siblings) sb.append(sibling.getString());
        return sb.toString();
    }

    @Override
    public String func_150254_d() {
        return formatted(null);
    }

    // A coloured part is wrapped in its code and a reset; siblings inherit the colour unless they set one.
    private String formatted(TextFormatting inherited) {
        TextFormatting effective = color != null ? color : inherited;
        String text = getUnformattedComponentText();
        // Uncoloured text gets no code at all here. The game's getFormattedText adds a reset code
        // after every non-empty part, coloured or not.
        StringBuilder sb = new StringBuilder(text.isEmpty() || effective == null ? text : effective + text + TextFormatting.RESET);
        for (ITextComponent sibling : siblings) {
            sb.append(sibling instanceof TextComponent ? ((TextComponent) sibling).formatted(effective) : sibling.func_150254_d());
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
