// Stand-in for Minecraft's net.minecraft.util.text.StringTextComponent (see stubs/README): only what the mod calls.
package net.minecraft.util.text;

public class StringTextComponent extends TextComponent {
    private final String text;

    public StringTextComponent(String msg) {
        this.text = msg;
    }

    @Override
    public String getUnformattedComponentText() {
        return text;
    }
}
