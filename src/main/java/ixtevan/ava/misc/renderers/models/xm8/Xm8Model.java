/*
 * Renders the xm8 gun as a baked model rebuilt for each fire, reload and run value. Xm8Overrides
 * creates a ModifiedXm8Model holding those counters. Its quad method joins the item's own quads
 * with separately loaded magazine, slide and fire parts. The magazine and slide quads are copied
 * and shifted by amounts computed from the reload value. handlePerspective picks a rotation,
 * translation and scale for each display type. For the first-person right hand it defers to
 * modifyPerspective, which uses the run and reload keyframe lists defined here.
 */
package ixtevan.ava.misc.renderers.models.xm8;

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

public class Xm8Model extends Model
{
    /**
     * Created once in the constructor and returned unchanged by func_188617_f.
     */
    protected Xm8Overrides overrides;

    public Xm8Model(IBakedModel origin)
    {
        super(origin);
        this.overrides = new Xm8Overrides();
    }

    public ItemOverrideList func_188617_f()
    {
        return overrides;
    }

    public static class Xm8Overrides extends Overrides
    {
        /**
         * Builds a fresh ModifiedXm8Model on every call rather than caching, so each one carries
         * exactly the counters passed in.
         */
        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run)
        {
            return new ModifiedXm8Model(origin, fire, reload, run);
        }
    }

    public static class ModifiedXm8Model extends ModifiedGunModel
    {
        /**
         * The resting first-person pose, given as rotation, translation and scale. It is the first
         * and last reload keyframe and the starting value for both first-person hands in
         * handlePerspective.
         */
        private static final Perspective3f ORIGINAL_FP_RIGHT = new Perspective3f(new Vector3f(1.0F, 0.0F, 0.0F), new Vector3f(-1.5F, 2.5F, 0.5F),
                new Vector3f(1.0F, 1.0F, 0.6F));

        /**
         * Every run keyframe shares this rotation and scale; only the translation changes. Its x
         * goes -5.75, -7.0, -8.25, -7.0, -5.75 at keys 0, 3, 6, 9 and 12, so the sway ends where
         * it began.
         */
        private static final float[] RUN_ROTATION = new float[] {-84.0F, 85.0F, 98.0F};
        private static final float[] RUN_SCALE = new float[] {0.85F, 0.85F, 0.85F};
        private static final Perspective3f RUN_1 = new Perspective3f(RUN_ROTATION, new float[] {-5.75F, 0.75F, 2.25F}, RUN_SCALE);
        private static final Perspective3f RUN_2 = new Perspective3f(RUN_ROTATION, new float[] {-7.0f, 0.0F, 2.25f}, RUN_SCALE);
        protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>()
        {
            {
                this.add(new Animation(0, RUN_1));
                this.add(new Animation(3, RUN_2));
                this.add(new Animation( 6, new Perspective3f(RUN_ROTATION, new float[] {-8.25F, 0.5F, 2.25F}, RUN_SCALE)));
                this.add(new Animation( 9, RUN_2));
                this.add(new Animation( 12, RUN_1));
            }
        };

        protected static final float[] RELOAD_TRANSLATION = new float[] {-1.25F, 1.0F, -0.75F};
        protected static final float[] RELOAD_SCALE = new float[] {1.0f, 1.0f, 1.0f};
        /**
         * Reload keyframes: the rest pose at 0, RELOAD_1 reached at 4 and held until 20, RELOAD_2
         * at 26, RELOAD_3 at 36, and the rest pose again at 40. RELOAD_2 and RELOAD_3 differ only
         * in the rotation's y value, 2 versus -6.
         */
        private static final Perspective3f RELOAD_1 = new Perspective3f(new float[] {-23.0F, 30.0F, -24.0F}, new float[] {-1.25F, 2.5F, -2.0F}, RELOAD_SCALE);
        private static final Perspective3f RELOAD_2 = new Perspective3f(new float[] {-26.0F, 2.0F, -10.0F}, RELOAD_TRANSLATION, RELOAD_SCALE);
        private static final Perspective3f RELOAD_3 = new Perspective3f(new float[] {-26.0F, -6.0F, -10.0F}, RELOAD_TRANSLATION, RELOAD_SCALE);
        protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>()
        {
            {
                this.add(new Animation(0, ORIGINAL_FP_RIGHT));
                this.add(new Animation(4, RELOAD_1));
                this.add(new Animation(20, RELOAD_1));
                this.add(new Animation(26 , RELOAD_2));
                this.add(new Animation( 36, RELOAD_3));
                this.add(new Animation(40, ORIGINAL_FP_RIGHT));
            }
        };

        /**
         * The frost and snowfall variants redefine MAGAZINE and SLIDE but not FIRE, so all three
         * xm8 models share this fire part.
         */
        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:xm8/xm8_magazine#inventory");
        public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:xm8/xm8_slide#inventory");
        public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:xm8/xm8_fire#inventory");

        public ModifiedXm8Model(IBakedModel origin, int fire, int reload, int run)
        {
            super(origin, fire, reload, run);
        }

        /**
         * Extra parts are added only for the null-side call. A call for a specific face returns
         * just the original model's quads for that face. The original list is copied first, so the
         * addAll calls never change the list that origin returned.
         */
        @Override
        public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand)
        {
            List<BakedQuad> quads = new ArrayList<>(this.origin.func_200117_a(state, side, rand));
            if(side != null)
                return quads;
            // The fire part appears only while fire is nonzero, while the magazine and slide are
            // always present.
            if(this.fire != 0) quads.addAll(getFireQuads(state, rand));
            quads.addAll(getMagazineQuads(state, rand));
            quads.addAll(getSlideQuads(state, rand));
            return quads;
        }

        protected ModelResourceLocation getMagazine()
        {
            return MAGAZINE;
        }

        protected ModelResourceLocation getSlide()
        {
            return SLIDE;
        }

        @Override
        protected ModelResourceLocation getFireModel()
        {
            return FIRE;
        }

        /**
         * Loads the slide model through the model manager by getSlide(), so subclasses change only
         * the location. Each quad is rebuilt around a clone of its vertex int array, so
         * translateQuad moves the copy and not the cached model's quads.
         */
        protected List<BakedQuad> getSlideQuads(@Nullable BlockState state, Random rand)
        {
            IBakedModel slide = Minecraft.func_71410_x().func_209506_al().func_174953_a(getSlide());
            List<BakedQuad> slideQuads = new ArrayList<>();
            for(BakedQuad quad:slide.func_200117_a(state, null, rand))
            {
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(),quad.func_178211_c(),quad.func_178210_d(),quad.func_187508_a(),quad.shouldApplyDiffuseLighting());
                // For reload 25 to 33, r runs 0 to 8 and the shift grows by 0.4375 each step. For
                // example, reload 33 gives 0.4375 × 8 = 3.5.
                if(this.reload >= 25 && this.reload < 34)
                {
                    int r = this.reload - 25;
                    translateQuad(newQuad, Direction.SOUTH, 0.4375F * r);
                }
                // For reload 34 and 35 the amount is -3.5 and then -1.75. From 36 on, neither
                // branch matches and the slide is drawn unshifted.
                if(this.reload >= 34 && this.reload < 36)
                {
                    int r = this.reload - 34;
                    translateQuad(newQuad, Direction.NORTH, -3.5F + 1.75F * r);
                }
                slideQuads.add(newQuad);
            }
            return slideQuads;
        }

        /**
         * Same copy-then-shift scheme as getSlideQuads, applied to the magazine part during an
         * earlier span of reload values.
         */
        protected List<BakedQuad> getMagazineQuads(@Nullable BlockState state, Random rand)
        {
            IBakedModel magazine = Minecraft.func_71410_x().func_209506_al().func_174953_a(getMagazine());
            List<BakedQuad> magazineQuads = new ArrayList<>();
            for(BakedQuad quad:magazine.func_200117_a(state, null, rand))
            {
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(),quad.func_178211_c(),quad.func_178210_d(),quad.func_187508_a(),quad.shouldApplyDiffuseLighting());
                // For reload 5 to 9 the shift is 1.2 × r, from 0 up to 4.8. The next two branches
                // use UP with negative amounts. Reload 10 and 11 hold at -6.0, and 12 to 16 rise
                // from -6.0 by 1.2 per step to -1.2. Values below 5 or above 16 leave the magazine
                // unshifted.
                if(this.reload >= 5 && this.reload < 10)
                {
                    int r = this.reload - 5;
                    translateQuad(newQuad, Direction.DOWN, 1.2F * r);
                }
                else if(this.reload >= 10 && this.reload < 12) translateQuad(newQuad, Direction.UP, -6.0F);
                else if(this.reload >= 12 && this.reload < 17)
                {
                    int r = this.reload - 12;
                    translateQuad(newQuad, Direction.UP, -6.0F + 1.2F * r);
                }
                magazineQuads.add(newQuad);
            }
            return magazineQuads;
        }

        /**
         * Registers all three extra parts with ModelLoader so the model manager can return them
         * when the quad builders look them up by location.
         */
        public static void addSpecialModels()
        {
            ModelLoader.addSpecialModel(MAGAZINE);
            ModelLoader.addSpecialModel(SLIDE);
            ModelLoader.addSpecialModel(FIRE);
        }

        /**
         * Defaults are no rotation, no translation and unit scale. Display types without a case,
         * such as the head, keep them, so nothing is pushed onto the matrix stack for them. Both
         * third-person hands share one pose. The left first-person hand takes the plain
         * ORIGINAL_FP_RIGHT values.
         */
        public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat)
        {
            Vector3f rotation = new Vector3f(0.0f, 0.0f, 0.0f);
            Vector3f translation = new Vector3f(0.0f, 0.0f, 0.0f);
            Vector3f scale = new Vector3f(1.0f, 1.0f, 1.0f);
            switch(type)
            {
                case THIRD_PERSON_LEFT_HAND:
                case THIRD_PERSON_RIGHT_HAND:
                    rotation = new Vector3f(70.0f, 0.0f, 0.0f);
                    translation = new Vector3f(-2.0f, 3.5f, 4.25f);
                    scale = vector3f(0.85f);
                    break;
                case FIRST_PERSON_LEFT_HAND:
                case FIRST_PERSON_RIGHT_HAND:
                    rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                    translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                    scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
                    // only the right hand gets the fire/run/reload adjustments
                    if(type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND)
                        modifyPerspective(rotation, translation, scale, ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND);
                    break;
                case GROUND:
                    rotation = new Vector3f(0.0f, 0.0f, -90.0f);
                    scale = vector3f(0.55f);
                    break;
                case GUI:
                    rotation = new Vector3f(0.0f, -90.0f, 0.0f);
                    translation = new Vector3f(0.5f, 0.0f, 0.0f);
                    scale = vector3f(0.45f);
                    break;
                case FIXED:
                    rotation = new Vector3f(0.0f, -90.0f, 0.0f);
                    translation = new Vector3f(0.0f, 0.0f, -1.25f);
                    scale = vector3f(1.2f);
                    break;
                default:
                    break;
            }
            // The matrix is pushed only when it changes something. Either way the model from
            // getBakedModel() is returned.
            TransformationMatrix transformationmatrix = getTransformationMatrix(rotation, translation, scale);
            if (!transformationmatrix.isIdentity()) transformationmatrix.push(mat);
            return this.getBakedModel();
        }

        /**
         * While fire is nonzero, the right hand uses fixed values instead of the parent's
         * handling, so run and reload keyframes are not applied during that time. The translation
         * and scale given here equal ORIGINAL_FP_RIGHT's; the rotation's x is 6 rather than 1.
         */
        @Override
        protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type)
        {
            if(type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND)
            {
                if(fire != 0)
                {
                    rotation.func_195905_a(6.0f, 0.0f, 0.0f);
                    translation.func_195905_a(-1.5f, 2.5f, 1.25f);
                    scale.func_195905_a(1.0f, 1.0f, 0.6f);
                }
                else super.modifyPerspective(rotation, translation, scale, type);
            }
        }

        /**
         * Supplies the run keyframe list to the parent class, which uses it when it handles
         * perspective.
         */
        @Override
        protected ArrayList<Animation> getRunAnimation()
        {
            return RUN_ANIMATION;
        }

        /**
         * Supplies the reload keyframe list to the parent class in the same way.
         */
        @Override
        protected ArrayList<Animation> getReloadAnimation()
        {
            return RELOAD_ANIMATION;
        }
    }
}
