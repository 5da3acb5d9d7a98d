/*
 * Renders the P226 pistol item by layering separate part models over its base model according to
 * three counters: fire, reload and run. P226Model hands out a P226Overrides, whose getModel builds
 * a ModifiedP226Model holding those counters. For the side-less pass, that model copies the base
 * quads and then adds fire quads while fire is non-zero, the slide every time, and the magazine
 * from reload 6 to 24. Each part is shifted by an amount worked out from the counters.
 * handlePerspective picks a fixed pose for each camera type, lets modifyPerspective adjust the
 * right-hand first-person pose, and pushes the result onto the matrix stack.
 */
package ixtevan.ava.misc.renderers.models.p226;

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

public class P226Model extends Model
{
    /**
     * One overrides instance per wrapped model, handed out by func_188617_f.
     */
    protected P226Overrides overrides = new P226Overrides();

    public P226Model(IBakedModel origin)
    {
        super(origin);
    }

    @Override
    public ItemOverrideList func_188617_f() { return overrides; }

    public static class P226Overrides extends Model.Overrides
    {
        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run)
        {
            // Each call returns a new ModifiedP226Model holding the counters it was given.
            return new ModifiedP226Model(origin, fire, reload, run);
        }
    }

    public static class ModifiedP226Model extends Model.ModifiedGunModel
    {
        /**
         * Resting right-hand first-person pose. It is also the first and last key of
         * RELOAD_ANIMATION, so a reload starts and ends at rest.
         */
        private static final Model.Perspective3f ORIGINAL_FP_RIGHT = new Model.Perspective3f(new Vector3f(0.0F, -13.0F, 0.0F),
                new Vector3f(-2.0F, 3.5F, 1.5F), new Vector3f(1.5F, 1.5F, 1.5F));

        private static final float[] RUN_ROTATION = new float[]{55, -13, 20};
        private static final float[] RUN_SCALE = new float[]{1.5F, 1.5F, 1.5F};
        private static final Model.Perspective3f RUN_1 = new Model.Perspective3f(RUN_ROTATION, new float[]{0.25F, 5, 1.5F}, RUN_SCALE);
        private static final Model.Perspective3f RUN_2 = new Model.Perspective3f(RUN_ROTATION, new float[]{0.75F, 3.75F, 1.5F}, RUN_SCALE);
        /**
         * The keys at 0, 3, 6, 9 and 12 share RUN_ROTATION and RUN_SCALE and vary only the
         * translation. x goes 0.25, 0.75, 1.25, 0.75, 0.25 and y goes 5, 3.75, 5, 3.75, 5, so the
         * cycle ends where it began.
         */
        protected static final ArrayList<Model.ModifiedGunModel.Animation> RUN_ANIMATION = new ArrayList<Model.ModifiedGunModel.Animation>()
        {
            {
                add(new Model.ModifiedGunModel.Animation(0, RUN_1));
                add(new Model.ModifiedGunModel.Animation(3, RUN_2));
                add(new Model.ModifiedGunModel.Animation(6, new Model.Perspective3f(RUN_ROTATION, new float[]{1.25F, 5, 1.5F}, RUN_SCALE)));
                add(new Model.ModifiedGunModel.Animation(9, RUN_2));
                add(new Model.ModifiedGunModel.Animation(12, RUN_1));
            }
        };

        private static final Model.Perspective3f RELOAD = new Model.Perspective3f(new float[]{31, -13, -45},
                new float[]{0, 6.5F, 1.5F}, new float[]{1.5F, 1.5F, 1.5F});
        /**
         * Moves from rest to RELOAD by key 5, holds RELOAD through key 25 and is back at rest by
         * key 30. The held stretch matches the reload range where func_200117_a draws the
         * magazine, and the slide returns afterwards.
         */
        protected static final ArrayList<Model.ModifiedGunModel.Animation> RELOAD_ANIMATION = new ArrayList<Model.ModifiedGunModel.Animation>()
        {
            {
                add(new Model.ModifiedGunModel.Animation(0, ORIGINAL_FP_RIGHT));
                add(new Model.ModifiedGunModel.Animation(5, RELOAD));
                add(new Model.ModifiedGunModel.Animation(25, RELOAD));
                add(new Model.ModifiedGunModel.Animation(30, ORIGINAL_FP_RIGHT));
            }
        };

        /**
         * Part model locations, reached through the getters below and registered by
         * addSpecialModels.
         */
        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:p226/p226_magazine#inventory");
        public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:p226/p226_slide#inventory");
        public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:p226/p226_fire#inventory");

        public ModifiedP226Model(IBakedModel origin, int fire, int reload, int run)
        {
            super(origin, fire, reload, run);
        }

        @Override
        public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand)
        {
            List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(state, side, rand));
            // Parts are appended only for the null side; a request for one face gets just the base
            // quads.
            if (side != null) return quads;

            if(fire != 0)
                quads.addAll(getFireQuads(state, rand));

            quads.addAll(getSlideQuads(state, rand));
            // The magazine is drawn only for reload 6 through 24. From 25 on it is left out while
            // the slide returns.
            if(reload > 5 && reload < 25)
                quads.addAll(getMagazineQuads(state, rand));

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

        protected List<BakedQuad> getSlideQuads(@Nullable BlockState state, Random rand)
        {
            final IBakedModel slide = Minecraft.func_71410_x().func_209506_al().func_174953_a(getSlide());
            ArrayList<BakedQuad> slideQuads = new ArrayList<>();

            for(BakedQuad quad : slide.func_200117_a(state, null, rand))
            {
                // Each part quad is rebuilt with cloned data, so translateQuad's in-place shift
                // lands on newQuad and not on the shared part model.
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(),
                        quad.func_178210_d(), quad.func_187508_a(), quad.shouldApplyDiffuseLighting());

                // && binds tighter than ||, so the slide is pushed SOUTH by 2 while firing or for
                // reload 1 through 24. With fire and reload both zero it stays in place.
                if (fire != 0 || reload > 0 && reload < 25)
                    translateQuad(newQuad, Direction.SOUTH, 2);

                if (reload >= 25)
                {
                    // From reload 25 the NORTH amount rises by 0.4 per step: -2 at 25, -1.2 at 27
                    // and 0 at 30.
                    int r = reload - 25;
                    translateQuad(newQuad, Direction.NORTH, -2F + 0.4F * r);
                }

                slideQuads.add(newQuad);
            }

            return slideQuads;
        }

        protected List<BakedQuad> getMagazineQuads(@Nullable BlockState state, Random rand)
        {
            final IBakedModel magazine = Minecraft.func_71410_x().func_209506_al().func_174953_a(getMagazine());
            ArrayList<BakedQuad> magazineQuads = new ArrayList<>();
            int r;

            for(BakedQuad quad : magazine.func_200117_a(state, null, rand))
            {
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(),
                        quad.func_178210_d(), quad.func_187508_a(), quad.shouldApplyDiffuseLighting());

                // First half, taking the magazine out, with r = reload - 5. Reload 10 gives DOWN
                // 2.5 and SOUTH 1.0; reload 14 gives DOWN 4.5 and SOUTH 1.8.
                if (reload >= 5 && reload < 15)
                {
                    r = reload - 5;
                    translateQuad(newQuad, Direction.DOWN, 0.5F * r);
                    translateQuad(newQuad, Direction.SOUTH, 0.2F * r);
                }
                else if(reload >= 15 && reload < 25)
                {
                    // Second half brings it back. Reload 15 gives UP -5 and NORTH -2, and reload
                    // 24 gives UP -0.5 and NORTH -0.2, approaching zero offset.
                    r = reload - 15;
                    translateQuad(newQuad, Direction.UP, -5F + 0.5F * r);
                    translateQuad(newQuad, Direction.NORTH, -2F + 0.2F * r);
                }

                magazineQuads.add(newQuad);
            }

            return magazineQuads;
        }

        public static void addSpecialModels()
        {
            // Forge's ModelLoader.addSpecialModel has these locations loaded and baked even though
            // no item points at them. The part lookups in getSlideQuads and getMagazineQuads rely
            // on this, as does the FIRE model.
            ModelLoader.addSpecialModel(MAGAZINE);
            ModelLoader.addSpecialModel(SLIDE);
            ModelLoader.addSpecialModel(FIRE);
        }

        @Override
        public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat)
        {
            // Starts from an identity pose. Camera types not matched below keep it, and the
            // isIdentity check then pushes nothing onto mat.
            Vector3f rotation = new Vector3f(0, 0, 0);
            Vector3f translation = new Vector3f(0, 0, 0);
            Vector3f scale = new Vector3f(1, 1, 1);

            switch (type)
            {
                case THIRD_PERSON_LEFT_HAND:
                case THIRD_PERSON_RIGHT_HAND:
                    rotation = new Vector3f(70, 0, 0);
                    translation = new Vector3f(0, 1, 3);
                    scale = vector3f(1.65F);
                    break;
                case FIRST_PERSON_LEFT_HAND:
                case FIRST_PERSON_RIGHT_HAND:
                    rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                    translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                    scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();

                    // Only the right hand goes through modifyPerspective, so the left hand keeps
                    // the resting pose whatever the counters are.
                    if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND)
                        modifyPerspective(rotation, translation, scale, ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND);

                    break;
                case GROUND:
                    rotation = new Vector3f(0, 0, -90);
                    break;
                case GUI:
                    rotation = new Vector3f(0, -90, 0);
                    translation = new Vector3f(-1, 1, 0);
                    scale = vector3f(1.25F);
                    break;
                case FIXED:
                    rotation = new Vector3f(0, -90, 0);
                    translation = new Vector3f(-1, 1.25F, 0);
                    scale = vector3f(2);
                    break;
                default:
                    break;
            }
            TransformationMatrix transformationMatrix = getTransformationMatrix(rotation, translation, scale);

            if(!transformationMatrix.isIdentity()) transformationMatrix.push(mat);

            return getBakedModel();
        }

        @Override
        protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type)
        {
            if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND)
            {
                // While firing, the pose is the resting one with rotation x raised from 0 to 9,
                // with no keyframes. Otherwise the base class decides.
                if (fire != 0)
                {
                    rotation.func_195905_a(9, -13, 0);
                    translation.func_195905_a(-2, 3.5F, 1.5F);
                    scale.func_195905_a(1.5F, 1.5F, 1.5F);
                }
                else super.modifyPerspective(rotation, translation, scale, type);
            }
        }

        @Override
        protected ArrayList<Animation> getRunAnimation()
        {
            return RUN_ANIMATION;
        }

        @Override
        protected ArrayList<Animation> getReloadAnimation()
        {
            return RELOAD_ANIMATION;
        }
    }
}
