// Stand-in for Minecraft's net.minecraft.client.gui.screen.inventory.ContainerScreen (see stubs/README.md): only what
// the mod and the stand-in call. Slots are not drawn. Names to check against the real game: xSize, ySize, guiLeft,
// guiTop, container, playerInventory, drawGuiContainerForegroundLayer.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.client.gui.IHasContainer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T extends Container> extends Screen implements IHasContainer<T> {
    protected int xSize = 176, ySize = 166;
    protected int guiLeft, guiTop;
    protected final T container;
    protected final PlayerInventory playerInventory;

    public ContainerScreen(T container, PlayerInventory playerInventory, ITextComponent title) {
        super(title);
        this.container = container;
        this.playerInventory = playerInventory;
    }

    @Override
    protected void init() {
        super.init();
        guiLeft = (width - xSize) / 2;
        guiTop = (height - ySize) / 2;
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        // Slots, the held item and tooltips are not drawn between these layers, unlike in the
        // game.
        func_146976_a(partialTicks, mouseX, mouseY);
        super.render(mouseX, mouseY, partialTicks);
        drawGuiContainerForegroundLayer(mouseX, mouseY);
    }

    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
    }

    /** drawGuiContainerBackgroundLayer */
    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    @Override
    public T getContainer() {
        return container;
    }
}
