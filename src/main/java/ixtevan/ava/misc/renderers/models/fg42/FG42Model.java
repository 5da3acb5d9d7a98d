/*
 * Supplies the FG42 item model. Its overrides build a variant for each set of fire, reload and run
 * counters. For the unsided query, that variant starts from the origin model's quads. It adds fire
 * quads while firing, then handle and magazine parts loaded from separate model locations. Copies
 * of those part quads are shifted inside set reload-tick windows. handlePerspective picks a
 * rotation, translation and scale for each display type and lets modifyPerspective adjust the
 * first-person right hand. The run and reload keyframe lists reach the parent through
 * getRunAnimation and getReloadAnimation. addSpecialModels registers the three part locations so
 * the lookups in the quad methods can find them.
 */
package ixtevan.ava.misc.renderers.models.fg42;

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

public class FG42Model extends Model
{
    /**
     * func_188617_f returns this list, so the variant built for an item state is a
     * ModifiedFG42Model.
     */
    protected FG42Overrides overrides = new FG42Overrides();

    public FG42Model(IBakedModel origin) {
        super(origin);
    }

    public ItemOverrideList func_188617_f() {
        return this.overrides;
    }

    public static class FG42Overrides extends Model.Overrides {
        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run) {
            // Each call builds a new variant bound to the given counters.
            return new ModifiedFG42Model(origin, fire, reload, run);
        }
    }

    public static class ModifiedFG42Model extends ModifiedGunModel {
        /**
         * Resting first-person right-hand pose; it is also the first and last reload keyframe, so
         * a reload begins and ends at this pose.
         */
        private static final Perspective3f ORIGINAL_FP_RIGHT = new Perspective3f(new Vector3f(0,-2,0), new Vector3f(-3.25F, 5.5F, .25F), new Vector3f(1F, 1.1F, .5F));

        /**
         * Rotation and scale are shared by every run keyframe; only the translation differs.
         */
        private static final float[] RUN_ROTATION = new float[]{-20F, 60F, 35F};
        private static final float[] RUN_SCALE = new float[]{.4F, .6F, .5F};
        private static final Perspective3f RUN_1 = new Perspective3f(RUN_ROTATION, new float[]{-10.75F, 6.25F, 7.75F}, RUN_SCALE);
        private static final Perspective3f RUN_2 = new Perspective3f(RUN_ROTATION, new float[]{-11.25F, 6, 7.75F}, RUN_SCALE);

        /**
         * Keyframes at ticks 0, 3, 6, 9 and 12 run RUN_1, RUN_2, middle, RUN_2, RUN_1, so
         * translation x goes -10.75, -11.25, -11.75 and back, and the cycle ends where it started.
         */
        protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>() {
            {
                add(new Animation(0, RUN_1));
                add(new Animation(3, RUN_2));
                add(new Animation(6, new Perspective3f(RUN_ROTATION, new float[]{-11.75F, 6.25F, 7.75F}, RUN_SCALE)));
                add(new Animation(9, RUN_2));
                add(new Animation(12, RUN_1));
            }
        };

        private static final Perspective3f RELOAD_1 = new Perspective3f(new float[]{5F, 19F, 12F}, new float[]{-3F, 4.5F, -.25F}, new float[]{1F, 1.1F, .55F});
        private static final Perspective3f RELOAD_2 = new Perspective3f(new float[]{16F, 26F, 12F}, new float[]{-6.5F, 4.5F, .25F}, new float[]{1F, 1.1F, .55F});
        /**
         * The pose holds RELOAD_1 from tick 4 to 23 and RELOAD_2 from 27 to 32, then returns to
         * rest at 40; the magazine moves at ticks 5–18 and the handle at 26–33.
         */
        protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {
            {
                add(new Animation(0, ORIGINAL_FP_RIGHT));
                add(new Animation(4, RELOAD_1));
                add(new Animation(23, RELOAD_1));
                add(new Animation(27, RELOAD_2));
                add(new Animation(32, RELOAD_2));
                add(new Animation(40, ORIGINAL_FP_RIGHT));
            }
        };

        /**
         * Registered by addSpecialModels; the quad methods read the magazine and handle through
         * getMagazine and getHandle, so a subclass can swap them.
         */
        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:fg42/fg42_magazine#inventory");
        public static final ModelResourceLocation HANDLE = new ModelResourceLocation("ava:fg42/fg42_handle#inventory");
        public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:fg42/fg42_fire#inventory");

        public ModifiedFG42Model(IBakedModel origin, int fire, int reload, int run) {
            super(origin, fire, reload, run);
        }

        @Override
        public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
            // Copied into a new list so the added parts never change the list the origin model
            // returned.
            List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(state, side, rand));

            // Extra parts are fetched with a null side and appended only to the unsided query, so
            // each part appears once.
            if (side != null)
                return quads;

            // Fire quads only while the fire counter is nonzero.
            if (this.fire != 0)
                quads.addAll(getFireQuads(state, rand));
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

        protected List<BakedQuad> getHandleQuads(@Nullable BlockState state, Random rand)
        {
            // The handle model is looked up on every call.
            IBakedModel handle = Minecraft.func_71410_x().func_209506_al().func_174953_a(getHandle());
            List<BakedQuad> handleQuads = new ArrayList<>();

            for(BakedQuad quad : handle.func_200117_a(state, null, rand))
            {
                // The new quad gets a clone of the source quad's func_178209_a() data, so shifting
                // newQuad does not change the registered handle model.
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(), quad.func_178210_d(), quad.func_187508_a(), quad.shouldApplyDiffuseLighting());

                // Ticks 26–31 shift SOUTH by 0.5 per tick: reload 29 gives r = 3 and an offset of
                // 1.5, up to 2.5 at tick 31.
                if (this.reload >= 26 && this.reload < 32)
                {
                    int r = this.reload - 26;
                    translateQuad(newQuad, Direction.SOUTH, .5F * r);
                }
                // Ticks 32–33 shift NORTH by -2.5 + 0.75r, so -2.5 then -1.75; outside ticks 26–33
                // the handle is not moved.
                if (this.reload >= 32 && this.reload < 34)
                {
                    int r = this.reload - 32;
                    translateQuad(newQuad, Direction.NORTH, -2.5F + .75f * r);
                }

                handleQuads.add(newQuad);
            }

            return handleQuads;
        }

        protected List<BakedQuad> getMagazineQuads(@Nullable BlockState state, Random rand)
        {
            IBakedModel magazine = Minecraft.func_71410_x().func_209506_al().func_174953_a(getMagazine());
            List<BakedQuad> magazineQuads = new ArrayList<>();

            for(BakedQuad quad : magazine.func_200117_a(state, null, rand))
            {
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(), quad.func_178210_d(), quad.func_187508_a(), quad.shouldApplyDiffuseLighting());

                // Ticks 5–9 move DOWN and SOUTH by 0.8 per tick, reaching 3.2 at tick 9 (r = 4).
                if(this.reload >= 5 && this.reload < 10)
                {
                    int r = this.reload - 5;
                    translateQuad(newQuad, Direction.DOWN, .8F * r);
                    translateQuad(newQuad, Direction.SOUTH, .8F * r);
                }
                else if(this.reload >= 10 && this.reload < 15)
                {
                    // Ticks 10–14 hold a fixed -4 along UP and NORTH.
                    translateQuad(newQuad, Direction.UP, -4F);
                    translateQuad(newQuad, Direction.NORTH, -4F);
                }
                else if(this.reload >= 15 && this.reload < 19)
                {
                    // Ticks 15–18 step from -4 by 0.8: -4, -3.2, -2.4, -1.6; from tick 19 on there
                    // is no offset.
                    int r = this.reload - 15;
                    translateQuad(newQuad, Direction.UP, -4F + .8F * r);
                    translateQuad(newQuad, Direction.NORTH, -4F + .8F * r);
                }

                magazineQuads.add(newQuad);
            }

            return magazineQuads;
        }

        /**
         * Registers the part models with Forge so they are baked and can be looked up in the quad
         * methods.
         */
        public static void addSpecialModels() {
            ModelLoader.addSpecialModel(MAGAZINE);
            ModelLoader.addSpecialModel(HANDLE);
            ModelLoader.addSpecialModel(FIRE);
        }

        @Override
        public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
            // Defaults are an identity transform; types that match no case keep them, so nothing
            // is pushed.
            Vector3f rotation = new Vector3f(0, 0, 0);
            Vector3f translation = new Vector3f(0, 0, 0);
            Vector3f scale = new Vector3f(1, 1, 1);

            switch (type) {
                case THIRD_PERSON_LEFT_HAND:
                case THIRD_PERSON_RIGHT_HAND:
                    rotation = new Vector3f(70, 0 , 0);
                    translation = new Vector3f(-2, 4, 6.75F);
                    scale = vector3f(0.85F);
                    break;
                case FIRST_PERSON_LEFT_HAND:
                case FIRST_PERSON_RIGHT_HAND:
                    // Both first-person hands start from the resting pose, but only the right hand
                    // goes through modifyPerspective.
                    rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                    translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                    scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();

                    if(type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND)
                        modifyPerspective(rotation, translation, scale, ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND);
                    break;
                case GROUND:
                    rotation = new Vector3f(0, 0, -90);
                    translation = new Vector3f(0, -1, 1.5F);
                    scale = vector3f(0.65F);
                    break;
                case GUI:
                    rotation = new Vector3f(0, -90, 0);
                    translation = new Vector3f(0, 0.75F, 0);
                    scale = vector3f(0.45F);
                    break;
                // FIXED keeps the default scale of 1.
                case FIXED:
                    rotation = new Vector3f(0, -90, 0);
                    translation = new Vector3f(-0.75F, 1.25F, -1);
                    break;
                default:
                    break;
            }

            TransformationMatrix transformationMatrix = getTransformationMatrix(rotation, translation, scale);
            // An identity matrix is skipped, leaving the stack untouched.
            if (!transformationMatrix.isIdentity()) {
                transformationMatrix.push(mat);
            }
            return getBakedModel();
        }

        @Override
        protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
            if(type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND) {
                // While firing, the vectors get a pose that matches ORIGINAL_FP_RIGHT except for
                // rotation x 6 and translation z 1.5; otherwise the parent decides.
                if (fire != 0) {
                    rotation.func_195905_a(6, -2, 0);
                    translation.func_195905_a(-3.25F, 5.5F, 1.5F);
                    scale.func_195905_a(1F, 1.1F, .5F);
                } else
                    super.modifyPerspective(rotation, translation, scale, type);
            }
        }


        /**
         * Handed to the parent, which plays these keyframes from the run and reload counters.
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
