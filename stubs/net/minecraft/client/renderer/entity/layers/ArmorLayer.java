// Stand-in for Minecraft's net.minecraft.client.renderer.entity.layers.ArmorLayer (see stubs/README.md): only what the
// mod and the stand-in call. Forge adds getArmorModelHook and getArmorResource. Name to check against the real game:
// ArmorItem.getArmorMaterial (CORE), called for the texture name.
package net.minecraft.client.renderer.entity.layers;

import javax.annotation.Nullable;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IDyeableArmorItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public abstract class ArmorLayer<T extends LivingEntity, M extends BipedModel<T>, A extends BipedModel<T>> extends LayerRenderer<T, M> {
    protected final A modelLeggings;
    protected final A modelArmor;

    protected ArmorLayer(IEntityRenderer<T, M> renderer, A modelLeggings, A modelArmor) {
        super(renderer);
        this.modelLeggings = modelLeggings;
        this.modelArmor = modelArmor;
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffers, int light, T entity, float limbSwing, float limbSwingAmount,
                               float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        for (EquipmentSlotType slot : new EquipmentSlotType[]{EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET, EquipmentSlotType.HEAD}) {
            ItemStack stack = entity.func_184582_a(slot);
            if (!(stack.func_77973_b() instanceof ArmorItem) || ((ArmorItem) stack.func_77973_b()).func_185083_B_() != slot) continue;
            A model = getArmorModelHook(entity, stack, slot, func_215337_a(slot));
            func_215332_c().func_217148_a(model);
            model.func_212843_a_(entity, limbSwing, limbSwingAmount, partialTicks);
            func_188359_a(model, slot);
            model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            int colour = stack.func_77973_b() instanceof IDyeableArmorItem ? ((IDyeableArmorItem) stack.func_77973_b()).func_200886_f(stack) : 0xffffff;
            render(matrixStack, buffers, light, stack.func_77962_s(), model, colour, getArmorResource(entity, stack, slot, null));
            if (stack.func_77973_b() instanceof IDyeableArmorItem) render(matrixStack, buffers, light, stack.func_77962_s(), model, 0xffffff, getArmorResource(entity, stack, slot, "overlay"));
        }
    }

    private void render(MatrixStack matrixStack, IRenderTypeBuffer buffers, int light, boolean glint, A model, int colour, ResourceLocation texture) {
        model.func_225598_a_(matrixStack, ItemRenderer.func_229113_a_(buffers, RenderType.func_228640_c_(texture), false, glint), light, OverlayTexture.field_229196_a_,
                (colour >> 16 & 255) / 255.0F, (colour >> 8 & 255) / 255.0F, (colour & 255) / 255.0F, 1.0F);
    }

    /** getModelFromSlot */
    public A func_215337_a(EquipmentSlotType slot) {
        return slot == EquipmentSlotType.LEGS ? modelLeggings : modelArmor;
    }

    /** setModelSlotVisible */
    protected abstract void func_188359_a(A model, EquipmentSlotType slot);

    protected A getArmorModelHook(T entity, ItemStack stack, EquipmentSlotType slot, A model) {
        // The given model always comes back unchanged, while Forge's hook asks the item's
        // getArmorModel through ForgeHooksClient and falls back to this model.
        return model;
    }

    /** "<namespace>:textures/models/armor/<material>_layer_<1, or 2 for legs>[_<type>].png" */
    public ResourceLocation getArmorResource(Entity entity, ItemStack stack, EquipmentSlotType slot, @Nullable String type) {
        // The item's getArmorTexture is never consulted and each call makes a new
        // ResourceLocation, while Forge passes the path through ForgeHooksClient.getArmorTexture
        // and caches the result.
        String name = ((ArmorItem) stack.func_77973_b()).getArmorMaterial().func_200897_d();
        String namespace = name.contains(":") ? name.substring(0, name.indexOf(':')) : "minecraft";
        return new ResourceLocation(namespace, "textures/models/armor/" + name.substring(name.indexOf(':') + 1) + "_layer_"
                + (slot == EquipmentSlotType.LEGS ? 2 : 1) + (type == null ? "" : "_" + type) + ".png");
    }
}
