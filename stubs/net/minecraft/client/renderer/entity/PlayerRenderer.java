// Stand-in for Minecraft's net.minecraft.client.renderer.entity.PlayerRenderer (see stubs/README.md): only what the
// mod and the stand-in call. Layers: armour first, held item second (the game's others draw nothing here).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class PlayerRenderer extends LivingRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> {
    public PlayerRenderer(EntityRendererManager renderManager) {
        this(renderManager, false);
    }

    public PlayerRenderer(EntityRendererManager renderManager, boolean smallArms) {
        super(renderManager, new PlayerModel<>(0.0F, smallArms), 0.5F);
        addLayer(new BipedArmorLayer<>(this, new BipedModel<>(0.5F), new BipedModel<>(1.0F)));
        addLayer(new HeldItemLayer<>(this));
    }

    /** Sets the model's visibility, then posts RenderPlayerEvent.Pre (cancelling skips the player) and Post. */
    @Override
    public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffers, int light) {
        PlayerModel<AbstractClientPlayerEntity> model = func_217764_d();
        // Arm poses and the skin's wearable parts (hat, jacket, sleeves, trousers) are never set,
        // and a spectator's headwear stays hidden; the game sets all of these here.
        model.setVisible(!entity.func_175149_v());
        model.bipedHead.field_78806_j = true;
        model.isSneak = entity.func_225608_bj_();
        if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(entity, this, partialTicks, matrixStack, buffers, light))) return;
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffers, light);
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(entity, this, partialTicks, matrixStack, buffers, light));
    }

    @Override
    public ResourceLocation func_110775_a(AbstractClientPlayerEntity entity) {
        return entity.func_110306_p();
    }

    @Override
    protected void preRenderCallback(AbstractClientPlayerEntity entity, MatrixStack matrixStack, float partialTicks) {
        matrixStack.func_227862_a_(0.9375F, 0.9375F, 0.9375F);
    }
}
