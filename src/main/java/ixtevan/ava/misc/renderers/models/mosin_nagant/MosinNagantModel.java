/*
 * Renders the Mosin-Nagant rifle item as a base model plus a separately baked bullet and slide,
 * moved according to the fire, reload and run counters. MosinNagantModel hands out a
 * MosinNagantOverrides, whose getModel builds a ModifiedMosinNagantModel for each set of counters.
 * That model's func_200117_a appends slide and bullet quads, and handlePerspective picks a
 * per-view transform, sending the right-hand first-person view through modifyPerspective. There is
 * no muzzle-fire part: fire drives the slide offsets and the FIRE_ANIMATION pose instead.
 */
package ixtevan.ava.misc.renderers.models.mosin_nagant;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.TransformationMatrix;
import net.minecraft.client.renderer.Vector3f;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.util.Direction;
import net.minecraftforge.client.model.ModelLoader;

import ixtevan.ava.misc.renderers.models.Model;

public class MosinNagantModel extends Model {
    /**
     * Each MosinNagantModel has its own overrides instance, which func_188617_f returns.
     */
    protected MosinNagantOverrides overrides = new MosinNagantOverrides();

    public MosinNagantModel(IBakedModel origin) {
        super(origin);
    }

    public ItemOverrideList func_188617_f() {
        return this.overrides;
    }

