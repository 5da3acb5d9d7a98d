// Stand-in for Minecraft's net.minecraft.client.gui.widget.Widget (see stubs/README.md): a clickable box with a label
// (drawn as a centred string).
package net.minecraft.client.gui.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;

public abstract class Widget extends AbstractGui {
    public int x, y;
    protected int width, height;
    public boolean active = true, visible = true;
    private String message;

    public Widget(int x, int y, int width, int height, String message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void render(int mouseX, int mouseY, float partialTicks) {
        // Only the label is drawn, with no button texture or hover look.
        if (visible) drawCenteredString(Minecraft.func_71410_x().field_71466_p, message, x + width / 2, y + (height - 8) / 2, active ? 0xffffff : 0xa0a0a0);
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (!active || !visible || button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        // No click sound plays here, unlike the game.
        onClick(mouseX, mouseY);
        return true;
    }

    public void onClick(double mouseX, double mouseY) {
    }

    public String getMessage() {
        return message;
    }
}
