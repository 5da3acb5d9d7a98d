/*
 * Renders the MK20 gun item as a base model plus separately baked handle, magazine and muzzle-fire
 * parts, each moved according to the fire, reload and run counters. MK20Model hands out an
 * MK20Overrides, whose getModel builds a ModifiedMK20Model for one set of counter values. That
 * model's func_200117_a appends the part quads, offsetting the handle and magazine by reload. Its
 * handlePerspective picks a per-view transform and sends the right-hand first-person view through
 * modifyPerspective, which can draw on the run and reload keyframe lists. The part lookups find
 * baked models only for locations that addSpecialModels has registered.
 */
package ixtevan.ava.misc.renderers.models.mk20;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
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

public class MK20Model extends Model {

    /**
     * Each MK20Model carries its own overrides instance, and func_188617_f returns it, so the
     * model chosen for the current counters comes from MK20Overrides.
     */
    protected MK20Overrides overrides = new MK20Overrides();

    public MK20Model(IBakedModel origin) {
        super(origin);
    }

    public ItemOverrideList func_188617_f() {
        return this.overrides;
    }

    public static class MK20Overrides extends Overrides {

        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run) {
            return new ModifiedMK20Model(origin, fire, reload, run);
        }
    }

    public static class ModifiedMK20Model extends ModifiedGunModel {

        /**
         * Base right-hand first-person pose: rotation (0, 4, 0), translation (-3.5, 2.25, -0.25),
         * scale (1.1, 1.1, 0.55). Both first-person views start from it, and the reload keyframes
         * open and close on it.
         */
        private static final Perspective3f ORIGINAL_FP_RIGHT = new Perspective3f(new Vector3f(0F, 4F, 0F), new Vector3f(-3.5F, 2.25F, -0.25F), new Vector3f(1.1F, 1.1F, 0.55F));
        /**
         * All run poses share this rotation and RUN_SCALE and differ only in translation.
         */
        private static final float[] RUN_ROTATION = new float[]{-61F, 74F, 59F};
        private static final float[] RUN_SCALE = new float[]{0.4F, 0.5F, 0.7F};
        private static final Perspective3f RUN_1 = new Perspective3f(RUN_ROTATION, new float[]{-12.0F, 3.0F, 6.5F}, RUN_SCALE);
        private static final Perspective3f RUN_2 = new Perspective3f(RUN_ROTATION, new float[]{-12.5F, 2.25F, 6.5F}, RUN_SCALE);
        /**
         * Run keyframes at 0, 3, 6, 9 and 12 step the x translation -12, -12.5, -13, -12.5, -12,
         * so the last key repeats the first and the sway ends where it began.
         */
        protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>() {
            {
                this.add(new Animation(0, RUN_1));
                this.add(new Animation(3, RUN_2));
                this.add(new Animation(6, new Perspective3f(RUN_ROTATION, new float[]{-13.0F, 2.75F, 6.5F}, RUN_SCALE)));
                this.add(new Animation(9, RUN_2));
                this.add(new Animation(12, RUN_1));
            }
        };

        /**
         * RELOAD_2 keeps the base scale (1.1, 1.1, 0.55), while RELOAD_1 shrinks to (0.5, 0.5,
         * 0.6) and raises y to 8.
         */
        private static final Perspective3f RELOAD_1 = new Perspective3f(new float[]{58.0F, -1.0F, -18.0F}, new float[]{-4.75F, 8.0f, 6.25F}, new float[]{0.5F, 0.5F, 0.6F});
        private static final Perspective3f RELOAD_2 = new Perspective3f(new float[]{20.0F, 4.0F, 0.0F}, new float[]{-2.25F, 3.5F, -0.75F}, new float[]{1.1F, 1.1F, 0.55F});

        /**
         * Reload keyframes open and close on the base pose at 0 and 40, hold RELOAD_1 from 5 to 19
         * and hold RELOAD_2 from 28 to 37. These holds line up with the part offsets below: the
         * magazine moves between reload 7 and 18, the handle between 26 and 34.
         */
        protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {
            {
                this.add(new Animation(0, ORIGINAL_FP_RIGHT));
                this.add(new Animation(5, RELOAD_1));
                this.add(new Animation(19, RELOAD_1));
                this.add(new Animation(28, RELOAD_2));
                this.add(new Animation(37, RELOAD_2));
                this.add(new Animation(40, ORIGINAL_FP_RIGHT));
            }
        };

        /**
         * Part models looked up by location in the quad builders; addSpecialModels registers all
         * three.
         */
        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:mk20/mk20_magazine#inventory");
        public static final ModelResourceLocation HANDLE = new ModelResourceLocation("ava:mk20/mk20_handle#inventory");

        public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:mk20/mk20_fire#inventory");

        public ModifiedMK20Model(IBakedModel origin, int fire, int reload, int run) {
            super(origin, fire, reload, run);
        }

        @Override
        public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
            // The base quads are copied into a new list so parts can be appended. A call with a
            // non-null side gets only the base quads. Parts are added only on the null-side call:
            // fire first, then handle, then magazine.
            List<BakedQuad> quads = new ArrayList<>(this.origin.func_200117_a(state, side, rand));
            if(side != null) return quads;

            if(fire != 0) quads.addAll(getFireQuads(state, rand));
            quads.addAll(getHandleQuads(state, rand));
            quads.addAll(getMagazineQuads(state, rand));
            return quads;
        }

        protected ModelResourceLocation getMagazine() {
            return MAGAZINE;
        }

        protected ModelResourceLocation getHandle() {
            return HANDLE;
        }

        @Override
        protected ModelResourceLocation getFireModel() {
            return FIRE;
        }

        protected List<BakedQuad> getHandleQuads(@Nullable BlockState state, Random rand) {
            // Resolves the baked handle model for getHandle()'s location on each call.
            IBakedModel handle = Minecraft.func_71410_x().func_209506_al().func_174953_a(this.getHandle());
            List<BakedQuad> handleQuads = new ArrayList<>();
            for(BakedQuad quad:handle.func_200117_a(state, null, rand)) {
                // Each quad is rebuilt from a clone of the source quad's data, so the offsets
                // below act on the copy and not on the looked-up model's quad.
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(), quad.func_178210_d(), quad.func_187508_a(), quad.shouldApplyDiffuseLighting());

                // Reload 26 to 32 moves the handle SOUTH by r * 1.25 / 3.5, about 0.357 per step:
                // reload 26 gives 0, and reload 32 gives about 2.14.
                if(reload >= 26 && reload < 33) {
                    int r = reload - 26;
                    translateQuad(newQuad, Direction.SOUTH, r * (1.25F/3.5F));
                }

                // Reload 33 and 34 use NORTH with -2.5 and then -1.25. Any other reload value
                // leaves the handle unmoved.
                if(reload >= 33 && reload < 35) {
                    int r = reload - 33;
                    translateQuad(newQuad, Direction.NORTH, -2.5F + (r * 1.25F));

                }

                handleQuads.add(newQuad);
            }
            return handleQuads;
        }

        protected List<BakedQuad> getMagazineQuads(@Nullable BlockState state, Random rand) {
            IBakedModel magazine = Minecraft.func_71410_x().func_209506_al().func_174953_a(this.getMagazine());
            List<BakedQuad> magazineQuads = new ArrayList<>();

            for(BakedQuad quad:magazine.func_200117_a(state, null, rand)) {
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(), quad.func_178210_d(), quad.func_187508_a(), quad.shouldApplyDiffuseLighting());

                // For reload 7 to 11, r runs 0 to 4 and the magazine moves DOWN 1.2r and SOUTH
                // 0.8r, so reload 11 gives 4.8 and 3.2.
                if(reload >=7 && reload < 12) {
                    int r = reload - 7;
                    translateQuad(newQuad, Direction.DOWN, 1.2F * r);
                    translateQuad(newQuad, Direction.SOUTH, 0.8F * r);

                } else if(reload >= 12 && reload < 15) {
                    // Reload 12 to 14 holds fixed offsets of UP -6 and NORTH -4, the same
                    // magnitudes the first phase would reach at r = 5.
                    translateQuad(newQuad, Direction.UP, -6.0F);
                    translateQuad(newQuad, Direction.NORTH, -4.0F);


                } else if(reload >= 15 && reload < 19) {
                    // Reload 15 to 18 steps back: r = 0 gives UP -6 and NORTH -4, while r = 3
                    // (reload 18) gives UP -2.4 and NORTH -1.6. From reload 19 on, no offset is
                    // applied.
                    int r = reload - 15;
                    translateQuad(newQuad, Direction.UP, -6.0F + 1.2F * r);
                    translateQuad(newQuad, Direction.NORTH, -4.0F + 0.8F * r);
                }

                magazineQuads.add(newQuad);
            }

            return magazineQuads;
        }


        /**
         * Registers the part locations with ModelLoader so they are baked; the handle, magazine
         * and fire lookups depend on this having run.
         */
        public static void addSpecialModels() {
            ModelLoader.addSpecialModel(MAGAZINE);
            ModelLoader.addSpecialModel(HANDLE);
            ModelLoader.addSpecialModel(FIRE);
        }


        public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
            // Defaults are zero rotation, zero translation and unit scale. Views not handled in
            // the switch keep these, yield an identity matrix and push nothing onto mat.
            Vector3f rotation = new Vector3f(0.0F, 0.0F, 0.0F);
            Vector3f translation = new Vector3f(0.0F, 0.0F, 0.0F);
            Vector3f scale = new Vector3f(1.0F, 1.0F, 1.0F);
            switch (type) {
                case THIRD_PERSON_LEFT_HAND:
                case THIRD_PERSON_RIGHT_HAND:
                    rotation = new Vector3f(70.0F, 0.0F, 0.0F);
                    translation = new Vector3f(-2.5F, 4.75F, 3.25F);
                    scale = vector3f(0.75F);
                    break;
                case FIRST_PERSON_LEFT_HAND:
                case FIRST_PERSON_RIGHT_HAND:
                    // Both first-person views start from the base pose, but only the right hand
                    // goes on to modifyPerspective, so the left hand skips the fire pose and the
                    // inherited adjustment.
                    rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                    translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                    scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
                    if(type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND) {
                        this.modifyPerspective(rotation, translation, scale, ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND);
                    }
                    break;
                case GROUND:
                    rotation = new Vector3f(0.0F, 0.0F, -90.0F);
                    scale = vector3f(0.45F);
                    break;
                case GUI:
                    rotation = new Vector3f(0.0F, -90.0F, 0.0F);
                    translation = new Vector3f(0.5F, 0.0F, 0.0F);
                    scale = vector3f(0.4F);
                    break;
                case FIXED:
                    rotation = new Vector3f(0.0F, -90.0F, 0.0F);
                    translation = new Vector3f(0.0F, 0.0F, -1.25F);
                    scale = vector3f(1.2F);
                    break;
            }
            // The matrix is pushed onto mat only when it is not the identity; either way the
            // getBakedModel() result is returned.
            TransformationMatrix transformationMatrix = getTransformationMatrix(rotation, translation, scale);
            if(!transformationMatrix.isIdentity()) {
                transformationMatrix.push(mat);
            }
            return this.getBakedModel();
        }

        @Override
        protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
            // When fire is nonzero, the right-hand pose becomes rotation (6, 4, 0), translation
            // (-3.5, 2.25, 0.5), scale (1.1, 1.1, 0.55). Compared with the base pose, only
            // rotation x (0 to 6) and translation z (-0.25 to 0.5) change. When fire is zero, the
            // inherited handling runs.
            if(type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND) {
                if(this.fire != 0) {
                    rotation.func_195905_a(6.0F, 4.0F, 0.0F);
                    translation.func_195905_a(-3.5F, 2.25F, 0.5F);
                    scale.func_195905_a(1.1F, 1.1F, 0.55F);
                } else {
                    super.modifyPerspective(rotation, translation, scale, type);
                }
            }
        }


        /**
         * Supplies the MK20 run keyframes to the inherited animation handling.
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
