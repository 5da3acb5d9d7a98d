// Stand-in for Minecraft's net.minecraft.client.renderer.entity.layers.BipedArmorLayer (see stubs/README.md).
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class BipedArmorLayer<T extends LivingEntity, M extends BipedModel<T>, A extends BipedModel<T>> extends ArmorLayer<T, M, A> {
    public BipedArmorLayer(IEntityRenderer<T, M> renderer, A modelLeggings, A modelArmor) {
        super(renderer, modelLeggings, modelArmor);
    }

    /** Only the parts the slot covers are shown. */
    @Override
    protected void func_188359_a(A model, EquipmentSlotType slot) {
        model.setVisible(false);
        switch (slot) {
            case HEAD:
                model.bipedHead.field_78806_j = true;
                model.bipedHeadwear.field_78806_j = true;
                break;
            case CHEST:
                model.bipedBody.field_78806_j = true;
                model.field_178723_h.field_78806_j = true;
                model.field_178724_i.field_78806_j = true;
                break;
            case LEGS:
                model.bipedBody.field_78806_j = true;
                model.bipedRightLeg.field_78806_j = true;
                model.bipedLeftLeg.field_78806_j = true;
                break;
            case FEET:
                model.bipedRightLeg.field_78806_j = true;
                model.bipedLeftLeg.field_78806_j = true;
                break;
            default:
                break;
        }
    }
}
