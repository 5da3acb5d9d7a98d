/*
 * Client screen for the colouring table. It has the crafting screen's 216 by 219 grey panel and
 * builds its buttons through GunCraftingTableScreen.addButtons with colouring set to true. Only
 * items that CraftMessage.madeAt accepts for colouring are listed.
 */
package ixtevan.ava.blocks.colouring_table;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import ixtevan.ava.blocks.crafting_table.GunCraftingTableScreen;

/**
 * Lists the skins the colouring table makes, laid out as the crafting table's screen.
 */
@OnlyIn(Dist.CLIENT)
public class GunColouringTableScreen extends ContainerScreen<GunColouringTableContainer> {

    public GunColouringTableScreen(GunColouringTableContainer container, PlayerInventory inventory, ITextComponent title) {
        super(container, inventory, title);
        // Set before init, because super.init centres the panel from xSize and ySize and sets
        // guiLeft and guiTop.
        this.xSize = 216;
        this.ySize = 219;
    }

    @Override
    protected void init() {
        super.init();
        // Called after super.init so that guiLeft and guiTop are already known. Each button is
        // handed to this screen's addButton.
        GunCraftingTableScreen.addButtons(this::addButton, guiLeft, guiTop, true);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        renderBackground();
        // Draws a flat opaque grey panel over the darkened background; no texture is drawn.
        fill(guiLeft, guiTop, guiLeft + xSize, guiTop + ySize, 0xFFC6C6C6);
    }
}
