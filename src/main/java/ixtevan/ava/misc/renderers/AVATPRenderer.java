/*
 * Replaces third-person arm rendering for players holding an AVAItemGun, and draws a tinted marker
 * over players whose UAV duration is above zero. The Pre handler swaps the renderer's armour and
 * held-item layers for the two subclasses defined here, then clears field_78806_j on both arms and
 * both armwear parts. The Post handler poses those four parts from the gun's held or run animation
 * type and the "run" tag phase, then draws them itself. The armour and held-item layers apply
 * matching offsets from the same animation values, so sleeves and the gun follow the posed arms.
 * All gun handlers use the same shouldRender gate and the helpers inherited from AVAEvent.
 */
package ixtevan.ava.misc.renderers;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.Matrix4f;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.Vector3f;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IDyeableArmorItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

import ixtevan.ava.AVA;
import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.misc.AVAEvent;

/**
 * Registered only on the client event bus, and every handler is static, so no instance of this
 * class is ever needed.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class AVATPRenderer extends AVAEvent {

	/**
	 * Runs before each player render. It does nothing unless a gun is held and shouldRender
	 * passes. The swapped layers stay installed afterwards, but they only change poses while a gun
	 * is held.
	 */
	@SubscribeEvent
	public static void renderPlayerEvent(RenderPlayerEvent.Pre event) {
		AbstractClientPlayerEntity player = (AbstractClientPlayerEntity) event.getPlayer();
		if (getHeldStack(player).func_77973_b() instanceof AVAItemGun) {
			if(!shouldRender(player))
				return;
			PlayerModel<AbstractClientPlayerEntity> model = event.getRenderer().func_217764_d();
			PlayerRenderer renderer = event.getRenderer();
				// swap the vanilla armour and held item layers for the gun-aware ones
				try {
					// The layer list lives on LivingRenderer and is read by reflection, as the log
					// message in the catch block shows. A failure is only logged, and the handler
					// goes on to hide the arm parts.
					LAYERS_FIELD.setAccessible(true);
					List<LayerRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>>> layerRenderers = (List<LayerRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>>>) LAYERS_FIELD.get(renderer);
					if (layerRenderers != null) {
						// Replacement works by fixed index and exact class: slot 0 must be exactly
						// BipedArmorLayer and slot 1 exactly HeldItemLayer. Once a slot holds the
						// subclass, the exact-class check fails on later frames, so each
						// renderer's layers are replaced only once.
						if (layerRenderers.get(0).getClass() == BipedArmorLayer.class)
							layerRenderers.set(0, new AVAArmourLayer(renderer, new BipedModel(0.5F), new BipedModel(1.0F)));
						if (layerRenderers.get(1).getClass() == HeldItemLayer.class)
							layerRenderers.set(1, new AVAHeldItemLayer(renderer));
					}
				} catch (Exception e) {AVA.LOGGER.fatal("Can not access protected field!");}
			// field_78806_j is cleared on both arms and both armwear parts for the main model
			// pass. The Post handler sets it back to true just before drawing these parts itself.
			model.field_178724_i.field_78806_j = false;
			model.field_178734_a.field_78806_j = false;
			model.field_178723_h.field_78806_j = false;
			model.field_178732_b.field_78806_j = false;
		}
	}

	/**
	 * Runs after the player model is drawn. It poses the four arm parts in place and draws them
	 * into the event's buffers.
	 */
	@SubscribeEvent
	public static void renderPlayerEvent(RenderPlayerEvent.Post event) {
		AbstractClientPlayerEntity player = (AbstractClientPlayerEntity) event.getPlayer();
		if (getHeldStack(event.getPlayer()).func_77973_b() instanceof AVAItemGun) {
			AVAItemGun gun = getGun(player);
			// When func_70051_ag is true, type comes from getRunAnimation, otherwise from
			// getHeldAnimation. Only the value 2 has its own case below, and every other value
			// uses default.
			int type = player.func_70051_ag() ? gun.getRunAnimation() : gun.getHeldAnimation();
			if(!shouldRender(player))
				return;
			PlayerRenderer renderer = event.getRenderer();
			PlayerModel<AbstractClientPlayerEntity> model = renderer.func_217764_d();
			ModelRenderer leftArm = model.field_178724_i;
			ModelRenderer leftArmwear = model.field_178734_a;
			ModelRenderer rightArm = model.field_178723_h;
			ModelRenderer rightArmwear = model.field_178732_b;
			int runFrame = gun.initTags(getHeldStack(player)).func_74762_e("run");
			// The gun's "run" tag splits into two phases: 0..3 and 7..9 are true, 4..6 and 10 and
			// up are false. For example, 2 gives true, 5 false, 8 true. Negative values
			// count as true.
			boolean phase = runFrame <= 3 || (runFrame > 6 && runFrame <= 9);
			// Positions sit on a circle around the body, driven by the body yaw field_70761_aq: x
			// = -cos(angle) * r and z = -sin(angle) * r. In case 2 at yaw 0, the left arm (r =
			// -4.25) lands at x 4.25, z 0, and the right arm (r = 4.25) at x -4.25, z 0. At yaw 90
			// the left arm moves to x ≈ 0, z 4.25.
			if(player.func_70051_ag())
				switch (type) {
				case 2:
					leftArm.field_78800_c = -MathHelper.func_76134_b((float) Math.toRadians(player.field_70761_aq)) * -4.25F;
					leftArm.field_78797_d = 20.0F;
					leftArm.field_78798_e = -MathHelper.func_76126_a((float) Math.toRadians(player.field_70761_aq)) * -4.25F;
					leftArm.field_78795_f = -90.0F;
					// The yaw enters here in radians and is negated, while the offset constant is
					// added as is. At yaw 0 this gives -10.025.
					leftArm.field_78796_g = (float) -Math.toRadians(player.field_70761_aq) - 10.025F;
					rightArm.field_78800_c = -MathHelper.func_76134_b((float) Math.toRadians(player.field_70761_aq)) * 4.25F;
					rightArm.field_78797_d = 20.0F;
					rightArm.field_78798_e = -MathHelper.func_76126_a((float) Math.toRadians(player.field_70761_aq)) * 4.25F;
					rightArm.field_78795_f = -90.0F;
					rightArm.field_78796_g = (float) -Math.toRadians(player.field_70761_aq) + 3.125F;
					break;
				default:
					// The default run pose shifts the left arm's angle by -15 degrees (r = -5) and
					// the right arm's by +35 degrees (r = 7). At yaw 0 the left arm lands at about
					// x 4.83, z -1.29, and the right arm at about x -5.73, z -4.02.
					leftArm.field_78800_c = -MathHelper.func_76134_b((float) Math.toRadians(player.field_70761_aq - 15.0F)) * -5.0F;
					leftArm.field_78797_d = 20.0F;
					leftArm.field_78798_e = -MathHelper.func_76126_a((float) Math.toRadians(player.field_70761_aq - 15.0F)) * -5.0F;
					// phase switches field_78795_f between two close values on each arm, so the
					// pose alternates as the run frame advances.
					leftArm.field_78795_f = phase ? -90.5F : -90.75F;
					leftArm.field_78796_g = (float) -Math.toRadians(player.field_70761_aq) + 66.0F;
					rightArm.field_78800_c = -MathHelper.func_76134_b((float) Math.toRadians(player.field_70761_aq + 35.0F)) * 7.0F;
					rightArm.field_78797_d = 20.0F;
					rightArm.field_78798_e = -MathHelper.func_76126_a((float) Math.toRadians(player.field_70761_aq + 35.0F)) * 7.0F;
					rightArm.field_78795_f = phase ? -89.75F : -90.0F;
					rightArm.field_78796_g = (float) -Math.toRadians(player.field_70761_aq) + 65.75F;
					break;
				}
			else
				switch (type) {
				case 2:
					leftArm.field_78800_c = -MathHelper.func_76134_b((float) Math.toRadians(player.field_70761_aq)) * -4.25F;
					// Only this branch reads func_225608_bj_. When it is true, y drops from 20 to
					// 17 on both arms, in both cases.
					leftArm.field_78797_d = player.func_225608_bj_() ? 17.0F : 20.0F;
					leftArm.field_78798_e = -MathHelper.func_76126_a((float) Math.toRadians(player.field_70761_aq)) * -4.25F;
					leftArm.field_78795_f = -90.0F;
					leftArm.field_78796_g = (float) -Math.toRadians(player.field_70761_aq) - 10.025F;
					rightArm.field_78800_c = -MathHelper.func_76134_b((float) Math.toRadians(player.field_70761_aq)) * 4.25F;
					rightArm.field_78797_d = player.func_225608_bj_() ? 17.0F : 20.0F;
					rightArm.field_78798_e = -MathHelper.func_76126_a((float) Math.toRadians(player.field_70761_aq)) * 4.25F;
					rightArm.field_78795_f = -90.0F;
					rightArm.field_78796_g = (float) -Math.toRadians(player.field_70761_aq) + 3.125F;
					break;
				default:
					// In the default held pose, the left arm uses yaw + 35 degrees (r = -4.75) and
					// the right arm uses yaw + 25 degrees (r = 4.25). At yaw 0 the left arm lands
					// at about x 3.89, z 2.72.
					leftArm.field_78800_c = -MathHelper.func_76134_b((float) Math.toRadians(player.field_70761_aq + 35.0F)) * -4.75F;
					leftArm.field_78797_d = player.func_225608_bj_() ? 17.0F : 20.0F;
					leftArm.field_78798_e = -MathHelper.func_76126_a((float) Math.toRadians(player.field_70761_aq + 35.0F)) * -4.75F;
					leftArm.field_78795_f = -89.75F;
					leftArm.field_78796_g = (float) -Math.toRadians(player.field_70761_aq) - 9.675F;
					rightArm.field_78800_c = -MathHelper.func_76134_b((float) Math.toRadians(player.field_70761_aq + 25.0F)) * 4.25F;
					rightArm.field_78797_d = player.func_225608_bj_() ? 17.0F : 20.0F;
					rightArm.field_78798_e = -MathHelper.func_76126_a((float) Math.toRadians(player.field_70761_aq + 25.0F)) * 4.25F;
					rightArm.field_78795_f = -90.0F;
					rightArm.field_78796_g = (float) -Math.toRadians(player.field_70761_aq) + 3.225F;
					break;
				}
			// The armwear parts take their values from the arms through func_217177_a. This call
			// must come after both switches, or the sleeves would be drawn with the old values.
			leftArmwear.func_217177_a(leftArm);
			rightArmwear.func_217177_a(rightArm);
			MatrixStack stack = event.getMatrixStack();
			// The render type comes from the model and the player's func_110306_p texture, so the
			// arms draw with the player's own skin.
			IVertexBuilder buffer = event.getBuffers().getBuffer(model.func_228282_a_(player.func_110306_p()));
			int light = event.getLight();
			int overlay = OverlayTexture.field_229196_a_;
			// Each part is set back to true and drawn right away, in the order left arm, left
			// armwear, right arm, right armwear. All four use the event's light and
			// OverlayTexture.field_229196_a_.
			leftArm.field_78806_j = true;
			leftArm.func_228308_a_(stack, buffer, light, overlay);
			leftArmwear.field_78806_j = true;
			leftArmwear.func_228308_a_(stack, buffer, light, overlay);
			rightArm.field_78806_j = true;
			rightArm.func_228308_a_(stack, buffer, light, overlay);
			rightArmwear.field_78806_j = true;
			rightArmwear.func_228308_a_(stack, buffer, light, overlay);
		}
	}

	/**
	 * Texture bound by renderUAV before the quad is built.
	 */
	public static final ResourceLocation UAV = new ResourceLocation("ava:textures/overlay/uav.png");
	
	/**
	 * Runs for every rendered player, whatever they hold. It draws only when a local player
	 * exists, cap(player).getUAVDuration() is positive, and the player is an
	 * AbstractClientPlayerEntity.
	 */
	@SubscribeEvent
	public static void renderUAV(RenderPlayerEvent.Post event) {
		PlayerEntity local = Minecraft.func_71410_x().field_71439_g;
		PlayerEntity player = event.getPlayer();
		if (local != null && cap(player).getUAVDuration() > 0 && player instanceof AbstractClientPlayerEntity) {
			MatrixStack stack = event.getMatrixStack();
			Minecraft.func_71410_x().func_110434_K().func_110577_a(UAV);
			Tessellator tessellator = Tessellator.func_178181_a();
			BufferBuilder bufferbuilder  = tessellator.func_178180_c();
			// drawTransparent(true) pairs with the false call at the end, and the push pairs with
			// the pop. Together they keep the blending and matrix changes scoped to this quad.
			drawTransparent(true);
			stack.func_227860_a_();
			// Moves the origin up by half of func_213302_cg, then rotates it by the func_229098_b_
			// value from the renderer's func_177068_d.
			stack.func_227861_a_(0.0, player.func_213302_cg() / 2.0, 0.0);
			stack.func_227863_a_(event.getRenderer().func_177068_d().func_229098_b_());
			// The scale follows the player's func_213311_cf. If that were 0.6, scale would be 3 and
			// the 0.5 x 0.43 quad would draw at 1.5 x 1.29.
			float scale = player.func_213311_cf() * 5.0F;
			stack.func_227862_a_(scale, scale, scale);
			Matrix4f stack4f = stack.func_227866_c_().func_227870_a_();
			// The colour depends on two booleans. A teammate gives red 0 and blue 255. A non-team
			// player gives red 255 if self, otherwise 200, and blue 0. Green is 200 only for self.
			// For example, a non-team, non-self player gets (200, 0, 0), and alpha is always 0.45.
			boolean self = self(player, local);
			RenderSystem.color4f(isOnSameTeam(player, local, false) ? 0.0F : (self ? 255.0F : 200.0F), self ? 200.0F : 0.0F, isOnSameTeam(player, local, false) ? 255.0F : 0.0F,  0.45F);
			// 7 = GL_QUADS
			bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
			// The four corners go top-left, top-right, bottom-right, bottom-left, forming a 0.5 by
			// 0.43 quad centred on the origin. v is 1 on the top edge and 0 on the bottom edge.
			bufferbuilder.func_227888_a_(stack4f, -0.25F, 0.215F, 0.0F).func_225583_a_(0.0F, 1.0F).func_181675_d();
			bufferbuilder.func_227888_a_(stack4f, 0.25F, 0.215F, 0.0F).func_225583_a_(1.0F, 1.0F).func_181675_d();
			bufferbuilder.func_227888_a_(stack4f, 0.25F, -0.215F, 0.0F).func_225583_a_(1.0F, 0.0F).func_181675_d();
			bufferbuilder.func_227888_a_(stack4f, -0.25F, -0.215F, 0.0F).func_225583_a_(0.0F, 0.0F).func_181675_d();
			// Draws the buffered quad. This must happen before the pop, because the vertices were
			// already transformed by the current matrix.
			tessellator.func_78381_a();
			stack.func_227865_b_();
			drawTransparent(false);
		}
	}

	/**
	 * Returns true only when all five checks pass: func_70089_S is true, func_203007_ba is false,
	 * the func_184592_cb stack is empty, func_175149_v is false, and func_184613_cA is false. Both
	 * gun handlers return early otherwise.
	 */
	private static boolean shouldRender(PlayerEntity player)
	{
		return player.func_70089_S() && !player.func_203007_ba() && player.func_184592_cb().func_190926_b() && !player.func_175149_v() && !player.func_184613_cA();
	}
	
	/**
	 * Looked up once when the class loads, before any handler runs, and shared by every Pre call.
	 */
	private static final Field LAYERS_FIELD = ObfuscationReflectionHelper.findField(LivingRenderer.class, "field_177097_h");

	/**
	 * The constructor forwards the two biped models, which the Pre handler builds with sizes 0.5
	 * and 1.0. The override draws the head, chest, legs and feet slots in that order.
	 */
	public static class AVAArmourLayer extends BipedArmorLayer {public AVAArmourLayer(IEntityRenderer renderer, BipedModel leggingsModel, BipedModel armourModel) {super(renderer, leggingsModel, armourModel);}
	    @Override
	    public void func_225628_a_(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, Entity player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
	        renderArmorPart(matrixStackIn, bufferIn, (AbstractClientPlayerEntity) player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, EquipmentSlotType.HEAD, packedLightIn);
	        renderArmorPart(matrixStackIn, bufferIn, (AbstractClientPlayerEntity) player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, EquipmentSlotType.CHEST, packedLightIn);
	        renderArmorPart(matrixStackIn, bufferIn, (AbstractClientPlayerEntity) player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, EquipmentSlotType.LEGS, packedLightIn);
	        renderArmorPart(matrixStackIn, bufferIn, (AbstractClientPlayerEntity) player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, EquipmentSlotType.FEET, packedLightIn);
	    }
	    /**
	     * Skips the slot unless its stack holds an ArmorItem whose func_185083_B_ equals that
	     * slot. After that it picks the model, passes it through getArmorModelHook, copies the
	     * parent model into it, runs the model's setup calls, adds the gun offsets, and renders.
	     */
	    private void renderArmorPart(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, AbstractClientPlayerEntity player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, EquipmentSlotType slotIn, int packedLightIn) {
	        ItemStack itemstack = player.func_184582_a(slotIn);
	        if (itemstack.func_77973_b() instanceof ArmorItem) {
	            ArmorItem armoritem = (ArmorItem)itemstack.func_77973_b();
	            if (armoritem.func_185083_B_() == slotIn) {
	                BipedModel model = func_215337_a(slotIn);
	                model = getArmorModelHook(player, itemstack, slotIn, model);
	                ((BipedModel) func_215332_c()).func_217148_a(model);
	                model.func_212843_a_(player, limbSwing, limbSwingAmount, partialTicks);
	                func_188359_a(model, slotIn);
	                // The gun offsets below come after func_225597_a_ and mostly use += or -=, so
	                // they shift what that call leaves in the parts instead of replacing it.
	                model.func_225597_a_(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	                ModelRenderer leftArm = model.field_178724_i;
	                ModelRenderer rightArm = model.field_178723_h;
					// Offsets apply only while a gun is held and func_184613_cA is false. Held
					// animation types other than 1 and 2 leave the pose unchanged.
					if (getHeldStack(player).func_77973_b() instanceof AVAItemGun && !player.func_184613_cA()) {
						AVAItemGun gun = getGun(player);
						if(!player.func_70051_ag()) {
							switch (gun.getHeldAnimation()) {
								case 1:
									leftArm.field_78800_c -= 2.15F;
									leftArm.field_78797_d -= 0.45F;
									leftArm.field_78798_e += 0.75F;
									leftArm.field_78796_g = 0.215F;
									leftArm.field_78808_h = 0.05F;
									rightArm.field_78800_c += 3.0F;
									rightArm.field_78797_d += 1.3F;
									rightArm.field_78798_e += 1.9138273F;
									rightArm.field_78795_f = -1.15F;
									rightArm.field_78796_g = -0.125F;
									// The choice depends on two exact float comparisons:
									// func_226277_ct_ against field_70142_S, and func_226281_cx_
									// against field_70136_U. If both are equal the value is
									// 199.75, otherwise 199.76335.
									leftArm.field_78795_f = player.func_226277_ct_() == player.field_70142_S && player.func_226281_cx_() == player.field_70136_U ? 199.75F : 199.76335F;
									break;
								case 2:
									leftArm.field_78800_c -= 1.75F;
									leftArm.field_78797_d += 0.75F;
									leftArm.field_78798_e += 0.75F;
									leftArm.field_78796_g = 0.7F;
									rightArm.field_78800_c += 2.9F;
									rightArm.field_78797_d -= 0.25F;
									rightArm.field_78798_e -= 0.85F;
									rightArm.field_78795_f = -0.95F;
									rightArm.field_78796_g = 0.15F;
									if (player.func_226277_ct_() == player.field_70142_S && player.func_226281_cx_() == player.field_70136_U) {
										leftArm.field_78795_f = 200.0F;
									} else {
										leftArm.field_78795_f = 200.01335F;
										leftArm.field_78808_h = -0.08617267F;
									}
									break;
							}
						}else {
							// Uses the same phase rule as the Post handler. Both must stay in
							// step, or the armour sleeves would fall out of sync with the drawn
							// arms.
							int runFrame = gun.initTags(getHeldStack(player)).func_74762_e("run");
							boolean phase = runFrame <= 3 || (runFrame > 6 && runFrame <= 9);
							switch (getGun(player).getRunAnimation()) {
								case 1:
									leftArm.field_78800_c -= 1.7F;
									// The double is narrowed back into the float field by the
									// compound assignment. For example, phase true adds 0.85.
									leftArm.field_78797_d += phase ? 0.85 : 0.25;
									leftArm.field_78798_e += 0.85F;
									leftArm.field_78796_g = phase ? 0.0F : -0.3F;
									leftArm.field_78808_h = phase ? -0.2F : 0.0F;
									rightArm.field_78800_c += 0.45F;
									rightArm.field_78797_d += 0.6F;
									rightArm.field_78798_e += 4.4638276F;
									rightArm.field_78795_f = phase ? -1.35F : -1.15F;
									rightArm.field_78796_g = 0.175F;
									// With both comparisons equal and phase true, the value is
									// 200.45. With them unequal and phase false, it is 200.7 +
									// 0.013358736, about 200.71336.
									leftArm.field_78795_f = player.func_226277_ct_() == player.field_70142_S && player.func_226281_cx_() == player.field_70136_U ? (phase ? 200.45F : 200.7F) : 0.013358736F + (phase ? 200.45F : 200.7F);
									break;
								// The same offsets as held case 2, so switching func_70051_ag does
								// not move this pose.
								case 2:
									leftArm.field_78800_c -= 1.75F;
									leftArm.field_78797_d += 0.75F;
									leftArm.field_78798_e += 0.75F;
									leftArm.field_78796_g = 0.7F;
									rightArm.field_78800_c += 2.9F;
									rightArm.field_78797_d -= 0.25F;
									rightArm.field_78798_e -= 0.85F;
									rightArm.field_78795_f = -0.95F;
									rightArm.field_78796_g = 0.15F;
									if (player.func_226277_ct_() == player.field_70142_S && player.func_226281_cx_() == player.field_70136_U) {
										leftArm.field_78795_f = 200.0F;
									} else {
										leftArm.field_78795_f = 200.01335F;
										leftArm.field_78808_h = -0.08617267F;
									}
									break;
							}
						}
					}
	                boolean glint = itemstack.func_77962_s();
	                if (armoritem instanceof IDyeableArmorItem) {
	                    // Unpacks 0xRRGGBB into the range 0 to 1. For example, 0xA06540 gives
	                    // about 0.627, 0.396 and 0.251. Dyeable armour is drawn twice: first the
	                    // tinted base texture, then the untinted "overlay" texture.
	                    int colour = ((IDyeableArmorItem)armoritem).func_200886_f(itemstack);
	                    float red = (colour >> 16 & 255) / 255.0F;
	                    float green = (colour >> 8 & 255) / 255.0F;
	                    float blue = (colour & 255) / 255.0F;
	                    renderArmor(matrixStackIn, bufferIn, packedLightIn, glint, model, red, green, blue, getArmorResource(player, itemstack, slotIn, null));
	                    renderArmor(matrixStackIn, bufferIn, packedLightIn, glint, model, 1.0F, 1.0F, 1.0F, getArmorResource(player, itemstack, slotIn, "overlay"));
	                } else {
	                    renderArmor(matrixStackIn, bufferIn, packedLightIn, glint, model, 1.0F, 1.0F, 1.0F, getArmorResource(player, itemstack, slotIn, null));
	                }
	            }
	        }
	    }
	
	    /**
	     * Gets a vertex builder for the texture's render type with the glint flag, and draws the
	     * model with alpha fixed at 1.
	     */
	    private void renderArmor(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, boolean glintIn, BipedModel modelIn, float red, float green, float blue, ResourceLocation armorResource) {
	        IVertexBuilder ivertexbuilder = ItemRenderer.func_229113_a_(bufferIn, RenderType.func_228640_c_(armorResource), false, glintIn);
	        modelIn.func_225598_a_(matrixStackIn, ivertexbuilder, packedLightIn, OverlayTexture.field_229196_a_, red, green, blue, 1.0F);
	    }}

	/**
	 * Installed in layer slot 1 by the Pre handler.
	 */
	public static class AVAHeldItemLayer extends HeldItemLayer {
		public AVAHeldItemLayer(IEntityRenderer renderer) {
			super(renderer);
		}

		@Override
		public void func_225628_a_(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, Entity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
			AbstractClientPlayerEntity player = (AbstractClientPlayerEntity) entity;
			// The stacks are picked so that rightStack is always drawn on the right side and
			// leftStack on the left, whichever arm is main.
			boolean rightHanded = player.func_184591_cq() == HandSide.RIGHT;
			ItemStack leftStack = rightHanded ? player.func_184592_cb() : player.func_184614_ca();
			ItemStack rightStack = rightHanded ? player.func_184614_ca() : player.func_184592_cb();
			// Does nothing when both stacks are empty. Otherwise one push/pop wraps both hands.
			if (!leftStack.func_190926_b() || !rightStack.func_190926_b()) {
				matrixStackIn.func_227860_a_();
				// When the parent model's field_217114_e is set, the items are moved up 0.75 and
				// drawn at half scale.
				if (this.func_215332_c().field_217114_e) {
					matrixStackIn.func_227861_a_(0.0D, 0.75D, 0.0D);
					matrixStackIn.func_227862_a_(0.5F, 0.5F, 0.5F);
				}

				// The right hand is drawn first. Each doRender call pushes and pops its own
				// matrix, so one hand's transforms never reach the other.
				this.doRender(player, rightStack, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, HandSide.RIGHT, matrixStackIn, bufferIn, packedLightIn);
				this.doRender(player, leftStack, ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND, HandSide.LEFT, matrixStackIn, bufferIn, packedLightIn);
				matrixStackIn.func_227865_b_();
			}
		}

		/**
		 * Draws nothing for an empty stack. The gun test reads getHeldStack, not stackIn, so while
		 * a gun is held both hands skip func_225599_a_ and get the gun offsets.
		 */
		private void doRender(LivingEntity entityIn, ItemStack stackIn, ItemCameraTransforms.TransformType transformTypeIn, HandSide side, MatrixStack matrixIn, IRenderTypeBuffer bufferIn, int combinedLightIn) {
			if (!stackIn.func_190926_b()) {
				matrixIn.func_227860_a_();
				if (!(entityIn instanceof PlayerEntity) || !(getHeldStack((PlayerEntity) entityIn).func_77973_b() instanceof AVAItemGun))
				((IHasArm) this.func_215332_c()).func_225599_a_(side, matrixIn);
				matrixIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-110.0F));
				matrixIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F));
				boolean leftHand = side == HandSide.LEFT;
				// Shifts by 1/16 toward the item's side: negative x for the left hand, positive x
				// for the right.
				matrixIn.func_227861_a_((leftHand ? -1 : 1) / 16.0F, 0.125D, -0.625D);
				if (entityIn instanceof PlayerEntity && getHeldStack((PlayerEntity) entityIn).func_77973_b() instanceof AVAItemGun && !entityIn.func_184613_cA()) {
					PlayerEntity player = (PlayerEntity) entityIn;
					AVAItemGun gun = getGun(player);
					// When func_70051_ag is false, the translation is chosen by func_225608_bj_.
					// When it is true, the gun's run animation decides, and only the default case
					// uses phase, on its z offset.
					if (!player.func_70051_ag()) {
						if (!player.func_225608_bj_())
							matrixIn.func_227861_a_(0.115F,0.25,0.01F);
						else
							matrixIn.func_227861_a_(0.125D, 0.05F, -0.2F);
					} else {
						int runFrame = gun.initTags(getHeldStack(player)).func_74762_e("run");
						boolean phase = runFrame <= 3 || (runFrame > 6 && runFrame <= 9);
						switch (gun.getRunAnimation()) {
							case 2:
								matrixIn.func_227861_a_(0.075F, 0.35F, 0.25);
								matrixIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(65.0F));
								break;
							default:
								matrixIn.func_227861_a_(0.2F, 0.03F, phase ? -0.05F : -0.2F);
								matrixIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-25.0F));
								matrixIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-20.0F));
								matrixIn.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(75.0F));
								break;
						}
					}
				}
				// Passes leftHand and the transform type on to the final draw call. The pop after
				// it undoes everything applied in this method.
				Minecraft.func_71410_x().func_175597_ag().func_228397_a_(entityIn, stackIn, transformTypeIn, leftHand, matrixIn, bufferIn, combinedLightIn);
				matrixIn.func_227865_b_();
			}
		}
	}
}
