/*
 * Tile entity acting as the gun crafting table's menu provider: it names the screen with a
 * translation key and builds the container bound to its own world and position.
 */
package ixtevan.ava.blocks.crafting_table;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.IWorldPosCallable;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import ixtevan.ava.registries.AVARegistry;

public class GunCraftingTableTE extends TileEntity implements INamedContainerProvider {

    public GunCraftingTableTE(TileEntityType<? extends GunCraftingTableTE> typeIn) {
        super(typeIn);
    }

    public GunCraftingTableTE(){
        // Supplies the registered type so the block can construct it with no argument.
        this(AVARegistry.GUN_CRAFTING_TABLE_TE);
    }

    @Override
    public ITextComponent func_145748_c_() {
        // Translated on the client from this key.
        return new TranslationTextComponent("ava.container.gun_crafting_table");
    }

    @Nullable
    @Override
    public Container createMenu(int id, PlayerInventory playerInventory, PlayerEntity player) {

        // Returns null if the tile has no world yet; otherwise the position callable drives the
        // container's distance check.
        return field_145850_b == null ? null : new GunCraftingTableContainer(id, playerInventory, IWorldPosCallable.func_221488_a(field_145850_b, this.func_174877_v()));
    }
}
