/*
 * Renders a gun item as a baked model whose pose and moving parts follow three frame counters:
 * fire, reload and run. Sr25Model hands out a Sr25Overrides, which builds a ModifiedSr25Model from
 * the counters it is given. That model returns the base quads plus magazine and slide quads
 * shifted by the reload frame, and it picks a camera transform for each view type. Keyframe lists
 * for running and reloading reach the parent through getRunAnimation and getReloadAnimation, and
 * addSpecialModels must register the part models before they can be looked up by location.
 */
package ixtevan.ava.misc.renderers.models.sr_25;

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

public class Sr25Model extends Model {
    /**
     * Returned by func_188617_f, so the swap to a posed model goes through Sr25Overrides.getModel.
     */
    protected Sr25Overrides overrides = new Sr25Overrides();

    public Sr25Model(IBakedModel origin) {
        super(origin);
    }

    public ItemOverrideList func_188617_f() {
        return overrides;
    }

    public static class Sr25Overrides extends Overrides {
        /**
         * Wraps the base model together with the given fire, reload and run frames; every part
         * offset and pose change below reads these values.
         */
        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run) {
            return new ModifiedSr25Model(origin, fire, reload, run);
        }
    }

    public static class ModifiedSr25Model extends ModifiedGunModel {

        /**
         * Resting first-person pose: no rotation, translation (-3.75, 4.25, 3.25) and scale (1.1,
         * 1.2, 0.5).
         */
        private static final Perspective3f ORIGINAL_FP_RIGHT = new Perspective3f(new Vector3f(0,0,0), new Vector3f(-3.75f, 4.25f, 3.25f), new Vector3f(1.1f, 1.2f, 0.5f));
        private static final float[] RUN_ROTATION = {-30f, 50f, 30f};
        private static final float[] RUN_SCALE = {0.85f, 1f, 1f};
        private static final Perspective3f RUN_1 = new Perspective3f(RUN_ROTATION, new float[]{-12.5f, 2.75f, 4.25f}, RUN_SCALE);
        private static final Perspective3f RUN_2 = new Perspective3f(RUN_ROTATION, new float[]{-13f, 2.25f, 4.25f}, RUN_SCALE);
        /**
         * Keyframes 0, 3, 6, 9 and 12 share rotation and scale and change only the translation,
         * mirrored about frame 6, so the list ends on RUN_1 where it began; frame 6 reaches x =
         * -13.5.
         */
        protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>() {{
            add(new Animation(0, RUN_1));
            add(new Animation(3, RUN_2));
            add(new Animation(6, new Perspective3f(RUN_ROTATION, new float[]{-13.5f, 2.75f, 4.25f}, RUN_SCALE)));
            add(new Animation(9, RUN_2));
            add(new Animation(12, RUN_1));
        }};
        private static final Perspective3f RELOAD_1 = new Perspective3f(new float[]{13, -20, -17}, new float[]{-2.75f, 5.5f, 3.25f}, new float[]{1f, 1f, 0.75f});
        private static final Perspective3f RELOAD_2 = new Perspective3f(new float[]{13, -20, -37}, new float[]{-2.75f, 5.5f, 3.25f}, new float[]{1f, 1f, 0.75f});
        private static final Perspective3f RELOAD_3 = new Perspective3f(new float[]{-9, 0, 11}, new float[]{-5.25f, 3.5f, 3.25f}, new float[]{1, 1, 0.5f});
        /**
         * Frame numbers ascend. The list opens and closes on ORIGINAL_FP_RIGHT, the resting
         * first-person pose, so a reload ends where the idle view begins. The magazine moves in
         * frames 3 to 14, from the RELOAD_1 span into RELOAD_2. The slide moves in frames 27 to 34,
         * from the RELOAD_3 span back to rest.
         */
        protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
            add(new Animation(0, ORIGINAL_FP_RIGHT));
            add(new Animation(3, RELOAD_1));
            add(new Animation(12, RELOAD_1));
            add(new Animation(14, RELOAD_2));
            add(new Animation(20, RELOAD_2));
            add(new Animation(26, RELOAD_3));
            add(new Animation(30, RELOAD_3));
            add(new Animation(34, ORIGINAL_FP_RIGHT));
            add(new Animation(35, ORIGINAL_FP_RIGHT));
        }};
        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:sr_25/sr_25_magazine#inventory");
        public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:sr_25/sr_25_slide#inventory");

        public ModifiedSr25Model(IBakedModel origin, int fire, int reload, int run) {
            super(origin, fire, reload, run);
        }

        @Override
        public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
            // Copies the base quads into a new list so that appending parts leaves the base
            // model's list untouched. A request for a side gets only these; the magazine and slide
            // quads are fetched with a null side, so they are added only to the null-side request.
            List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(state, side, rand));
            if (side != null) return quads;

            quads.addAll(getMagazineQuads(state, rand));
            quads.addAll(getSlideQuads(state, rand));

            return quads;
        }

        @Override
        protected ModelResourceLocation getFireModel() {
            // No fire model; func_200117_a here never adds fire quads either.
            return null;
        }

        protected List<BakedQuad> getSlideQuads(@Nullable BlockState state, Random rand) {
            // Resolves the slide part by its location, which addSpecialModels registers.
            IBakedModel slide = Minecraft.func_71410_x().func_209506_al().func_174953_a(getSlide());

            List<BakedQuad> slideQuads = new ArrayList<>();

            for (BakedQuad quad : slide.func_200117_a(state, null, rand)) {
                // Rebuilds each quad around a clone of its vertex data, so the shift below works
                // on a copy rather than on the quads of the loaded part model.
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(), quad.func_178210_d(), quad.func_187508_a(), quad.shouldApplyDiffuseLighting());

                // Frames 27 to 30 move the slide south by 0.375 per frame: 27 gives 0 and 30 gives
                // 1.125. Frames 31 to 34 call a north shift that starts at -1.5 and rises by 0.125
                // per frame, so 34 gives -1.125. Frames of 26 or below, and of 35 or above, leave
                // the slide in place.
                if (reload > 26 && reload <= 30) translateQuad(newQuad, Direction.SOUTH, 0.375f * (reload - 27));
                if (reload > 30 && reload <= 34) translateQuad(newQuad, Direction.NORTH, -1.5f + 0.125f * (reload - 31));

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
            IBakedModel magazine = Minecraft.func_71410_x().func_209506_al().func_174953_a(getMagazine());

            List<BakedQuad> magazineQuads = new ArrayList<>();

            for (BakedQuad quad : magazine.func_200117_a(state, null, rand)) {
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(), quad.func_178210_d(), quad.func_187508_a(), quad.shouldApplyDiffuseLighting());

                // Frames 3 to 7 move the magazine down by 0.6 per frame (frame 7 gives 2.4).
                // Frames 8 and 9 hold an up shift of -3, and frames 10 to 14 raise that by 0.6 per
                // frame (frame 14 gives -0.6). The else chain keeps the ranges apart, and from
                // frame 15 on the magazine is drawn unshifted.
                if (reload >= 3 && reload < 8) translateQuad(newQuad, Direction.DOWN, 0.6f * (reload - 3));
                else if (reload >= 8 && reload < 10) translateQuad(newQuad, Direction.UP, -3f);
                else if (reload >= 10 && reload < 15) translateQuad(newQuad, Direction.UP, -3f + 0.6f * (reload - 10));

                magazineQuads.add(newQuad);
            }

            return magazineQuads;
        }

        /**
         * Registers both part models with the Forge model loader so the lookups in getSlideQuads
         * and getMagazineQuads can find them.
         */
        public static void addSpecialModels() {
            ModelLoader.addSpecialModel(MAGAZINE);
            ModelLoader.addSpecialModel(SLIDE);
        }

        /**
         * Picks rotation, translation and scale for each view type. A type with no case keeps the
         * identity defaults, and an identity result pushes nothing onto the matrix stack.
         */
        public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
            Vector3f rotation = new Vector3f(0, 0, 0);
            Vector3f translation = new Vector3f(0, 0, 0);
            Vector3f scale = new Vector3f(1, 1, 1);
            switch (type) {
                case THIRD_PERSON_LEFT_HAND:
                case THIRD_PERSON_RIGHT_HAND:
                    rotation = new Vector3f(70, 0, 0);
                    translation = new Vector3f(-2, 3.75f, 6.25f);
                    scale = vector3f(1);
                    break;

                case FIRST_PERSON_LEFT_HAND:
                case FIRST_PERSON_RIGHT_HAND:
                    // Both hands start from the resting pose, but only the right hand passes
                    // through modifyPerspective, so the fire pose and the parent's changes show in
                    // the right-hand view alone.
                    rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                    translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                    scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();

                    if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND) modifyPerspective(rotation, translation, scale, ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND);
                    break;

                case GROUND:
                    rotation = new Vector3f(0, 0, -90);
                    translation = new Vector3f(0, -2.75f, 0);
                    scale = vector3f(0.75f);
                    break;

                case GUI:
                    rotation = new Vector3f(0, -90, 0);
                    scale = vector3f(0.45f);
                    break;
                case FIXED:
                    rotation = new Vector3f(0, -90, 0);
                    translation = new Vector3f(0, 0, -0.75f);
                    break;
            }

            TransformationMatrix transformationMatrix = getTransformationMatrix(rotation, translation, scale);
            if (!transformationMatrix.isIdentity()) {
                transformationMatrix.push(mat);
            }
            return getBakedModel();
        }

        @Override
        protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
            // Right-hand view only. Fire frames 1 and 2 overwrite the vectors with a recoil pose
            // that differs from rest by 5 degrees about X and by one more unit of Z translation
            // (3.25 to 4.25). Fire 0, or 3 and above, passes the same vectors to the parent.
            if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND) {
                if (fire > 0 && fire < 3) {
                    rotation.func_195905_a(5, 0, 0);
                    translation.func_195905_a(-3.75f, 4.25f, 4.25f);
                    scale.func_195905_a(1.1f, 1.2f, 0.5f);
                }
                else super.modifyPerspective(rotation, translation, scale, type);
            }
        }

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
