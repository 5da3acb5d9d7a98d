// Stand-in for Minecraft's net.minecraft.client.renderer.entity.model.PlayerModel (see stubs/README.md): only what the
// mod and the stand-in call. Names to check against the real game: bipedLeftLegwear, bipedRightLegwear, bipedBodyWear.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends BipedModel<T> {
    /** bipedLeftArmwear */
    public ModelRenderer field_178734_a;
    /** bipedRightArmwear */
    public ModelRenderer field_178732_b;
    public ModelRenderer bipedLeftLegwear, bipedRightLegwear, bipedBodyWear;

    public PlayerModel(float modelSize, boolean smallArms) {
        super(RenderType::func_228640_c_, modelSize); // slim arms differ only in their boxes, which parts lack here
        field_178734_a = part(5, 2);
        field_178732_b = part(-5, 2);
        bipedLeftLegwear = part(1.9F, 12);
        bipedRightLegwear = part(-1.9F, 12);
        bipedBodyWear = part(0, 0);
    }

    /** The biped pose, then the wear layers follow their parts. */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        field_178734_a.func_217177_a(field_178724_i);
        field_178732_b.func_217177_a(field_178723_h);
        bipedLeftLegwear.func_217177_a(bipedLeftLeg);
        bipedRightLegwear.func_217177_a(bipedRightLeg);
        bipedBodyWear.func_217177_a(bipedBody);
    }

    @Override
    protected ModelRenderer[] parts() {
        return new ModelRenderer[]{bipedHead, bipedBody, field_178723_h, field_178724_i, bipedRightLeg, bipedLeftLeg, bipedHeadwear,
                bipedLeftLegwear, bipedRightLegwear, field_178734_a, field_178732_b, bipedBodyWear};
    }
}
