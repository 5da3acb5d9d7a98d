// Stand-in for Minecraft's net.minecraft.client.renderer.entity.model.BipedModel (see stubs/README.md): only what the
// mod and the stand-in call. Parts carry no boxes (see ModelRenderer). Names to check against the real game: the
// part fields other than the arms (bipedHead, bipedHeadwear, bipedBody, bipedRightLeg, bipedLeftLeg), isSneak,
// setVisible.
package net.minecraft.client.renderer.entity.model;

import java.util.function.Function;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.ResourceLocation;

public class BipedModel<T extends LivingEntity> extends EntityModel<T> implements IHasArm {
    public ModelRenderer bipedHead, bipedHeadwear, bipedBody, bipedRightLeg, bipedLeftLeg;
    /** bipedRightArm */
    public ModelRenderer field_178723_h;
    /** bipedLeftArm */
    public ModelRenderer field_178724_i;
    public boolean isSneak;

    public BipedModel(float modelSize) {
        this(RenderType::func_228640_c_, modelSize);
    }

    protected BipedModel(Function<ResourceLocation, RenderType> renderType, float modelSize) {
        super(renderType);
        bipedHead = part(0, 0);
        bipedHeadwear = part(0, 0);
        bipedBody = part(0, 0);
        field_178723_h = part(-5, 2);
        field_178724_i = part(5, 2);
        bipedRightLeg = part(-1.9F, 12);
        bipedLeftLeg = part(1.9F, 12);
    }

    protected ModelRenderer part(float x, float y) {
        ModelRenderer part = new ModelRenderer(this);
        part.setRotationPoint(x, y, 0);
        return part;
    }

    /** The walking pose: head by yaw and pitch, arms and legs swinging, crouched when sneaking. */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Unlike the game's pose, which also sways the arms by ageInTicks and sets them by arm
        // pose, swing progress, riding and swimming, this stub ignores ageInTicks and keeps only
        // the walk swing, the head turn and the sneak crouch.
        float rad = (float) Math.PI / 180F;
        bipedHead.field_78796_g = netHeadYaw * rad;
        bipedHead.field_78795_f = headPitch * rad;
        float swing = (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
        for (ModelRenderer limb : new ModelRenderer[]{field_178723_h, field_178724_i, bipedRightLeg, bipedLeftLeg}) {
            limb.field_78796_g = 0;
            limb.field_78808_h = 0;
        }
        field_178723_h.field_78795_f = -swing;
        field_178724_i.field_78795_f = swing;
        bipedRightLeg.field_78795_f = swing * 1.4F;
        bipedLeftLeg.field_78795_f = -swing * 1.4F;
        field_178723_h.setRotationPoint(-5, isSneak ? 5.2F : 2, 0);
        field_178724_i.setRotationPoint(5, isSneak ? 5.2F : 2, 0);
        bipedRightLeg.setRotationPoint(-1.9F, isSneak ? 12.2F : 12, isSneak ? 4 : 0.1F);
        bipedLeftLeg.setRotationPoint(1.9F, isSneak ? 12.2F : 12, isSneak ? 4 : 0.1F);
        bipedHead.field_78797_d = isSneak ? 4.2F : 0;
        bipedBody.field_78797_d = isSneak ? 3.2F : 0;
        bipedBody.field_78795_f = isSneak ? 0.5F : 0;
        if (isSneak) {
            field_178723_h.field_78795_f += 0.4F;
            field_178724_i.field_78795_f += 0.4F;
        }
        bipedHeadwear.func_217177_a(bipedHead);
    }

    /** setModelAttributes: copies the pose state and every part's pose into the other model. */
    public void func_217148_a(BipedModel<T> model) {
        model.field_217114_e = field_217114_e;
        model.isSneak = isSneak;
        model.bipedHead.func_217177_a(bipedHead);
        model.bipedHeadwear.func_217177_a(bipedHeadwear);
        model.bipedBody.func_217177_a(bipedBody);
        model.field_178723_h.func_217177_a(field_178723_h);
        model.field_178724_i.func_217177_a(field_178724_i);
        model.bipedRightLeg.func_217177_a(bipedRightLeg);
        model.bipedLeftLeg.func_217177_a(bipedLeftLeg);
    }

    public void setVisible(boolean visible) {
        for (ModelRenderer part : parts()) part.field_78806_j = visible;
    }

    protected ModelRenderer[] parts() {
        return new ModelRenderer[]{bipedHead, bipedBody, field_178723_h, field_178724_i, bipedRightLeg, bipedLeftLeg, bipedHeadwear};
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        for (ModelRenderer part : parts()) part.func_228309_a_(matrixStack, buffer, light, overlay, red, green, blue, alpha);
    }

    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        (side == HandSide.LEFT ? field_178724_i : field_178723_h).translateRotate(matrixStack);
    }
}
