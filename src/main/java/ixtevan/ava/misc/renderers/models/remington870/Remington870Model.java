/*
 * Renders the Remington 870 shotgun item as its base model plus a bullet part and a forearm part,
 * each shifted by amounts derived from the fire and reload counters. Remington870Model hands out a
 * Remington870Overrides, whose getModel builds a ModifiedReminton870Model holding fire, reload and
 * run. For the side-less pass, that model appends the bullet quads, present only for reload 3
 * through 9, and the forearm quads, which slide out and back over fire 2 through 11.
 * handlePerspective chooses a fixed pose for each camera type. For the right-hand first-person
 * view, modifyPerspective takes the pose from FIRE_ANIMATION while firing and otherwise defers to
 * the base class.
 */
package ixtevan.ava.misc.renderers.models.remington870;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.Collections;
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

public class Remington870Model extends Model
{
    /**
     * One overrides instance per wrapped model, returned by func_188617_f.
     */
    protected Remington870Overrides overrides = new Remington870Overrides();

    public Remington870Model(IBakedModel origin)
    {
        super(origin);
    }

    @Override
    public ItemOverrideList func_188617_f() { return overrides; }

    public static class Remington870Overrides extends Model.Overrides
    {
        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run)
        {
            // Each call returns a new ModifiedReminton870Model holding the counters it was given.
            return new ModifiedReminton870Model(origin, fire, reload, run);
        }
    }

    public static class ModifiedReminton870Model extends Model.ModifiedGunModel
    {
        /**
         * Resting right-hand first-person pose, with uneven scale. It is also the last
         * FIRE_ANIMATION key, so the recoil ends at rest.
         */
        private static final Model.Perspective3f ORIGINAL_FP_RIGHT = new Model.Perspective3f(new Vector3f(0.0F, 2.0F, 0.0f),
                new Vector3f(-5.5F, 6.0F, 4.25F), new Vector3f(0.85F, 1.05F, 0.6F));

        private static final float[] RUN_ROTATION = new float[]{45, 83, -10};
        private static final float[] RUN_SCALE = new float[]{0.25F, 0.25F, 0.25F};
        private static final Model.Perspective3f RUN_1 = new Model.Perspective3f(RUN_ROTATION, new float[]{-8.5F, 7.75F, 10}, RUN_SCALE);
        private static final Model.Perspective3f RUN_2 = new Model.Perspective3f(RUN_ROTATION, new float[]{-8.75F, 7.5F, 10}, RUN_SCALE);
        /**
         * The keys at 0, 3, 6, 9 and 12 share the rotation and the small 0.25 scale. Translation x
         * goes -8.5, -8.75, -9, -8.75, -8.5 and y goes 7.75, 7.5, 7.75, 7.5, 7.75, ending back at
         * RUN_1.
         */
        protected static final ArrayList<Model.ModifiedGunModel.Animation> RUN_ANIMATION = new ArrayList<Model.ModifiedGunModel.Animation>()
        {
            {
                add(new Model.ModifiedGunModel.Animation(0, RUN_1));
                add(new Model.ModifiedGunModel.Animation(3, RUN_2));
                add(new Model.ModifiedGunModel.Animation(6, new Model.Perspective3f(RUN_ROTATION, new float[]{-9F, 7.75F, 10}, RUN_SCALE)));
                add(new Model.ModifiedGunModel.Animation(9, RUN_2));
                add(new Model.ModifiedGunModel.Animation(12, RUN_1));
            }
        };

        /**
         * Reload keys use a z scale of 1 instead of the resting 0.6.
         */
        private static final float[] RELOAD_SCALE = new float[]{0.85F, 1.05F, 1};
        private static final Model.Perspective3f RELOAD_1 = new Model.Perspective3f(new float[]{61, 8, -24},
                new float[]{-4, 8.25F, 3.75F}, RELOAD_SCALE);
        private static final Model.Perspective3f RELOAD_2 = new Model.Perspective3f(new float[]{55, 8, -1},
                new float[]{-4.25F, 8.25F, 3.75F}, RELOAD_SCALE);
        /**
         * Starts at RELOAD_1 and reaches RELOAD_2 at key 16, with rotation x going from 61 to 55,
         * rotation z from -24 to -1 and x shift from -4 to -4.25. It is back at RELOAD_1 by key
         * 19, and the resting pose is not one of its keys.
         */
        protected static final ArrayList<Model.ModifiedGunModel.Animation> RELOAD_ANIMATION = new ArrayList<Model.ModifiedGunModel.Animation>()
        {
            {
                add(new Model.ModifiedGunModel.Animation(0, RELOAD_1));
                add(new Model.ModifiedGunModel.Animation(16, RELOAD_2));
                add(new Model.ModifiedGunModel.Animation(19, RELOAD_1));
            }
        };

        private static final Perspective3f FIRE_1 = new Perspective3f(new float[]{26, -3, -3},
                new float[]{-5.25F, 7.75F, 6}, new float[]{0.85F, 1.05F, 0.65F});
        private static final Model.Perspective3f FIRE_2 = new Model.Perspective3f(new float[]{30, -3, -3},
                new float[]{-5.25F, 7.75F, 6.25F}, new float[]{0.85F, 1.05F, 0.65F});
        /**
         * Recoil keys: FIRE_1 at key 0, FIRE_2 at key 5 (rotation x 26 to 30, z shift 6 to 6.25),
         * then the resting pose at key 9.
         */
        protected static final ArrayList<Model.ModifiedGunModel.Animation> FIRE_ANIMATION = new ArrayList<Model.ModifiedGunModel.Animation>()
        {
            {
                add(new Model.ModifiedGunModel.Animation(0, FIRE_1));
                add(new Model.ModifiedGunModel.Animation(5, FIRE_2));
                add(new Model.ModifiedGunModel.Animation(9, ORIGINAL_FP_RIGHT));
            }
        };

        public static final ModelResourceLocation BULLET = new ModelResourceLocation("ava:remington870/remington870_bullet#inventory");
        public static final ModelResourceLocation FOREARM = new ModelResourceLocation("ava:remington870/remington870_forearm#inventory");

        public ModifiedReminton870Model(IBakedModel origin, int fire, int reload, int run)
        {
            super(origin, fire, reload, run);
        }

        @Override
        public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand)
        {
            List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(state, side, rand));
            // Parts go only into the side-less list; requests for a single face return the base
            // quads alone.
            if (side != null) return quads;

            // Both part lists are appended on every pass. The bullet list is empty outside reload
            // 3 to 9, and the forearm quads stay unshifted outside fire 2 to 11.
            quads.addAll(getBulletQuads(state, rand));
            quads.addAll(getForearmQuads(state, rand));

            return quads;
        }

        protected ModelResourceLocation getBullet()
        {
            return BULLET;
        }

        protected ModelResourceLocation getForearm()
        {
            return FOREARM;
        }

        @Override
        protected ModelResourceLocation getFireModel()
        {
            // Returns null. func_200117_a in this class does not call getFireQuads.
            return null;
        }

        protected List<BakedQuad> getForearmQuads(@Nullable BlockState state, Random rand)
        {
            final IBakedModel forearm = Minecraft.func_71410_x().func_209506_al().func_174953_a(getForearm());
            ArrayList<BakedQuad> forearmQuads = new ArrayList<>();

            for(BakedQuad quad : forearm.func_200117_a(state, null, rand))
            {
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(),
                        quad.func_178210_d(), quad.func_187508_a(), quad.shouldApplyDiffuseLighting());

                // The forearm pulls back over fire 2 to 6: SOUTH 0.4 at fire 2, 1.2 at fire 4 and
                // 2.0 at fire 6.
                if (fire > 1 && fire <= 6)
                    translateQuad(newQuad, Direction.SOUTH, 0.4F  * (fire - 1));

                // It then returns over fire 7 to 11: NORTH -1.6 at fire 7, -0.8 at fire 9 and 0 at
                // fire 11. Fire 0, fire 1 and anything above 11 leave it unshifted.
                if(fire > 6 && fire <= 11)
                    translateQuad(newQuad, Direction.NORTH, -2F + 0.4F * (fire - 6));

                forearmQuads.add(newQuad);
            }

            return forearmQuads;
        }

        protected List<BakedQuad> getBulletQuads(@Nullable BlockState state, Random rand)
        {
            final IBakedModel bullet = Minecraft.func_71410_x().func_209506_al().func_174953_a(getBullet());
            ArrayList<BakedQuad> bulletQuads = new ArrayList<>();
            int r;

            for(BakedQuad quad : bullet.func_200117_a(state, null, rand))
            {
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(),
                        quad.func_178210_d(), quad.func_187508_a(), quad.shouldApplyDiffuseLighting());

                // Outside reload 3 to 9 the method stops at the first quad and returns an
                // immutable empty list. The caller only passes it to addAll.
                if(reload < 3 || reload >= 10) return Collections.emptyList();

                // r runs from 0 to 6 in equal steps toward zero offset. Reload 3 gives UP -3.5 and
                // NORTH -1; reload 9 gives UP -0.5 and NORTH about -0.14.
                r = reload - 3;
                translateQuad(newQuad, Direction.UP, -3.5F + 0.5F * r);
                translateQuad(newQuad, Direction.NORTH, -1F + 0.14285714285714285F * r);

                bulletQuads.add(newQuad);
            }

            return bulletQuads;
        }

        public static void addSpecialModels()
        {
            // Registers both part locations with Forge's loader so that getBulletQuads and
            // getForearmQuads can fetch baked models for them.
            ModelLoader.addSpecialModel(BULLET);
            ModelLoader.addSpecialModel(FOREARM);
        }

        @Override
        public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat)
        {
            // Identity defaults. Unmatched camera types keep them, and the isIdentity check then
            // skips the push below.
            Vector3f rotation = new Vector3f(0, 0, 0);
            Vector3f translation = new Vector3f(0, 0, 0);
            Vector3f scale = new Vector3f(1, 1, 1);

            switch (type)
            {
                case THIRD_PERSON_LEFT_HAND:
                case THIRD_PERSON_RIGHT_HAND:
                    // Third person keeps the default scale of 1.
                    rotation = new Vector3f(70, 0, 0);
                    translation = new Vector3f(-2, 5.5F, 4.75F);
                    break;
                case FIRST_PERSON_LEFT_HAND:
                case FIRST_PERSON_RIGHT_HAND:
                    rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                    translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                    scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();

                    // Only the right hand is passed to modifyPerspective; the left hand stays at
                    // the resting pose.
                    if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND)
                        modifyPerspective(rotation, translation, scale, ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND);

                    break;
                case GROUND:
                    rotation = new Vector3f(-180, 0, 90);
                    translation = new Vector3f();
                    scale = vector3f(0.5f);
                    break;
                case GUI:
                    rotation = new Vector3f(0, -90, 0);
                    translation = new Vector3f(0.5F, 0, 0);
                    scale = vector3f(0.5f);
                    break;
                case FIXED:
                    rotation = new Vector3f(0, -90, 0);
                    translation = new Vector3f(0.25F, 0.75F, 0);
                    scale = vector3f(1.65f);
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
                if (fire != 0)
                {
                    // Instead of a fixed firing pose, the pose follows FIRE_ANIMATION for the
                    // current fire value. set writes its components into the caller's vectors,
                    // which handlePerspective then turns into the matrix.
                    Perspective3f perspective3f = getPerspective3fInBetween(FIRE_ANIMATION, fire);
                    rotation.set(perspective3f.getRotation());
                    translation.set(perspective3f.getTranslation());
                    scale.set(perspective3f.getScale());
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
