/*
 * Builds the client-side MP5SD5 item model, whose magazine and handle parts move with the gun's
 * fire and reload values and whose pose follows the run and reload keyframes. Mp5sd5Model returns
 * an Mp5sd5Overrides, and its getModel wraps the original model and the fire, reload and run ints
 * in a ModifiedMp5sd5Model. That model adds magazine and handle quads, shifted by the reload
 * value, to the original quads. handlePerspective sets a transform for each view and applies a
 * firing adjustment to the first-person right hand. getFireModel returns null, and
 * addSpecialModels registers only the magazine and handle locations.
 */
package ixtevan.ava.misc.renderers.models.mp5sd5;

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

public class Mp5sd5Model extends Model {
    /**
     * Returned by func_188617_f; its getModel produces a ModifiedMp5sd5Model for each set of fire,
     * reload and run values.
     */
    protected Mp5sd5Overrides overrides = new Mp5sd5Overrides();

    public Mp5sd5Model(IBakedModel origin) {
        super(origin);
    }

    @Override
    public ItemOverrideList func_188617_f() {
        return overrides;
    }

    public static class Mp5sd5Overrides extends Overrides {
        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run) {
            return new ModifiedMp5sd5Model(origin, fire, reload, run);
        }
    }

    public static class ModifiedMp5sd5Model extends ModifiedGunModel {
        /**
         * Resting first-person right-hand pose; both first-person views start from it, and the
         * reload keyframes begin and end on it.
         */
        private final static Perspective3f ORIGINAL_FP_RIGHT = new Perspective3f(
                new Vector3f(-3, 3, 0), new Vector3f(-5.25F, 4.25F, 3.75F), new Vector3f(0.95F, 0.8F, 0.45F)
        );

        /**
         * Shared run rotation and scale; the run keyframes differ only in translation, with x of
         * -9.25, -9.75 and -10.25.
         */
        private final static float[] RUN_ROTATION = new float[]{-33, 71, 64}, RUN_SCALE = new float[]{0.45F, 0.6F, 0.45F};
        private final static Perspective3f RUN_1 = new Perspective3f(
                RUN_ROTATION, new float[]{-9.25F, 5, 6.5F}, RUN_SCALE
        );
        private final static Perspective3f RUN_2 = new Perspective3f(
                RUN_ROTATION, new float[]{-9.75F, 4.5F, 6.5F}, RUN_SCALE
        );
        /**
         * Run keyframes at 0, 3, 6, 9 and 12 go RUN_1, RUN_2, the farthest pose, RUN_2, RUN_1, so
         * the list ends where it starts.
         */
        protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>() {{
            add(new Animation(0, RUN_1));
            add(new Animation(3, RUN_2));
            add(new Animation(6, new Perspective3f(RUN_ROTATION, new float[]{-10.25F, 5, 6.5F}, RUN_SCALE)));
            add(new Animation(9, RUN_2));
            add(new Animation(12, RUN_1));
        }};

        private final static float[] RELOAD_SCALE = new float[]{0.95F, 0.75F, 0.5F};
        private final static Perspective3f RELOAD_1 = new Perspective3f(
                new float[]{42, 19, -44}, new float[]{-4.25F, 6.75F, 5}, RELOAD_SCALE
        );
        private final static Perspective3f RELOAD_2 = new Perspective3f(
                new float[]{40, 9, -44}, new float[]{-4.25F, 7.25F, 5}, RELOAD_SCALE
        );

        /**
         * Reload keyframes: rest at 0, RELOAD_1 held from 3 to 10, RELOAD_2 held from 15 to 25,
         * RELOAD_1 again from 30 to 32, rest at 35; the magazine shifts cover reload 6 to 19 and
         * the handle shifts 25 to 32.
         */
        protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
            add(new Animation(0, ORIGINAL_FP_RIGHT));
            add(new Animation(3, RELOAD_1));
            add(new Animation(10, RELOAD_1));
            add(new Animation(15, RELOAD_2));
            add(new Animation(25, RELOAD_2));
            add(new Animation(30, RELOAD_1));
            add(new Animation(32, RELOAD_1));
            add(new Animation(35, ORIGINAL_FP_RIGHT));
        }};


        /**
         * Only magazine and handle locations exist here; getFireModel returns null instead of a
         * fire location.
         */
        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:mp5sd5/mp5sd5_magazine#inventory");
        public static final ModelResourceLocation HANDLE = new ModelResourceLocation("ava:mp5sd5/mp5sd5_handle#inventory");


        public ModifiedMp5sd5Model(IBakedModel origin, int fire, int reload, int run) {
            super(origin, fire, reload, run);
        }

        /**
         * Copies origin's quads for the requested side. Only the side-less (null) request also
         * gets fire quads while fire is nonzero, followed by the magazine and handle quads.
         */
        @Override
        public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
            List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(state, side, rand));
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
            return null;
        }

        /**
         * Clones each handle quad's vertex array before shifting, so the looked-up part model is
         * not moved. Reload 25 to 30 moves SOUTH by 0.4 per step (reload 30 gives 2.0), reload 31
         * and 32 use NORTH -2 and -1, and any nonzero fire adds SOUTH 2.
         */
        protected List<BakedQuad> getHandleQuads(@Nullable BlockState state, Random rand) {
            IBakedModel handle = Minecraft.func_71410_x().func_209506_al().func_174953_a(getHandle());
            List<BakedQuad> handleQuads = new ArrayList<>();

            for (BakedQuad quad : handle.func_200117_a(state, null, rand)) {
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(), quad.func_178210_d(),
                        quad.func_187508_a(), quad.shouldApplyDiffuseLighting());

                if (reload >= 25 && reload < 31) {
                    int r = reload - 25;
                    translateQuad(newQuad, Direction.SOUTH, 0.4F * r);
                }
                if (reload >= 31 && reload < 33) {
                    int r = reload - 31;
                    translateQuad(newQuad, Direction.NORTH, -2 + 1 * r);
                }

                if (this.fire != 0) translateQuad(newQuad, Direction.SOUTH, 2);
                handleQuads.add(newQuad);
            }

            return handleQuads;
        }

        /**
         * Same copy-then-shift scheme as getHandleQuads, for the magazine model.
         */
        protected List<BakedQuad> getMagazineQuads(@Nullable BlockState state, Random rand) {
            IBakedModel magazine = Minecraft.func_71410_x().func_209506_al().func_174953_a(getMagazine());
            List<BakedQuad> magazineQuads = new ArrayList<>();

            for (BakedQuad quad : magazine.func_200117_a(state, null, rand)) {
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(), quad.func_178210_d(),
                        quad.func_187508_a(), quad.shouldApplyDiffuseLighting());

                // Reload 6 to 10 moves DOWN by 1.2r and SOUTH by 0.4r, reaching 4.8 and 1.6 at
                // reload 10.
                if (reload >= 6 && reload < 11) {
                    int r = reload - 6;
                    translateQuad(newQuad, Direction.DOWN, 1.2F * r);
                    translateQuad(newQuad, Direction.SOUTH, 0.4F * r);
                } else {
                    // Reload 11 to 14 holds UP -6 and NORTH -2, and reload 15 to 19 steps them
                    // back by 1.2 and 0.4, e.g. reload 17 gives UP -3.6 and NORTH -1.2; outside 6
                    // to 19 the magazine is unshifted.
                    if (reload >= 11 && reload < 15) {
                        translateQuad(newQuad, Direction.UP, -6);
                        translateQuad(newQuad, Direction.NORTH, -2);
                    } else if (reload >= 15 && reload < 20) {
                        int r = reload - 15;
                        translateQuad(newQuad, Direction.UP, -6 + 1.2F * r);
                        translateQuad(newQuad, Direction.NORTH, -2 + 0.4F * r);
                    }
                }

                magazineQuads.add(newQuad);
            }

            return magazineQuads;
        }

        /**
         * Registers the two part locations with ModelLoader so the lookups in getHandleQuads and
         * getMagazineQuads can resolve them.
         */
        public static void addSpecialModels() {
            ModelLoader.addSpecialModel(MAGAZINE);
            ModelLoader.addSpecialModel(HANDLE);
        }

        /**
         * Starts from identity values and picks a rotation, translation and scale per view. Both
         * third-person hands share one pose. Both first-person hands start from ORIGINAL_FP_RIGHT,
         * but only the right hand goes through modifyPerspective. Any other view type keeps the
         * identity values.
         */
        @Override
        public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
            Vector3f rotation = new Vector3f(0, 0, 0);
            Vector3f translation = new Vector3f(0, 0, 0);
            Vector3f scale = new Vector3f(1, 1, 1);

            switch (type) {
                case THIRD_PERSON_RIGHT_HAND:
                case THIRD_PERSON_LEFT_HAND:
                    rotation = new Vector3f(70, 0, 0);
                    translation = new Vector3f(-1.75F, 5.5F, 3.75F);
                    scale = vector3f(1.0F);
                    break;
                case FIRST_PERSON_RIGHT_HAND:
                case FIRST_PERSON_LEFT_HAND:
                    rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                    translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                    scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
                    if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND) {
                        modifyPerspective(rotation, translation, scale, ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND);
                    }
                    break;
                case GROUND:
                    rotation = new Vector3f(0, 0, -90);
                    translation = new Vector3f(0, -3, -0.5F);
                    scale = vector3f(0.55F);
                    break;
                case GUI:
                    rotation = new Vector3f(0, -90, 0);
                    translation = new Vector3f(0.75F, 0, -1.25F);
                    scale = vector3f(0.45F);
                    break;
                case FIXED:
                    rotation = new Vector3f(0, -90, 0);
                    translation = new Vector3f(0.75F, 0, 0);
                    scale = vector3f(1.0F);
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
         * on each vector with fixed firing numbers (rotation 3, 3, 0 and z translation 4.5,
         * against 3.75 at rest). Otherwise it defers to the parent.
         */
        @Override
        protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
            if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND) {
                if (fire != 0) {
                    rotation.func_195905_a(3, 3, 0);
                    translation.func_195905_a(-5.25F, 4.25F, 4.5F);
                    scale.func_195905_a(0.95F, 0.8F, 0.45F);
                } else super.modifyPerspective(rotation, translation, scale, type);
            }
        }

        /**
         * Both getters return static lists, so every instance shares the same keyframes.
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
