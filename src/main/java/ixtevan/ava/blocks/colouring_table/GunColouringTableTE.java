/*
 * Acts as the gun colouring table's menu provider, giving the screen a translated title and
 * building its container bound to this tile's world and position.
 */
package ixtevan.ava.blocks.colouring_table;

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

public class GunColouringTableTE extends TileEntity implements INamedContainerProvider {

    public GunColouringTableTE(TileEntityType<? extends GunColouringTableTE> typeIn) {
        super(typeIn);
    }

    public GunColouringTableTE(){
        // Fixes the registered tile entity type so the table can create it without passing one.
        this(AVARegistry.GUN_COLOURING_TABLE_TE);
    }

    @Override
    public ITextComponent func_145748_c_() {
        // The title is looked up from this translation key on the client.
        return new TranslationTextComponent("ava.container.gun_colouring_table");
    }

    @Nullable
    @Override
    public Container createMenu(int id, PlayerInventory playerInventory, PlayerEntity player) {

        // With no world set no menu is made; otherwise the callable lets the container check
        // distance to this tile's position.
        return field_145850_b == null ? null : new GunColouringTableContainer(id, playerInventory, IWorldPosCallable.func_221488_a(field_145850_b, this.func_174877_v()));
    }
}
