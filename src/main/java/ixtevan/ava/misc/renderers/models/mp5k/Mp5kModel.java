/*
 * Builds the client-side MP5K item model, whose magazine, handle and muzzle-fire parts move with
 * the gun's fire, reload and run values. Mp5kModel returns an Mp5kOverrides, and its getModel
 * wraps the original model and those three ints in a ModifiedMp5kModel. That model's quad list
 * joins the original quads to the part quads, and each part is offset by the current reload value.
 * handlePerspective picks a rotation, translation and scale for each view and lets
 * modifyPerspective adjust the first-person right-hand case. The run and reload keyframe lists
 * reach the parent through getRunAnimation and getReloadAnimation, and addSpecialModels registers
 * the three part locations looked up here.
 */
package ixtevan.ava.misc.renderers.models.mp5k;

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

public class Mp5kModel extends Model {
    /**
     * A single Mp5kOverrides per model instance; func_188617_f returns it, so the variant models
     * for this item come from its getModel.
     */
    protected Mp5kOverrides overrides = new Mp5kOverrides();

    public Mp5kModel(IBakedModel origin) {
        super(origin);
    }

    @Override
    public ItemOverrideList func_188617_f() {
        return overrides;
    }

    public static class Mp5kOverrides extends Overrides {
        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run) {
            return new ModifiedMp5kModel(origin, fire, reload, run);
        }
    }

    public static class ModifiedMp5kModel extends ModifiedGunModel {
        /**
         * Resting first-person right-hand pose (rotation, translation, scale); handlePerspective
         * starts both first-person views from it, and the reload keyframes begin and end on it.
         */
        private final static Perspective3f ORIGINAL_FP_RIGHT = new Perspective3f(
                new Vector3f(2, 2, 0), new Vector3f(-4.5F, 3.5F, 4.75F), new Vector3f(1, 0.95F, 0.4F)
        );

        /**
         * Rotation and scale shared by every run keyframe, so only the translation changes across
         * the run cycle (x of -8, -8.5 and -9.25).
         */
        private final static float[] RUN_ROTATION = new float[]{-35, 47, 43}, RUN_SCALE = new float[]{0.7F, 0.7F, 0.7F};
        private final static Perspective3f RUN_1 = new Perspective3f(
                RUN_ROTATION, new float[]{-8, 4, 6.5F}, RUN_SCALE
        );
        private final static Perspective3f RUN_2 = new Perspective3f(
                RUN_ROTATION, new float[]{-8.5F, 3.5F, 6.5F}, RUN_SCALE
        );
        /**
         * Run keyframes at 0, 3, 6, 9 and 12 go RUN_1, RUN_2, the farthest pose, RUN_2, RUN_1, so
         * the list ends on the pose it starts from; the double braces fill an anonymous ArrayList
         * subclass once, at class load.
         */
        protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>() {{
            add(new Animation(0, RUN_1));
            add(new Animation(3, RUN_2));
            add(new Animation(6, new Perspective3f(RUN_ROTATION, new float[]{-9.25F, 4, 6.5F}, RUN_SCALE)));
            add(new Animation(9, RUN_2));
            add(new Animation(12, RUN_1));
        }};

        private final static float[] RELOAD_SCALE = new float[]{0.7F, 0.8F, 0.4F};
        private final static Perspective3f RELOAD_1 = new Perspective3f(
                new float[]{43, 2, -42}, new float[]{-2.75F, 5.75F, 5.5F}, RELOAD_SCALE
        );
        private final static Perspective3f RELOAD_2 = new Perspective3f(
                new float[]{15, 2, -3}, new float[]{-3.5F, 4.75F, 5.75F}, RELOAD_SCALE
        );

        /**
         * Reload keyframes: from rest at 0 to RELOAD_1 by 4, held to 20, RELOAD_2 by 25, held to
         * 30, back to rest at 35; the magazine offsets below cover reload 6 to 19 and the handle
         * offsets 25 to 32, inside this window.
         */
        protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
            add(new Animation(0, ORIGINAL_FP_RIGHT));
            add(new Animation(4, RELOAD_1));
            add(new Animation(20, RELOAD_1));
            add(new Animation(25, RELOAD_2));
            add(new Animation(30, RELOAD_2));
            add(new Animation(35, ORIGINAL_FP_RIGHT));
        }};

        /**
         * Part model locations shared by addSpecialModels, the quad builders and getFireModel.
         */
        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:mp5k/mp5k_magazine#inventory");
        public static final ModelResourceLocation HANDLE = new ModelResourceLocation("ava:mp5k/mp5k_handle#inventory");
        public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:mp5k/mp5k_fire#inventory");

        public ModifiedMp5kModel(IBakedModel origin, int fire, int reload, int run) {
            super(origin, fire, reload, run);
        }

        /**
         * Copying origin's quads into a new ArrayList lets the part quads be appended without
         * altering origin's own list.
         */
        @Override
        public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
            List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(state, side, rand));
            // Part quads are only added for the side-less (null) request, so face-specific
            // requests get just the original quads; fire quads come first and only while fire is
            // nonzero.
            if (side != null) return quads;
            if (this.fire != 0) quads.addAll(getFireQuads(state, rand));
            quads.addAll(getMagazineQuads(state, rand));
            quads.addAll(getHandleQuads(state, rand));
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

        /**
         * Looks up the handle model by getHandle() and rebuilds each of its null-side quads around
         * a cloned vertex array, so translateQuad shifts this copy and leaves the looked-up
         * model's vertex data as it was.
         */
        protected List<BakedQuad> getHandleQuads(@Nullable BlockState state, Random rand) {
            IBakedModel handle = Minecraft.func_71410_x().func_209506_al().func_174953_a(getHandle());
            List<BakedQuad> handleQuads = new ArrayList<>();

            for (BakedQuad quad : handle.func_200117_a(state, null, rand)) {
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(), quad.func_178210_d(),
                        quad.func_187508_a(), quad.shouldApplyDiffuseLighting());

                // Reload 25 to 30 slides the handle SOUTH by 0.4 per step past 25, e.g. reload 28
                // gives 0.4 * 3 = 1.2; reload 31 and 32 then apply NORTH -2 and -1, and outside 25
                // to 32 there is no reload shift.
                if (reload >= 25 && reload < 31) {
                    int r = reload - 25;
                    translateQuad(newQuad, Direction.SOUTH, 0.4F * r);
                }
                if (reload >= 31 && reload < 33) {
                    int r = reload - 31;
                    translateQuad(newQuad, Direction.NORTH, -2 + 1 * r);
                }

                // A nonzero fire adds a fixed SOUTH shift of 2 on top of any reload shift.
                if (this.fire != 0) {
                    translateQuad(newQuad, Direction.SOUTH, 2);
                }
                handleQuads.add(newQuad);
            }

            return handleQuads;
        }

        /**
         * Same copy-then-shift scheme as getHandleQuads, applied to the magazine model in three
         * reload phases.
         */
        protected List<BakedQuad> getMagazineQuads(@Nullable BlockState state, Random rand) {
            IBakedModel magazine = Minecraft.func_71410_x().func_209506_al().func_174953_a(getMagazine());
            List<BakedQuad> magazineQuads = new ArrayList<>();

            for (BakedQuad quad : magazine.func_200117_a(state, null, rand)) {
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(), quad.func_178210_d(),
                        quad.func_187508_a(), quad.shouldApplyDiffuseLighting());

                // Reload 6 to 10 gives r from 0 to 4, moving DOWN by 1.2r and SOUTH by 0.7r, so
                // reload 10 gives 4.8 and 2.8.
                if (reload >= 6 && reload < 11) {
                    int r = reload - 6;
                    translateQuad(newQuad, Direction.DOWN, 1.2F * r);
                    translateQuad(newQuad, Direction.SOUTH, 0.7F * r);
                } else {
                    // Reload 11 to 14 holds UP -6 and NORTH -3.5, and reload 15 to 19 walks those
                    // back by 1.2 and 0.7 per step, e.g. reload 19 gives UP -1.2 and NORTH -0.7;
                    // below 6 and from 20 on the magazine is unshifted.
                    if (reload >= 11 && reload < 15) {
                        translateQuad(newQuad, Direction.UP, -6);
                        translateQuad(newQuad, Direction.NORTH, -3.5F);
                    } else if (reload >= 15 && reload < 20) {
                        int r = reload - 15;
                        translateQuad(newQuad, Direction.UP, -6 + 1.2F * r);
                        translateQuad(newQuad, Direction.NORTH, -3.5F + 0.7F * r);
                    }
                }

                magazineQuads.add(newQuad);
            }

            return magazineQuads;
        }

        /**
         * Registers the three part locations with ModelLoader as extra models so the lookups in
         * the quad builders can resolve them.
         */
        public static void addSpecialModels() {
            ModelLoader.addSpecialModel(MAGAZINE);
            ModelLoader.addSpecialModel(HANDLE);
            ModelLoader.addSpecialModel(FIRE);
        }

        /**
         * Starts from identity values (no rotation or translation, unit scale) and replaces them
         * per view type. Both third-person hands share one pose. Both first-person hands start
         * from ORIGINAL_FP_RIGHT, but only the right hand goes through modifyPerspective. Unlisted
         * view types keep the identity values.
         */
        @Override
        public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
            Vector3f rotation = new Vector3f(0, 0, 0);
            Vector3f translation = new Vector3f(0, 0, 0);
            Vector3f scale = new Vector3f(1, 1, 1);

            switch (type) {
                case THIRD_PERSON_LEFT_HAND:
                case THIRD_PERSON_RIGHT_HAND:
                    rotation = new Vector3f(70, 0, 0);
                    translation = new Vector3f(-2, 3.5F, 4.25F);
                    scale = new Vector3f(1, 1, 0.8F);
                    break;
                case FIRST_PERSON_LEFT_HAND:
                case FIRST_PERSON_RIGHT_HAND:
                    rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                    translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                    scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
                    if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND) {
                        modifyPerspective(rotation, translation, scale, ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND);
                    }
                    break;
                case GROUND:
                    rotation = new Vector3f(0, 0, 90);
                    translation = new Vector3f(0, -3, -0.75F);
                    scale = new Vector3f(0.55F, 0.55F, 0.5F);
                    break;
                case GUI:
                    rotation = new Vector3f(0, -90, 0);
                    translation = new Vector3f(0.5F, 0, 0);
                    scale = new Vector3f(0.55F, 0.55F, 0.45F);
                    break;
                case FIXED:
                    rotation = new Vector3f(0, -90, 0);
                    translation = new Vector3f(1.5F, 0, -1.5F);
                    scale = new Vector3f(1.25F, 1.25F, 1.15f);
                    break;
                default:
                    break;
            }

            TransformationMatrix transformationMatrix = getTransformationMatrix(rotation, translation, scale);
            // Only a non-identity matrix is pushed onto mat; getBakedModel() is returned for every
            // view type.
            if (!transformationMatrix.isIdentity()) transformationMatrix.push(mat);
            return getBakedModel();
        }

        /**
         * Changes only the first-person right hand. While fire is nonzero it calls func_195905_a
         * on each vector with fixed firing numbers (rotation 9, 2, 0 and z translation 5.5,
         * against 4.75 at rest). Otherwise it defers to the parent's modifyPerspective.
         */
        @Override
        protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
            if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND) {
                if (fire != 0) {
                    rotation.func_195905_a(9, 2, 0);
                    translation.func_195905_a(-4.5F, 3.5F, 5.5F);
                    scale.func_195905_a(1, 0.95F, 0.4F);
                } else super.modifyPerspective(rotation, translation, scale, type);
            }
        }

        /**
         * Both getters return the static lists above, so every instance shares the same keyframes.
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
