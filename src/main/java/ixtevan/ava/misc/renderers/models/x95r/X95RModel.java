/*
 * Renders a gun item as a baked model driven by fire, reload and run frame counters. X95RModel
 * hands out an X95ROverrides, which builds a ModifiedX95RModel from those counters. For a
 * null-side request that model adds magazine and handle quads, shifted by the reload frame, to the
 * base quads, plus fire quads while the fire counter is nonzero. It also chooses a camera
 * transform for each view type, and in the right-hand view it swaps in a firing pose. Run and
 * reload keyframe lists are handed to the parent through the two animation getters, and
 * addSpecialModels must register the three part models before they are looked up.
 */
package ixtevan.ava.misc.renderers.models.x95r;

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

public class X95RModel extends Model{
    /**
     * Returned by func_188617_f, so posed models are built through X95ROverrides.getModel.
     */
    protected X95ROverrides overrides = new X95ROverrides();

    public X95RModel(IBakedModel origin) {
        super(origin);
    }

    public ItemOverrideList func_188617_f() {
        return overrides;
    }

    public static class X95ROverrides extends Overrides {
        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run) {
            return new ModifiedX95RModel(origin, fire, reload, run);
        }
    }

    public static class ModifiedX95RModel extends ModifiedGunModel {

        /**
         * Resting first-person pose: 2 degrees about Y, no translation and scale (3, 2.75, 2).
         * RELOAD_2 and the firing pose reuse this scale.
         */
        private static final Perspective3f ORIGINAL_FP_RIGHT = new Perspective3f(new Vector3f(0, 2, 0), vector3f(0), new Vector3f(3, 2.75f, 2));
        private static final float[] RUN_ROTATION = {-45, 77, 24};
        private static final float[] RUN_SCALE = {0.75f, 0.85f, 1f};
        private static final Perspective3f RUN_1 = new Perspective3f(RUN_ROTATION, new float[]{-7.75f, 4.00f, 6.25f}, RUN_SCALE);
        private static final Perspective3f RUN_2 = new Perspective3f(RUN_ROTATION, new float[]{-8.25f, 3.5f, 6.25f}, RUN_SCALE);
        /**
         * Five keyframes share rotation and scale and are mirrored about frame 6, where x reaches
         * -9.25, so the list ends on RUN_1 where it began.
         */
        protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>() {{
            add(new Animation(0, RUN_1));
            add(new Animation(3, RUN_2));
            add(new Animation(6, new Perspective3f(RUN_ROTATION, new float[]{-9.25f, 4, 6.25f}, RUN_SCALE)));
            add(new Animation(9, RUN_2));
            add(new Animation(12, RUN_1));
        }};
        private static final Perspective3f RELOAD_1 = new Perspective3f(new float[]{66f, 0f, -32f}, new float[]{9, 4.5f, -2}, new float[]{2.5f, 2.5f, 2.5f});
        private static final Perspective3f RELOAD_2 = new Perspective3f(new float[]{31f, 2f, 0F}, new float[]{0f, 0f, -0.5f}, new float[]{3, 2.75f, 2});
        /**
         * Frame numbers ascend. The pose reaches RELOAD_1 by frame 4 and holds it through 23 while
         * the magazine moves in frames 7 to 18. It passes to RELOAD_2, which holds from 27 to 32
         * around the handle motion in frames 25 to 32, and it returns to rest at 35.
         */
        protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
            add(new Animation(0, ORIGINAL_FP_RIGHT));
            add(new Animation(4, RELOAD_1));
            add(new Animation(23, RELOAD_1));
            add(new Animation(27, RELOAD_2));
            add(new Animation(32, RELOAD_2));
            add(new Animation(35, ORIGINAL_FP_RIGHT));
        }};
        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:x95r/x95r_magazine#inventory");
        public static final ModelResourceLocation HANDLE = new ModelResourceLocation("ava:x95r/x95r_handle#inventory");
        public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:x95r/x95r_fire#inventory");


        public ModifiedX95RModel(IBakedModel origin, int fire, int reload, int run) {
            super(origin, fire, reload, run);
        }

        @Override
        public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
            // Copies the base quads so that appending parts leaves the base list untouched. A
            // request for a side gets only these, and parts are added only to the null-side
            // request.
            List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(state, side, rand));
            if (side != null) return quads;

            if (fire != 0) quads.addAll(getFireQuads(state, rand));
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
            IBakedModel handle = Minecraft.func_71410_x().func_209506_al().func_174953_a(getHandle());

            List<BakedQuad> handleQuads = new ArrayList<>();

            for (BakedQuad quad : handle.func_200117_a(state, null, rand)) {
                // Each quad is rebuilt around a clone of its vertex data, so the shift works on a
                // copy and not on the loaded part model.
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(), quad.func_178210_d(), quad.func_187508_a(), quad.shouldApplyDiffuseLighting());

                // Frames 25 to 30 move the handle south by 0.3 per frame (frame 30 gives 1.5).
                // Frames 31 and 32 call a north shift of -1.5 and then -0.75. Below 25, and from
                // 33 on, the handle sits unshifted.
                if (reload >= 25 && reload < 31) {
                    int r = reload - 25;
                    translateQuad(newQuad, Direction.SOUTH, 0.3f * r);
                }
                if (reload >= 31 && reload < 33) {
                    int r = reload - 31;
                    translateQuad(newQuad, Direction.NORTH, -1.5f + 0.75f * r);
                }

                handleQuads.add(newQuad);
            }

            return handleQuads;
        }

        protected List<BakedQuad> getMagazineQuads(@Nullable BlockState state, Random rand) {
            IBakedModel magazine = Minecraft.func_71410_x().func_209506_al().func_174953_a(getMagazine());

            List<BakedQuad> magazineQuads = new ArrayList<>();

            for (BakedQuad quad : magazine.func_200117_a(state, null, rand)) {
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(), quad.func_178210_d(), quad.func_187508_a(), quad.shouldApplyDiffuseLighting());

                // The magazine moves on two axes at once. Frames 7 to 11 move it down by 1.2 and
                // south by 0.8 per frame (frame 11 gives 4.8 and 3.2). Frames 12 to 14 hold an up
                // shift of -6 and a north shift of -4. Frames 15 to 18 add 1.2 and 0.8 per frame
                // to those values (frame 18 gives -2.4 and -1.6). The two shifts keep a 3:2 ratio,
                // and below frame 7, or from 19 on, the magazine stays in place.
                if (reload >= 7 && reload < 12) {
                    int r = reload - 7;
                    translateQuad(newQuad, Direction.DOWN, 1.2f * r);
                    translateQuad(newQuad, Direction.SOUTH, 0.8f * r);
                }
                else if (reload >= 12 && reload < 15) {
                    translateQuad(newQuad, Direction.UP, -6f);
                    translateQuad(newQuad, Direction.NORTH, -4f);
                }
                else if (reload >= 15 && reload < 19) {
                    int r = reload - 15;
                    translateQuad(newQuad, Direction.UP, -6f + 1.2f * r);
                    translateQuad(newQuad, Direction.NORTH, -4f + 0.8f * r);
                }

                magazineQuads.add(newQuad);
            }

            return magazineQuads;
        }

        /**
         * Registers the magazine, handle and fire part models with the Forge loader, so location
         * lookups for them can resolve.
         */
        public static void addSpecialModels() {
            ModelLoader.addSpecialModel(MAGAZINE);
            ModelLoader.addSpecialModel(HANDLE);
            ModelLoader.addSpecialModel(FIRE);
        }

        /**
         * Picks rotation, translation and scale for each view type; third person scales by 1.5 and
         * FIXED by 2. A type with no case keeps the identity defaults, and an identity result
         * pushes nothing onto the matrix stack.
         */
        public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
            Vector3f rotation = new Vector3f(0, 0, 0);
            Vector3f translation = new Vector3f(0, 0, 0);
            Vector3f scale = new Vector3f(1, 1, 1);
            switch (type) {
                case THIRD_PERSON_LEFT_HAND:
                case THIRD_PERSON_RIGHT_HAND:
                    rotation = new Vector3f(70, 0, 0);
                    translation = new Vector3f(-2.5f, -0.25f, 6);
                    scale = vector3f(1.5f);
                    break;

                case FIRST_PERSON_LEFT_HAND:
                case FIRST_PERSON_RIGHT_HAND:
                    // Only the right-hand view goes through modifyPerspective; the left hand
                    // always shows the resting pose.
                    rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                    translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                    scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();

                    if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND) modifyPerspective(rotation, translation, scale, ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND);
                    break;

                case GROUND:
                    rotation = new Vector3f(0, 0, -90);
                    translation = new Vector3f(0, -2.5f, 0);
                    break;

                case GUI:
                    rotation = new Vector3f(0, -90, 0);
                    translation = new Vector3f(-0.5f, 0.75f, 0);
                    break;
                case FIXED:
                    rotation = new Vector3f(0, -90, 0);
                    translation = new Vector3f(0, 1, 0);
                    scale = vector3f(2);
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
            // Right-hand view only. Any nonzero fire counter, negative included, overwrites the
            // vectors with the firing pose: 6 degrees about X instead of 0, a Z translation of
            // 1.25 and the resting scale. Fire 0 passes the vectors to the parent.
            if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND) {
                if (fire != 0) {
                    rotation.func_195905_a(6, 2, 0);
                    translation.func_195905_a(0, 0, 1.25f);
                    scale.func_195905_a(3, 2.75f, 2);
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
