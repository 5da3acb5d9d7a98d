// Stand-in for Minecraft's net.minecraft.item.ArmorItem (see stubs/README): only what the mod calls.
// Names to check against the real game: getArmorMaterial.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends Item {
    protected final EquipmentSlotType slot;
    protected final IArmorMaterial material;

    // The durability comes from the material unless the properties set one.
    public ArmorItem(IArmorMaterial materialIn, EquipmentSlotType slot, Item.Properties builder) {
        super(builder.defaultMaxDamage(materialIn.func_200896_a(slot)));
        this.material = materialIn;
        this.slot = slot;
    }

    public EquipmentSlotType func_185083_B_() {
        return slot;
    }

    public IArmorMaterial getArmorMaterial() {
        return material;
    }
}
