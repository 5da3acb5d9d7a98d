// Stand-in for Minecraft's net.minecraft.client.gui.screen.Screen (see stubs/README.md): only what the mod and the
// stand-in call (the game's own names for these members, as its screens share them with a library). Stand-in
// helper: getButtons.
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends AbstractGui {
    protected final ITextComponent title;
    protected final List<Widget> buttons = new ArrayList<>();
    protected Minecraft minecraft;
    protected FontRenderer font;
    public int width, height;

    protected Screen(ITextComponent title) {
        this.title = title;
    }

    public ITextComponent getTitle() {
        return title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.field_71466_p;
        this.width = width;
        this.height = height;
        buttons.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends Widget> T addButton(T button) {
        buttons.add(button);
        return button;
    }

    public List<Widget> getButtons() {
        return buttons;
    }

    public void render(int mouseX, int mouseY, float partialTicks) {
        for (Widget button : buttons) button.render(mouseX, mouseY, partialTicks);
    }

    /**
     * Draws nothing here; the game darkens the screen or draws its background texture.
     */
    public void renderBackground() {
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only buttons get the click and no focus is set, unlike the game, which asks every child
        // listener.
        for (Widget widget : new ArrayList<>(buttons)) if (widget.mouseClicked(mouseX, mouseY, button)) return true;
        return false;
    }

    public void tick() {
    }

    public void removed() {
    }
}
