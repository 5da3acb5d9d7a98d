// Stand-in for Minecraft's net.minecraft.item.ArmorItem (see stubs/README): only what the mod calls.
// Names to check against the real game: getArmorMaterial.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class ArmorItem extends Item {
    protected final EquipmentSlotType slot;
    protected final IArmorMaterial material;

    // The durability comes from the material unless the properties set one.
    public ArmorItem(IArmorMaterial materialIn, EquipmentSlotType slot, Item.Properties builder) {
        // The game's constructor also takes the armour value and toughness from the material and
        // registers a dispenser behaviour; this stub keeps only the material and slot.
        super(builder.defaultMaxDamage(materialIn.func_200896_a(slot)));
        this.material = materialIn;
        this.slot = slot;
    }

    /** Worn at once in its slot when that slot is empty. */
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);
        if (!playerIn.func_184582_a(slot).func_190926_b()) return ActionResult.resultFail(stack);
        playerIn.func_184201_a(slot, stack.copy());
        stack.func_190920_e(0);
        return new ActionResult<>(ActionResultType.SUCCESS, stack);
    }

    public EquipmentSlotType func_185083_B_() {
        return slot;
    }

    public IArmorMaterial getArmorMaterial() {
        return material;
    }
}
