// Stand-in for Minecraft's net.minecraft.util.text.TranslationTextComponent (see stubs/README): only what the mod calls.
// The stand-in has no language files, so the text is the key itself, as the game shows a key it cannot translate.
package net.minecraft.util.text;

public class TranslationTextComponent extends TextComponent {
    private final String key;

    /**
     * The arguments are dropped, and the text is the key alone. The game puts the arguments into
     * the %s places of its text.
     */
    public TranslationTextComponent(String translationKey, Object... args) {
        this.key = translationKey;
    }

    @Override
    public String getUnformattedComponentText() {
        return key;
    }
}
