/*
 * A baked item model for the FN FNC gun that adds a magazine and, while firing, a muzzle-flash
 * model to the base quads. The override list makes a ModifiedFnfncModel for each fire, reload and
 * run value. That model offsets the magazine quads over part of the reload. It also provides the
 * keyframes for the run and reload poses and sets the camera transform for each display type.
 * Subclasses change only the magazine by overriding getMagazine.
 */
package ixtevan.ava.misc.renderers.models.fn_fnc;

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

public class FnfncModel extends Model {
    protected FnfncOverrides overrides = new FnfncOverrides();

    public FnfncModel(IBakedModel origin) {
        super(origin);
    }

    @Override
    public ItemOverrideList func_188617_f() {
        return overrides;
    }

    public static class FnfncOverrides extends Overrides {
        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run) {
            // This is the factory the override list uses to turn a fire, reload and run state into
            // a model.
            return new ModifiedFnfncModel(origin, fire, reload, run);
        }
    }

    public static class ModifiedFnfncModel extends ModifiedGunModel {
        /**
         * This is the base first-person pose (rotation, translation, scale). It is used as the
         * first and last reload keyframe and as the starting point in handlePerspective.
         */
        private static final Perspective3f ORIGINAL_FP_RIGHT = new Perspective3f(new Vector3f(1.0F, 4.0F, 0.0F),
                new Vector3f(-3.0F, 3.25F, 1.25F), new Vector3f(1.25F, 1.0F, 0.5F));
        private static final float[] RUN_ROTATION = {-27.0F, 54.0F, 35.0F};
        private static final float[] RUN_SCALE = {0.8F, 1.0F, 1.0F};
        private static final Perspective3f RUN_1 = new Perspective3f(RUN_ROTATION, new float[]{-12.25F, 2.75F, 2.0F}, RUN_SCALE);
        private static final Perspective3f RUN_2 = new Perspective3f(RUN_ROTATION, new float[]{-12.75F, 2.25F, 2.0F}, RUN_SCALE);
        /**
         * The run keyframes go RUN_1, RUN_2, a lower pose, RUN_2 and back to RUN_1 at 12. Because
         * the last frame matches the first, a repeating run has no jump.
         */
        protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>() {{
            add(new Animation(0, RUN_1));
            add(new Animation(3, RUN_2));
            add(new Animation(6, new Perspective3f(RUN_ROTATION, new float[]{-13.25F, 2.75F, 2.0F}, RUN_SCALE)));
            add(new Animation(9, RUN_2));
            add(new Animation(12, RUN_1));
        }};
        protected static final float[] RELOAD_ROTATION = {39.0F, 7.0F, 28.0F};
        protected static final float[] RELOAD_TRANSLATION = {-2.75F, 5.25F, 1.75F};
        protected static final float[] RELOAD_SCALE = {1.25F, 1.0F, 0.6F};
        private static final Perspective3f RELOAD_1 = new Perspective3f(new float[]{26.0F, 7.0F, -9.0F}, RELOAD_TRANSLATION, RELOAD_SCALE);
        private static final Perspective3f RELOAD_2 = new Perspective3f(RELOAD_ROTATION, RELOAD_TRANSLATION, RELOAD_SCALE);
        private static final Perspective3f RELOAD_3 = new Perspective3f(RELOAD_ROTATION, new float[]{-2.75F, 4.25F, 2.75F}, RELOAD_SCALE);
        /**
         * The reload starts and ends at the base pose. It holds RELOAD_1 from 3 to 20, which
         * covers the whole 7 to 18 window in which getMagazineQuads moves the magazine.
         */
        protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
            add(new Animation(0, ORIGINAL_FP_RIGHT));
            add(new Animation(3, RELOAD_1));
            add(new Animation(20, RELOAD_1));
            add(new Animation(25, RELOAD_2));
            add(new Animation(28, RELOAD_3));
            add(new Animation(31, RELOAD_2));
            add(new Animation(35, ORIGINAL_FP_RIGHT));
        }};
        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:fn_fnc/fn_fnc_magazine#inventory");
        public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:fn_fnc/fn_fnc_fire#inventory");

        public ModifiedFnfncModel(IBakedModel origin, int fire, int reload, int run) {
            super(origin, fire, reload, run);
        }

        @Override
        public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
            // The origin quads are copied into a new list, so adding magazine and fire quads never
            // changes the origin model's list.
            final List<BakedQuad> quads = new ArrayList<>(this.origin.func_200117_a(state, side, rand));

            // The magazine and fire quads come from unculled (null side) queries, so they are
            // added only on the null-side pass; face passes return just the base quads.
            if (side != null) {
                return quads;
            }

            // The fire model is added only when fire is nonzero. The magazine is added in every
            // state.
            if (fire != 0) quads.addAll(this.getFireQuads(state, rand));
            quads.addAll(this.getMagazineQuads(state, rand));

            return quads;
        }

        protected ModelResourceLocation getMagazine() {
            return MAGAZINE;
        }

        @Override
        protected ModelResourceLocation getFireModel() {
            return FIRE;
        }

        protected List<BakedQuad> getMagazineQuads(@Nullable BlockState state, Random rand) {
            // The magazine model is fetched from the model manager on each call. It must already
            // be registered as a special model, which addSpecialModels does.
            IBakedModel magazine = Minecraft.func_71410_x().func_209506_al().func_174953_a(this.getMagazine());
            final List<BakedQuad> magazineQuads = new ArrayList<>();
            for (BakedQuad quad : magazine.func_200117_a(state, null, rand)) {
                // The vertex array is cloned, so translateQuad moves the new quad without changing
                // the quads cached in the magazine model.
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(), quad.func_178210_d(),
                        quad.func_187508_a(), quad.shouldApplyDiffuseLighting());
                // From 7 to 11 the offset grows by a fixed step each time. For example, reload 9
                // gives r = 2, which moves the quad DOWN by 2.4 and SOUTH by 1.6, and reload 11
                // reaches 4.8 and 3.2.
                if (this.reload >= 7 && this.reload < 12) {
                    int r = this.reload - 7;
                    this.translateQuad(newQuad, Direction.DOWN, 1.2F * r);
                    this.translateQuad(newQuad, Direction.SOUTH, 0.8F * r);
                } else if (this.reload >= 12 && this.reload < 14) {
                    this.translateQuad(newQuad, Direction.UP, -6);
                    this.translateQuad(newQuad, Direction.NORTH, -4);
                } else if (this.reload >= 14 && this.reload < 19) {
                    int r = this.reload - 14;
                    this.translateQuad(newQuad, Direction.UP, -6 + 1.2F * r);
                    this.translateQuad(newQuad, Direction.NORTH, -4 + 0.8F * r);
                }
                magazineQuads.add(newQuad);
            }
            return magazineQuads;
        }

        /**
         * Both models have to be registered before model baking so that the model manager lookups
         * above can find them.
         */
        public static void addSpecialModels() {
            ModelLoader.addSpecialModel(MAGAZINE);
            ModelLoader.addSpecialModel(FIRE);
        }

        @Override
        public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
            // Any display type not listed in the switch keeps the zero rotation, zero translation
            // and unit scale set here.
            Vector3f rotation = new Vector3f(0, 0, 0);
            Vector3f translation = new Vector3f(0, 0, 0);
            Vector3f scale = new Vector3f(1, 1, 1);

            switch (type) {
                case FIRST_PERSON_RIGHT_HAND:
                case FIRST_PERSON_LEFT_HAND:
                    // Both first-person hands start from the base pose.
                    rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                    translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                    scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
                    // Only the right hand goes through modifyPerspective, so the left hand always
                    // shows the base pose, with no fire or animation change.
                    if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND)
                        this.modifyPerspective(rotation, translation, scale, ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND);
                    break;
                case THIRD_PERSON_RIGHT_HAND:
                case THIRD_PERSON_LEFT_HAND:
                    rotation = new Vector3f(70, 0, 0);
                    translation = new Vector3f(-2.5F, 3.5F, 5);
                    scale = this.vector3f(0.875F);
                    break;
                case GUI:
                    rotation = new Vector3f(0, -90, 0);
                    translation = new Vector3f(0.75F, 0.75F, 0);
                    scale = this.vector3f(0.4F);
                    break;
                case GROUND:
                    rotation = new Vector3f(0, 0, -90);
                    translation = new Vector3f(0, -1.75F, -0.75F);
                    scale = this.vector3f(0.55F);
                    break;
                case FIXED:
                    rotation = new Vector3f(0, -90, 0);
                    translation = new Vector3f(0, 2, -1.25F);
                    scale = this.vector3f(1.1F);
                    break;
            }

            // When the transform is the identity, as it is for any display type not listed,
            // nothing is pushed, and the matrix stack is left as it was.
            TransformationMatrix transformationMatrix = this.getTransformationMatrix(rotation, translation, scale);
            if (!transformationMatrix.isIdentity()) {
                transformationMatrix.push(mat);
            }

            return this.getBakedModel();
        }

        @Override
        protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
            if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND) {
                // While firing, the three vectors are overwritten in place with a fixed recoil
                // pose. Compared with the base pose, the rotation changes from (1, 4, 0) to (4, 4,
                // 0) and the z translation from 1.25 to 2.25. Otherwise the parent's handling is
                // used.
                if (this.fire != 0) {
                    rotation.func_195905_a(4, 4, 0);
                    translation.func_195905_a(-3, 3.25F, 2.25F);
                    scale.func_195905_a(1.25F, 1, 0.5F);
                } else super.modifyPerspective(rotation, translation, scale, type);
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
