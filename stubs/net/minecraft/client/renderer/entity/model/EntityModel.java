// Stand-in for Minecraft's net.minecraft.client.renderer.entity.model.EntityModel (see stubs/README.md): only what the
// mod calls.
package net.minecraft.client.renderer.entity.model;

import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * isChild starts false in this stub, but the game's EntityModel starts it true.
 */
public abstract class EntityModel<T extends Entity> extends Model {
    /** isChild */
    public boolean field_217114_e;

    protected EntityModel(Function<ResourceLocation, RenderType> renderType) {
        super(renderType);
    }

    /** setRotationAngles */
    public abstract void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

    /** setLivingAnimations */
    public void func_212843_a_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
    }
}
