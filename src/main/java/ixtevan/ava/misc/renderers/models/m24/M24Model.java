/*
 * Renders the M24 item model with moving parts. M24Model returns M24Overrides, whose getModel
 * builds a new ModifiedM24Model on each call from the fire, reload and run counters it is given.
 * That model adds magazine and slide quads to the base quads, shifting copies of them by frame. It
 * also picks a hand transform for each camera type, taking first-person right-hand poses from
 * keyframe lists. The magazine and slide models must be registered through addSpecialModels before
 * these quads are requested.
 */
package ixtevan.ava.misc.renderers.models.m24;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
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

/**
 * Baked model wrapper whose override list turns the plain M24 model into its animated form.
 */
public class M24Model extends Model {
    /**
     * func_188617_f returns this same instance on every call.
     */
    protected M24Overrides overrides = new M24Overrides();

    public M24Model(IBakedModel origin) {
        super(origin);
    }

    public ItemOverrideList func_188617_f() {
        return overrides;
    }

    public static class M24Overrides extends Model.Overrides {
        /**
         * Nothing is cached here, so every call yields a fresh model carrying the counters passed
         * in.
         */
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run) {
            return new ModifiedM24Model(origin, fire, reload, run);
        }
    }

    public static class ModifiedM24Model extends Model.ModifiedGunModel {
        /**
         * Resting first-person pose, given as rotation, translation and scale. It opens and closes
         * the fire and reload keyframes and is the starting value for both first-person hands in
         * handlePerspective.
         */
        private static final Perspective3f ORIGINAL_FP_RIGHT = new Perspective3f(new Vector3f(0.0F, 2.0F, 0.0F), new Vector3f(-6.25F, 5.5F, 2.75F), new Vector3f(2.0F, 2.0F, 1.0F));
        private static final float[] RUN_ROTATION = new float[]{-4.0F, 73.0F, 29.0F};
        private static final float[] RUN_SCALE = new float[]{0.75F, 0.75F, 0.75F};
        /**
         * RUN_1 and RUN_2 share rotation and scale and differ only in translation.
         */
        private static final Perspective3f RUN_1 = new Perspective3f(RUN_ROTATION, new float[]{-10.5F, 6.75F, 9.0F}, RUN_SCALE);
        private static final Perspective3f RUN_2 = new Perspective3f(RUN_ROTATION, new float[]{-10.75F, 6.5F, 9.0F}, RUN_SCALE);
        /**
         * Run cycle keyframes, listed in ascending frame order, three frames apart. Only the
         * translation moves: x goes -10.5, -10.75, -11, -10.75, -10.5 and y goes 6.75, 6.5, 6.75,
         * 6.5, 6.75. Because frame 12 repeats frame 0, the cycle ends where it began.
         */
        protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>() { {
            this.add(new Animation(0, RUN_1));
            this.add(new Animation(3, RUN_2));
            this.add(new Animation(6, new Perspective3f(RUN_ROTATION, new float[]{-11.0F, 6.75F, 9.0F}, RUN_SCALE)));
            this.add(new Animation(9, RUN_2));
            this.add(new Animation(12, RUN_1));
        } };
        private static final Perspective3f RELOAD_1 = new Perspective3f(new float[]{35.0F, -5.0F, 29.0F}, new float[]{-5.0F, 9.0F, 3.5F}, new float[]{2.0F, 2.0F, 1.0F});
        /**
         * Reload pose goes from rest to RELOAD_1 over frames 0 to 3, holds to frame 23, returns to
         * rest by frame 25 and stays there until frame 30. The magazine and slide shifts below
         * fall inside the held stretch.
         */
        protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() { {
            this.add(new Animation(0, ORIGINAL_FP_RIGHT));
            this.add(new Animation(3, RELOAD_1));
            this.add(new Animation(23, RELOAD_1));
            this.add(new Animation(25, ORIGINAL_FP_RIGHT));
            this.add(new Animation(30, ORIGINAL_FP_RIGHT));
        } };
        private static final Perspective3f FIRE_1 = new Perspective3f(new float[]{37.0F, 2.0F, 0.0F}, new float[]{-7.25F, 10.0F, 5.25F}, new float[]{1.25F, 1.25F, 0.9F});
        /**
         * Fire pose is at rest at frame 0, reaches FIRE_1 by frame 3, holds to frame 16 and is
         * back at rest by frame 19. The slide movement at fire frames 6 to 12 happens while the
         * pose is held.
         */
        protected static final ArrayList<Animation> FIRE_ANIMATION = new ArrayList<Animation>() { {
            this.add(new Animation(0, ORIGINAL_FP_RIGHT));
            this.add(new Animation(3, FIRE_1));
            this.add(new Animation(16, FIRE_1));
            this.add(new Animation(19, ORIGINAL_FP_RIGHT));
        } };
        /**
         * Part model locations, which resolve only after addSpecialModels has registered them.
         */
        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:m24/m24_magazine#inventory");
        public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:m24/m24_slide#inventory");

        public ModifiedM24Model(IBakedModel origin, int fire, int reload, int run) {
            super(origin, fire, reload, run);
        }

        public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
            // A new list, so appending parts leaves the list returned by origin unchanged.
            List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(state, side, rand));
            // The parts are requested with a null side below, so they are added only to the
            // null-side list.
            if (side != null) return quads;
            quads.addAll(getMagazineQuads(state, rand));
            quads.addAll(getSlideQuads(state, rand));
            return quads;
        }

        /**
         * Supplies no separate fire model location for this gun.
         */
        protected ModelResourceLocation getFireModel() {
            return null;
        }

        protected List<BakedQuad> getSlideQuads(@Nullable BlockState state, Random rand) {
            // Looks up the baked slide model by its location, so SLIDE must already be registered.
            IBakedModel slide = Minecraft.func_71410_x().func_209506_al().func_174953_a(getSlide());
            List<BakedQuad> slideQuads = new ArrayList<>();
            Iterator<BakedQuad> iterator = slide.func_200117_a(state, null, rand).iterator();

            while(iterator.hasNext()) {
                BakedQuad quad = iterator.next();
                // Each quad is rebuilt with the data from func_178209_a cloned, so translateQuad
                // works on the copy rather than on the looked-up slide model.
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(), quad.func_178210_d(), quad.func_187508_a(), quad.shouldApplyDiffuseLighting());
                // Fire frames 6 to 10 shift the slide SOUTH by 0.1 per frame past 6, giving 0,
                // 0.1, 0.2, 0.3 and 0.4.
                if (fire > 5 && fire <= 10) {
                    this.translateQuad(newQuad, Direction.SOUTH, 0.1F * (fire - 6));
                }

                // Fire frames 11 and 12 shift it NORTH by -0.5 and then -0.25. From frame 13 on,
                // no fire shift applies.
                if (fire > 10 && fire <= 12) {
                    this.translateQuad(newQuad, Direction.NORTH, -0.5F + 0.25F * (fire - 11));
                }

                // Reload frames 13 to 16 shift it SOUTH in 0.125 steps: 0, 0.125, 0.25 and 0.375.
                // If fire and reload are both in range, both shifts hit the same quad.
                if (reload > 12 && reload <= 16) {
                    this.translateQuad(newQuad, Direction.SOUTH, 0.125F * (reload - 13));
                }

                // Reload frames 17 to 20 shift it NORTH by -0.5, -0.375, -0.25 and -0.125. From
                // frame 21 on, no reload shift applies.
                if (reload > 16 && reload <= 20) {
                    this.translateQuad(newQuad, Direction.NORTH, -0.5F + 0.125F * (reload - 17));
                }

                slideQuads.add(newQuad);
            }

            return slideQuads;
        }

        protected ModelResourceLocation getSlide() {
            return SLIDE;
        }

        protected ModelResourceLocation getMagazine() {
            return MAGAZINE;
        }

        protected List<BakedQuad> getMagazineQuads(@Nullable BlockState state, Random rand) {
            // Same lookup pattern as the slide, so MAGAZINE must already be registered.
            IBakedModel magazine = Minecraft.func_71410_x().func_209506_al().func_174953_a(getMagazine());
            List<BakedQuad> magazineQuads = new ArrayList<>();
            Iterator<BakedQuad> iterator = magazine.func_200117_a(state, null, rand).iterator();

            while(true) {
                while(iterator.hasNext()) {
                    BakedQuad quad = iterator.next();
                    BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(), quad.func_178210_d(), quad.func_187508_a(), quad.shouldApplyDiffuseLighting());
                    int r;
                    // In frames 1 to 4, r runs from 0 to 3, so at frame 4 the magazine sits 2.25
                    // DOWN and 0.75 SOUTH.
                    if (reload >= 1 && reload < 5) {
                        r = reload - 1;
                        this.translateQuad(newQuad, Direction.DOWN, 0.75F * r);
                        this.translateQuad(newQuad, Direction.SOUTH, 0.25F * r);
                    } else if (reload == 5) {
                        this.translateQuad(newQuad, Direction.UP, -3.0F);
                        this.translateQuad(newQuad, Direction.NORTH, -1.0F);
                    } else {
                        // outside the reload frames 1..8 the magazine is not drawn
                        if (reload < 5 || reload >= 9) {
                            // The test gives the same answer for every quad, so the whole magazine
                            // is either kept or dropped.
                            return Collections.emptyList();
                        }

                        // In frames 6 to 8, r runs from 1 to 3, giving UP -2.25, -1.5, -0.75 and
                        // NORTH -0.75, -0.5, -0.25. Frame 9 and later hide the magazine.
                        r = reload - 5;
                        this.translateQuad(newQuad, Direction.UP, -3.0F + 0.75F * r);
                        this.translateQuad(newQuad, Direction.NORTH, -1.0F + 0.25F * r);
                    }

                    magazineQuads.add(newQuad);
                }

                return magazineQuads;
            }
        }

        /**
         * Registers both part locations with Forge's ModelLoader so they get baked. This must run
         * during model loading, before getSlideQuads or getMagazineQuads look them up.
         */
        public static void addSpecialModels() {
            ModelLoader.addSpecialModel(MAGAZINE);
            ModelLoader.addSpecialModel(SLIDE);
        }

        public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
            // HEAD and NONE keep these identity defaults.
            Vector3f rotation = new Vector3f(0.0F, 0.0F, 0.0F);
            Vector3f translation = new Vector3f(0.0F, 0.0F, 0.0F);
            Vector3f scale = new Vector3f(1.0F, 1.0F, 1.0F);
            switch(type) {
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
                rotation = new Vector3f(70.0F, 0.0F, 0.0F);
                translation = new Vector3f(-2.0F, 9.5F, 2.5F);
                scale = new Vector3f(2.25F, 2.25F, 2.0F);
                break;
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
                // Both first-person hands start from the resting pose, and only the right hand is
                // then animated.
                rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
                if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND) {
                    this.modifyPerspective(rotation, translation, scale, ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND);
                }
                break;
            case GROUND:
                rotation = new Vector3f(0.0F, 0.0F, -90.0F);
                translation = new Vector3f(0.0F, -3.0F, -2.0F);
                scale = this.vector3f(1.25F);
                break;
            case GUI:
                rotation = new Vector3f(0.0F, -90.0F, 0.0F);
                translation = new Vector3f(1.5F, 0.0F, 0.0F);
                scale = this.vector3f(0.9F);
                break;
            // FIXED has no break and falls into HEAD and NONE, which have no statements, so its
            // values are kept.
            case FIXED:
                rotation = new Vector3f(0.0F, -90.0F, 0.0F);
                translation = new Vector3f(4.0F, 0.0F, 0.0F);
                scale = this.vector3f(2.8F);
            case HEAD:
            case NONE:
            }

            TransformationMatrix transformationMatrix = this.getTransformationMatrix(rotation, translation, scale);
            // An identity matrix is not pushed, so mat is left as it was.
            if (!transformationMatrix.isIdentity()) {
                transformationMatrix.push(mat);
            }

            // The transform goes onto mat, and the model that is returned comes from
            // getBakedModel.
            return this.getBakedModel();
        }

        protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
            if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND) {
                if (fire != 0) {
                    // Fire takes priority: any nonzero fire counter picks a pose from
                    // FIRE_ANIMATION at that frame, and the base implementation is not consulted.
                    Perspective3f perspective3f = this.getPerspective3fInBetween(FIRE_ANIMATION, fire);
                    rotation.set(perspective3f.getRotation());
                    translation.set(perspective3f.getTranslation());
                    scale.set(perspective3f.getScale());
                } else {
                    super.modifyPerspective(rotation, translation, scale, type);
                }
            }

        }

        /**
         * Returns the shared static list itself, not a copy.
         */
        protected ArrayList<Animation> getRunAnimation() {
            return RUN_ANIMATION;
        }

        /**
         * Also the shared static list, so any change to it reaches every instance.
         */
        protected ArrayList<Animation> getReloadAnimation() {
            return RELOAD_ANIMATION;
        }
    }
}