    public static class MosinNagantOverrides extends Model.Overrides {

        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run) {
            return new ModifiedMosinNagantModel(origin, fire, reload, run);
        }
    }

    public static class ModifiedMosinNagantModel extends ModifiedGunModel {

        /**
         * Base right-hand first-person pose, also the first and last key of FIRE_ANIMATION.
         */
        private static final Perspective3f ORIGINAL_FP_RIGHT = new Perspective3f(new Vector3f(0.0F, 1.0F, 0.0F), new Vector3f(-5.0F, 5.5F, 1.5F), new Vector3f(1.75F, 1.5F, 1.0F));
        private static final float[] RUN_ROTATION = new float[]{-14.0F, 61.0F, 36.0F};
        private static final float[] RUN_SCALE = new float[]{1.75F, 2.0F, 1.5F};
        private static final Perspective3f RUN_1 = new Perspective3f(RUN_ROTATION, new float[]{-10.75F, 2.0F, 1.0F}, RUN_SCALE);
        private static final Perspective3f RUN_2 = new Perspective3f(RUN_ROTATION, new float[]{-11.75F, 1.5F, 1.0F}, RUN_SCALE);
        /**
         * Run keyframes at 0, 3, 6, 9 and 12 step the x translation -10.75, -11.75, -13, -11.75,
         * -10.75, with y dipping to 1.5 at keys 3 and 9. The sway ends where it began.
         */
        protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>() {
            {
                this.add(new Animation(0, RUN_1));
                this.add(new Animation(3, RUN_2));
                this.add(new Animation(6, new Perspective3f(RUN_ROTATION, new float[]{-13.0F, 2.0F, 1.0F}, RUN_SCALE)));
                this.add(new Animation(9, RUN_2));
                this.add(new Animation(12, RUN_1));
            }
        };

        /**
         * Shared pose for reload and for the hold after a shot; its scale equals RUN_SCALE (1.75,
         * 2, 1.5).
         */
        private static final Perspective3f RELOAD_1 = new Perspective3f(new float[]{26.0F, -3.0F, 13.0F}, new float[]{-5.0F, 8.25f, -2.0F}, new float[]{1.75F, 2.0F, 1.5F});

        /**
         * Both keys are RELOAD_1, so reload holds a single pose from 0 to 19.
         */
        protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {
            {
                this.add(new Animation(0, RELOAD_1));
                this.add(new Animation(19, RELOAD_1));
            }
        };

        /**
         * Fire keyframes go from the base pose at 0 to RELOAD_1 at 3, hold it until 16 and return
         * at 19. The slide offsets below move during that hold, starting at fire 9.
         */
        protected static final ArrayList<Animation> FIRE_ANIMATION = new ArrayList<Animation>() {
            {
                this.add(new Animation(0, ORIGINAL_FP_RIGHT));
                this.add(new Animation(3, RELOAD_1));
                this.add(new Animation(16, RELOAD_1));
                this.add(new Animation(19, ORIGINAL_FP_RIGHT));
            }
        };

        public static final ModelResourceLocation BULLET = new ModelResourceLocation("ava:mosin_nagant/mosin_nagant_bullet#inventory");
        public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:mosin_nagant/mosin_nagant_slide#inventory");


        public ModifiedMosinNagantModel(IBakedModel origin, int fire, int reload, int run) {
            super(origin, fire, reload, run);
        }

        @Override
        public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
            // The base quads are copied into a new list. A call with a non-null side gets nothing
            // more. On the null-side call, bullet quads and then slide quads are appended; no fire
            // quads are added here.
            List<BakedQuad> quads = new ArrayList<>(this.origin.func_200117_a(state, side, rand));
            if(side != null) return quads;
            quads.addAll(getBulletQuads(state, rand));
            quads.addAll(getSlideQuads(state, rand));
            return quads;
        }

        protected ModelResourceLocation getBullet() {
            return BULLET;
        }

        protected ModelResourceLocation getSlide() {
            return SLIDE;
        }

        @Override
        protected ModelResourceLocation getFireModel() {
            // Returns null because this rifle has no separate fire part.
            return null;
        }

        protected List<BakedQuad> getSlideQuads(@Nullable BlockState state, Random rand) {
            IBakedModel slide = Minecraft.func_71410_x().func_209506_al().func_174953_a(this.getSlide());
            List<BakedQuad> slideQuads = new ArrayList<>();
            for(BakedQuad quad:slide.func_200117_a(state, null, rand)) {
                // Each quad is rebuilt from a clone of the source quad's data, so the offsets
                // below act on the copy and not on the looked-up model's quad.
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(), quad.func_178210_d(), quad.func_187508_a(), quad.shouldApplyDiffuseLighting());

                // Any nonzero reload moves the slide SOUTH by 3.5. This stacks with the fire
                // offsets below when both counters are nonzero.
                if(reload != 0) {
                    translateQuad(newQuad, Direction.SOUTH, 3.5F);
                }
                // Fire 9 to 13 moves the slide SOUTH by 0.25(fire - 9), from 0 up to 1.0 at fire
                // 13. Fire 1 to 8 leaves it in place.
                if(fire > 8 && fire <= 13) {
                    translateQuad(newQuad, Direction.SOUTH, 0.25F*(fire-9));
                }
                // Above 13 the slide uses NORTH with -1.5 + 0.25(fire - 14): fire 14 gives -1.5,
                // fire 19 gives -0.25 and fire 20 gives 0.
                if(fire > 13){
                    translateQuad(newQuad, Direction.NORTH, -1.5F + 0.25F *(fire-14));
                }
                slideQuads.add(newQuad);
            }
            return slideQuads;
        }

        protected List<BakedQuad> getBulletQuads(@Nullable BlockState state, Random rand) {
            IBakedModel bullet = Minecraft.func_71410_x().func_209506_al().func_174953_a(this.getBullet());
            List<BakedQuad> bulletQuads = new ArrayList<>();

            for(BakedQuad quad:bullet.func_200117_a(state, null, rand)) {
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(), quad.func_178210_d(), quad.func_187508_a(), quad.shouldApplyDiffuseLighting());

                // For reload 3 to 9, r runs 0 to 6, and WEST and UP both take -1.5 + r *
                // 0.21428572, a step of 1.5 / 7. Reload 3 gives -1.5 and reload 9 about -0.21;
                // reaching 0 would take r = 7. Outside this range the method returns on the first
                // quad, and since the test ignores the quad, every bullet quad is dropped.
                if(reload >= 3 && reload < 10) {
                    int r = reload - 3;
                    translateQuad(newQuad, Direction.WEST, -1.5F + 0.21428572F * r);
                    translateQuad(newQuad, Direction.UP, -1.5F + 0.21428572F * r);
                } else {
                    // the bullet is only shown while it is being loaded
                    return Collections.emptyList();
                }


                bulletQuads.add(newQuad);
            }

            return bulletQuads;
        }



        /**
         * Registers the bullet and slide locations for baking so that getBulletQuads and
         * getSlideQuads can look them up.
         */
        public static void addSpecialModels() {
            ModelLoader.addSpecialModel(BULLET);
            ModelLoader.addSpecialModel(SLIDE);

        }


        public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
            // Defaults are zero rotation, zero translation and unit scale. Views not handled in
            // the switch keep these and push nothing onto mat.
            Vector3f rotation = new Vector3f(0.0F, 0.0F, 0.0F);
            Vector3f translation = new Vector3f(0.0F, 0.0F, 0.0F);
            Vector3f scale = new Vector3f(1.0F, 1.0F, 1.0F);
            switch (type) {
                case THIRD_PERSON_LEFT_HAND:
                case THIRD_PERSON_RIGHT_HAND:
                    rotation = new Vector3f(70.0F, 0.0F, 0.0F);
                    translation = new Vector3f(-2.0F, 8.0F, 3.5F);
                    scale = new Vector3f(2.0F, 2.0F, 1.65F);
                    break;
                case FIRST_PERSON_LEFT_HAND:
                case FIRST_PERSON_RIGHT_HAND:
                    // Both first-person views start from the base pose; only the right hand goes
                    // on to modifyPerspective.
                    rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                    translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                    scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
                    if(type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND) {
                        this.modifyPerspective(rotation, translation, scale, ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND);
                    }
                    break;
                // GROUND only rotates; translation and scale keep their defaults.
                case GROUND:
                    rotation = new Vector3f(0.0F, 0.0F, -90.0F);
                    break;
                case GUI:
                    rotation = new Vector3f(0.0F, -90.0F, 0.0F);
                    scale = vector3f(0.75F);
                    break;
                case FIXED:
                    rotation = new Vector3f(0.0F, -90.0F, 0.0F);
                    translation = new Vector3f(-2.25F, 0.0F, 0.0F);
                    scale = vector3f(2.15F);
                    break;
            }
            // The matrix is pushed only when it is not the identity; the getBakedModel() result is
            // returned in every case.
            TransformationMatrix transformationMatrix = getTransformationMatrix(rotation, translation, scale);
            if(!transformationMatrix.isIdentity()) {
                transformationMatrix.push(mat);
            }
            return this.getBakedModel();
        }

        @Override
        protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
            if(type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND) {
                if(this.fire != 0) {
                    // When fire is nonzero, the pose comes from FIRE_ANIMATION at the current fire
                    // value. It is written into the caller's vectors with set, so
                    // handlePerspective builds its matrix from it. When fire is zero, the
                    // inherited handling runs.
                    Perspective3f perspective3f = getPerspective3fInBetween(FIRE_ANIMATION, this.fire);
                    rotation.set(perspective3f.getRotation());
                    translation.set(perspective3f.getTranslation());
                    scale.set(perspective3f.getScale());
                } else {
                    super.modifyPerspective(rotation, translation, scale, type);
                }
            }
        }


        /**
         * Supplies the rifle's run keyframes to the inherited animation handling.
         */
        @Override
        protected ArrayList<Animation> getRunAnimation() {
            return RUN_ANIMATION;
        }

        @Override
        protected ArrayList<Animation> getReloadAnimation() {
            return RELOAD_ANIMATION;
        }
    }
}
