/*
 * Client screen of the gun crafting table. On init it walks every registered item and adds a
 * button for each one CraftMessage.madeAt accepts. A press sends a CraftMessage naming that item
 * to the server through AVAPackets. The colouring screen reuses the static addButtons, and its
 * flag chooses which items appear.
 */
package ixtevan.ava.blocks.crafting_table;

import java.util.function.Consumer;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.Item;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

import ixtevan.ava.misc.packets.AVAPackets;
import ixtevan.ava.misc.packets.CraftMessage;

/**
 * Lists what the crafting table makes, a button each, above the player's slots; a press asks the server to craft it.
 */
@OnlyIn(Dist.CLIENT)
public class GunCraftingTableScreen extends ContainerScreen<GunCraftingTableContainer> {

    public GunCraftingTableScreen(GunCraftingTableContainer container, PlayerInventory inventory, ITextComponent title) {
        super(container, inventory, title);
        this.xSize = 216;
        this.ySize = 219;
    }

    @Override
    protected void init() {
        super.init();
        addButtons(this::addButton, guiLeft, guiTop, false);
    }

    /**
     * Three columns of nine rows, ending above the slots at y 137.
     */
    public static void addButtons(Consumer<Button> screen, int left, int top, boolean colouring) {
        // i counts only listed items, so skipped items leave no gaps in the grid.
        int i = 0;
        // Buttons follow the registry's iteration order.
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (CraftMessage.madeAt(item, colouring)) {
                // Column is i % 3 and row is i / 3, with columns 70 apart and rows 14 apart. For
                // example, i = 4 gives x = left + 73 and y = top + 19. The label is translated
                // once, when the button is made. The lambda captures item, so each button sends
                // its own item.
                screen.accept(new Button(left + 3 + i % 3 * 70, top + 5 + i / 3 * 14, 70, 13, new TranslationTextComponent(item.func_77658_a()).getString(),
                        button -> AVAPackets.INSTANCE.sendToServer(new CraftMessage(item))));
                i++;
            }
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        renderBackground();
        // Same flat grey panel as the colouring screen.
        fill(guiLeft, guiTop, guiLeft + xSize, guiTop + ySize, 0xFFC6C6C6);
    }
}
