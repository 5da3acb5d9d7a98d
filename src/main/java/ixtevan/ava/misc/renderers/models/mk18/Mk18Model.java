/*
 * Draws the MK18 gun from a base baked model plus separately loaded magazine and slide models,
 * moving those parts and the whole gun according to fire, reload and run counters. Mk18Overrides
 * builds a ModifiedMk18Model for each set of counters. Its quad method appends fire, magazine and
 * slide quads to the base quads, and handlePerspective picks a transform per view, letting
 * modifyPerspective adjust the first-person right hand. The run and reload keyframe lists reach
 * the superclass through getRunAnimation and getReloadAnimation. Subclasses swap parts by
 * overriding getMagazine and getSlide.
 */
package ixtevan.ava.misc.renderers.models.mk18;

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

public class Mk18Model extends Model {

    /**
     * Handed out by func_188617_f, which is how the counter-specific ModifiedMk18Model instances
     * come into use.
     */
    protected Mk18Overrides overrides = new Mk18Overrides();

    public Mk18Model(IBakedModel origin) {
        super(origin);
    }

    public ItemOverrideList func_188617_f() {
        return this.overrides;
    }

    public static class Mk18Overrides extends Overrides {

        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run) {
            return new ModifiedMk18Model(origin, fire, reload, run);
        }
    }

    public static class ModifiedMk18Model extends ModifiedGunModel {


        /**
         * Resting first-person pose. It is the first-person base in handlePerspective and both the
         * first (0) and last (35) reload keyframe, so a reload starts and ends where the idle gun
         * sits.
         */
        private final static Perspective3f ORIGINAL_FP_RIGHT = new Perspective3f(new Vector3f(0, 0, 0),
                new Vector3f(-5, 4.75F, 4), new Vector3f(1, 1, 0.65F));


        //=========RUN ANIMATION===============

        private final static float[] RUN_ROTATION = {-42, 65, 53};
        /**
         * Rotation and scale are shared by every run pose, so the run keyframes differ only in
         * their translation.
         */
        private final static float[] RUN_SCALE = {0.65F, 0.65F, 0.6F};

        private final static Perspective3f RUN_1 = new Perspective3f(RUN_ROTATION, new float[]{-9, 5.75F, 8.5F}, RUN_SCALE);
        private final static Perspective3f RUN_2 = new Perspective3f(RUN_ROTATION, new float[]{-9.5F, 5.5F, 8.5F}, RUN_SCALE);


        /**
         * Run keyframes: RUN_1 at 0, RUN_2 at 3, the widest offset (x -10) at 6, then back through
         * RUN_2 at 9 to RUN_1 at 12, so the last frame matches the first.
         */
        protected final static ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>() {{
            add(new Animation(0, RUN_1));
            add(new Animation(3, RUN_2));
            add(new Animation(6, new Perspective3f(RUN_ROTATION, new float[]{-10, 5.75F, 8.5F}, RUN_SCALE)));
            add(new Animation(9, RUN_2));
            add(new Animation(12, RUN_1));
        }};

        //=======RELOAD ANIMATION=====================

        private final static Perspective3f RELOAD_1 = new Perspective3f(new float[]{26, 0, 0}, new float[]{-5, 6, 4}, new float[]{1, 1, 0.65F});
        private final static Perspective3f RELOAD_2 = new Perspective3f(new float[]{21, 9, -17}, new float[]{-4.5F, 6, 4}, new float[]{0.9F, 0.9F, 0.65F});
        private final static Perspective3f RELOAD_3 = new Perspective3f(new float[]{42, -33, 32}, new float[]{-3.25F, 8.5F, 3.25F}, new float[]{0.9F, 0.9F, 0.9F});

        /**
         * Repeated poses hold the gun still while parts move. RELOAD_1 is held over 2–7 while the
         * magazine drops (3–8), RELOAD_2 over 10–16 while it comes back (11–16), and RELOAD_3 over
         * 25–32 while the slide moves (27–32).
         */
        protected final static ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
            add(new Animation(0, ORIGINAL_FP_RIGHT));
            add(new Animation(2, RELOAD_1));
            add(new Animation(7, RELOAD_1));
            add(new Animation(10, RELOAD_2));
            add(new Animation(16, RELOAD_2));
            add(new Animation(19, RELOAD_1));
            add(new Animation(21, RELOAD_1));
            add(new Animation(25, RELOAD_3));
            add(new Animation(32, RELOAD_3));
            add(new Animation(35, ORIGINAL_FP_RIGHT));
        }};


        /**
         * Both locations must be registered through addSpecialModels before any quads are
         * requested, since the part lookups go through the model manager.
         */
        public final static ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:mk18/mk18_magazine#inventory");
        public final static ModelResourceLocation SLIDE = new ModelResourceLocation("ava:mk18/mk18_slide#inventory");

        public ModifiedMk18Model(IBakedModel origin, int fire, int reload, int run) {
            super(origin, fire, reload, run);
        }

        @Override
        public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
            // The base quads are copied into a new list so that appending parts leaves the origin
            // model's own list untouched.
            List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(state, side, rand));

            // A query for a specific face gets only the base quads. The parts are added only to
            // the general null-side list, and they are themselves fetched with a null side.
            if (side != null) return quads;

            if (fire != 0)
                quads.addAll(getFireQuads(state, rand));


            quads.addAll(getMagazineQuads(state, rand));

            quads.addAll(getSlideQuads(state, rand));


            return quads;
        }


        protected ModelResourceLocation getMagazine() {
            return MAGAZINE;
        }

        protected ModelResourceLocation getSlide() {
            return SLIDE;
        }

        @Override
        protected ModelResourceLocation getFireModel() {
            return null;
        }

        /**
         * The part model is looked up again on every call, by whatever getSlide returns.
         */
        protected List<BakedQuad> getSlideQuads(@Nullable BlockState state, Random rand) {
            IBakedModel slide = Minecraft.func_71410_x().func_209506_al().func_174953_a(getSlide());
            List<BakedQuad> slideQuads = new ArrayList<>();


            for (BakedQuad quad : slide.func_200117_a(state, null, rand)) {
                // The vertex array is cloned, so translating the new quad does not change the
                // quads held by the loaded slide model.
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(), quad.func_178210_d(),
                        quad.func_187508_a(), quad.shouldApplyDiffuseLighting());

                // Slide pulls south 0.25 per step: reload 27 gives 0, 28 gives 0.25, 30 gives
                // 0.75.
                if (reload >= 27 && reload < 31) {
                    int r = reload - 27;
                    translateQuad(newQuad, Direction.SOUTH, 0.25F * r);
                }
                // Slide then snaps to -1 north and returns halfway: reload 31 gives -1, 32 gives
                // -0.5. Outside 27–32 it has no offset.
                if (reload >= 31 && reload < 33) {
                    int r = reload - 31;
                    translateQuad(newQuad, Direction.NORTH, -1 + 0.5F * r);
                }

                slideQuads.add(newQuad);
            }
            return slideQuads;
        }

        protected List<BakedQuad> getMagazineQuads(@Nullable BlockState state, Random rand) {
            IBakedModel magazine = Minecraft.func_71410_x().func_209506_al().func_174953_a(getMagazine());
            List<BakedQuad> magazineQuads = new ArrayList<>();


            for (BakedQuad quad : magazine.func_200117_a(state, null, rand)) {

                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(), quad.func_178210_d(),
                        quad.func_187508_a(), quad.shouldApplyDiffuseLighting());

                // Magazine drops one unit per step: reload 6 gives r = 3, so it moves 3 down, and
                // at reload 8 it sits 5 down.
                if (reload >= 3 && reload < 9) {
                    int r = reload - 3;
                    translateQuad(newQuad, Direction.DOWN, 1.0F * r);

                } else if (reload >= 9 && reload < 11) {
                    // For reload 9 and 10 it is held at UP -6, one step past the 5 it reached at
                    // reload 8.
                    translateQuad(newQuad, Direction.UP, -6.0F);
                } else if (reload >= 11 && reload < 17) {
                    int r = reload - 11;
                    // It then rises one unit per step: reload 11 gives -6 and reload 16 gives -1.
                    // From 17 on no branch matches, so it sits in place.
                    translateQuad(newQuad, Direction.UP, -6 + 1.0F * r);
                }

                magazineQuads.add(newQuad);

            }
            return magazineQuads;
        }


        public static void addSpecialModels() {
            ModelLoader.addSpecialModel(MAGAZINE);
            ModelLoader.addSpecialModel(SLIDE);
        }

        @Override
        public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {


            // The identity defaults mean views with no case below, such as the default branch,
            // yield an identity matrix, and GUI keeps zero translation.
            Vector3f rotation = new Vector3f(0, 0, 0);
            Vector3f translation = new Vector3f(0, 0, 0);
            Vector3f scale = new Vector3f(1, 1, 1);


            switch (type) {

                case THIRD_PERSON_LEFT_HAND:
                case THIRD_PERSON_RIGHT_HAND:
                    rotation = new Vector3f(70, 0, 0);
                    translation = new Vector3f(-2, 4.5F, 4.25F);
                    scale = vector3f(1.45F);
                    break;
                // The left hand falls through to the resting pose unchanged; only the right hand
                // is passed on to modifyPerspective.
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
                    rotation = new Vector3f(0, 0, -90);
                    translation = new Vector3f(0, -3, 0);
                    scale = vector3f(0.75F);
                    break;

                case GUI:
                    rotation = new Vector3f(0, -90, 0);

                    scale = vector3f(0.65F);
                    break;
                case FIXED:
                    rotation = new Vector3f(0, -90, 0);
                    translation = new Vector3f(0, 0, -1.25F);
                    scale = vector3f(1.3F);
                    break;

                default:
                    break;
            }

            TransformationMatrix transformationMatrix = getTransformationMatrix(rotation, translation, scale);

            // Nothing is pushed for an identity transform, so the matrix stack is left as given.
            if (!transformationMatrix.isIdentity())
                transformationMatrix.push(mat);

            return getBakedModel();
        }

        @Override
        protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {

            // This override acts only for the right hand. While fire is nonzero it uses a fixed
            // firing pose (pitch 3, z 4.5 against the resting 4); otherwise the superclass adjusts
            // the pose.
            if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND) {

                if (fire != 0) {

                    rotation.func_195905_a(3, 0, 0);

                    translation.func_195905_a(-5, 4.75F, 4.5F);

                    scale.func_195905_a(1, 1, 0.65F);

                } else super.modifyPerspective(rotation, translation, scale, type);
            }
        }

        /**
         * These two lists feed the superclass's animation handling; they are shared static lists,
         * not copies per instance.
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
