/*
 * Wraps baked gun item models so their first-person pose and muzzle flash follow the stack's
 * state. Model answers rendering queries from the wrapped origin, and its Overrides reads the
 * fire, reload and run counters from the stack's tags and asks a subclass for a model built from
 * them. ModifiedGunModel holds those counters and builds the first-person pose from keyframed
 * Animation lists or from idle and walking sway. It also copies fire quads and randomly swaps
 * their sprite. Perspective3f is the rotation, translation and scale triple that keyframes store
 * and that interpolation returns.
 */
package ixtevan.ava.misc.renderers.models;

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
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.data.EmptyModelData;
import net.minecraftforge.common.model.TransformationHelper;

import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.misc.AVAEvent;

/**
 * Each method shown here answers from origin, so the wrapper renders like the original model
 * wherever a subclass does not step in.
 */
public abstract class Model implements IBakedModel {

    protected IBakedModel origin;

    public Model(IBakedModel origin) {
        this.origin = origin;
    }

    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
        return origin.func_200117_a(state, side, rand);
    }

    @Override
    public boolean func_177555_b() {
        return origin.func_177555_b();
    }

    @Override
    public boolean func_177556_c() {
        return origin.func_177556_c();
    }

    @Override
    public boolean func_230044_c_() {
        return origin.func_230044_c_();
    }

    @Override
    public boolean func_188618_c() {
        return origin.func_188618_c();
    }

    @Override
    public TextureAtlasSprite func_177554_e() {
        return origin.getParticleTexture(EmptyModelData.INSTANCE);
    }

    public static abstract class Overrides extends ItemOverrideList {
        /**
         * Stacks whose item is not an AVAItemGun keep the base model. For guns, initTags supplies
         * the compound and each counter is read as an int. A key missing from the compound reads
         * as 0, which modifyPerspective treats as the action being inactive.
         */
        @Override
        public IBakedModel func_209581_a(IBakedModel origin, ItemStack stack, @Nullable World world, @Nullable LivingEntity entity) {
            if (!(stack.func_77973_b() instanceof AVAItemGun)) return origin;
            CompoundNBT compound = ((AVAItemGun) stack.func_77973_b()).initTags(stack);
            return this.getModel(origin, compound.func_74762_e("fire"), compound.func_74762_e("reload"), compound.func_74762_e("run"));
        }

        /**
         * Implementations return the model for this combination of counters; origin is passed
         * through so it can be wrapped.
         */
        protected abstract IBakedModel getModel(IBakedModel origin, int fire, int reload, int run);
    }


    /**
     * Returned by Overrides for one combination of counters. The code here sets the counters only
     * in the constructor, so an instance describes a single frame of state.
     */
    protected static abstract class ModifiedGunModel implements IBakedModel {
        public static final ResourceLocation FIRE_TEXTURE_0 = new ResourceLocation("ava", "item/gun_effects/fire");
        public static final ResourceLocation FIRE_TEXTURE_2 = new ResourceLocation("ava", "item/gun_effects/fire2");
        public static final ResourceLocation FIRE_TEXTURE_3 = new ResourceLocation("ava", "item/gun_effects/fire3");

        /**
         * Tick positions into each action, with 0 meaning inactive. modifyPerspective gives run
         * priority over reload, and reload priority over the fire check.
         */
        protected int fire;
        protected int reload;
        protected int run;

        protected IBakedModel origin;
        /**
         * Shared by every instance; each getFireSprite call draws from it, so the flash sprite can
         * change from one render to the next.
         */
        public static final Random RAND = new Random();


        public ModifiedGunModel(IBakedModel origin, int fire, int reload, int run) {
            this.origin = origin;
            this.fire = fire;
            this.reload = reload;
            this.run = run;
        }

        @Override
        public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
            return this.origin.func_200117_a(state, side, rand);
        }

        @Override
        public boolean func_177555_b() {
            return this.origin.func_177555_b();
        }

        @Override
        public boolean func_177556_c() {
            return this.origin.func_177556_c();
        }

        @Override
        public boolean func_230044_c_() {
            return false;
        }

        @Override
        public boolean func_188618_c() {
            return this.origin.func_188618_c();
        }

        @Override
        public TextureAtlasSprite func_177554_e() {
            return this.origin.func_177554_e();
        }

        @Override
        public ItemOverrideList func_188617_f() {
            return null;
        }

        /**
         * A null location means no flash, and getFireQuads then returns an empty list.
         */
        protected abstract ModelResourceLocation getFireModel();

        /**
         * Resolves the fire model by location through the game's model manager and copies its
         * quads for the null side. Each copy keeps the tint index, face and diffuse flag and takes
         * its sprite from getFireSprite.
         */
        protected List<BakedQuad> getFireQuads(@Nullable BlockState state, Random rand) {
            if (this.getFireModel() == null) return Collections.emptyList();
            IBakedModel fireModel = Minecraft.func_71410_x().func_209506_al().func_174953_a(this.getFireModel());
            List<BakedQuad> fireQuads = new ArrayList<>();

            for (BakedQuad quad : fireModel.func_200117_a(state, null, rand)) {
                // Once ModelLoader.instance() is null the loop stops, so the result can be shorter
                // than the fire model's quad list.
                if (ModelLoader.instance() == null) break;
                TextureAtlasSprite sprite = this.getFireSprite(quad.func_187508_a());

                // The vertex array is cloned so that in-place edits such as translateQuad change
                // only this copy and never the cached fire model's data.
                BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(),
                        quad.func_178210_d(), sprite, quad.shouldApplyDiffuseLighting());

                fireQuads.add(newQuad);
            }
            return fireQuads;
        }

        /**
         * Half the time the given sprite is kept. Otherwise a sprite named FIRE_TEXTURE_0 becomes
         * fire2, and any other sprite, including fire2 and fire3, becomes fire3.
         */
        protected TextureAtlasSprite getFireSprite(TextureAtlasSprite old) {
            if (RAND.nextBoolean()) {
                return FIRE_TEXTURE_0.equals(old.func_195668_m()) ? this.getSprite(FIRE_TEXTURE_2) : this.getSprite(FIRE_TEXTURE_3);
            }
            return old;
        }

        /**
         * Looks the name up on the block atlas, so the texture must have been stitched there;
         * addTextureAtlasSprite does this for the fire textures.
         */
        protected TextureAtlasSprite getSprite(ResourceLocation loc) {
            return Minecraft.func_71410_x().func_228015_a_(AtlasTexture.field_110575_b).apply(loc);
        }


        public static void addTextureAtlasSprite(final TextureStitchEvent.Pre event) {
            event.addSprite(FIRE_TEXTURE_0);
            event.addSprite(FIRE_TEXTURE_2);
            event.addSprite(FIRE_TEXTURE_3);
        }


        /**
         * Moves a quad in place by amount pixels. The amount is divided by 16 into model units and
         * negated for DOWN, WEST and NORTH, and component 0, 1 or 2 of each vertex (x, y or z) is
         * changed. The loop assumes 8 ints per vertex, so for four vertices UP with amount 2 adds
         * 0.125 at indices 1, 9, 17 and 25.
         */
        protected void translateQuad(BakedQuad quad, Direction direction, float amount) {
            int[] vertex = quad.func_178209_a();
            int index;
            amount /= 16;
            switch (direction) {
                case DOWN:
                case UP: {
                    index = 1;
                    if (direction == Direction.DOWN) {
                        amount = -amount;
                    }
                    break;
                }
                case WEST:
                case EAST: {
                    index = 0;
                    if (direction == Direction.WEST) {
                        amount = -amount;
                    }
                    break;
                }
                // Handles SOUTH and NORTH; only NORTH is negated.
                default: {
                    index = 2;
                    if (direction == Direction.NORTH) {
                        amount = -amount;
                    }
                    break;
                }
            }

            for (; index < vertex.length; index += 8) {
                // Positions are held as raw float bits, so each one is decoded, shifted and
                // encoded again.
                vertex[index] = Float.floatToRawIntBits(Float.intBitsToFloat(vertex[index]) + amount);
            }
        }

        /**
         * Finds the first keyframe whose targetTicks is at least currentTicks and interpolates
         * from the keyframe before it; the list must be non-empty and sorted by targetTicks. If
         * the first keyframe already matches, it is paired with itself and its zero span returns
         * its own target. Past the last keyframe the default identity pose comes back. Example:
         * keyframes at 0 and 10 with currentTicks 4 give a pose 4/10 of the way between them.
         */
        protected Perspective3f getPerspective3fInBetween(ArrayList<Animation> animations, int currentTicks) {
            Perspective3f perspective3f = new Perspective3f();
            Animation prevAnimation = animations.get(0);
            for (Animation animation : animations) {
                if (currentTicks <= animation.targetTicks) {
                    perspective3f = prevAnimation.getPerspective3fInBetween(animation, currentTicks);
                    break;
                }
                prevAnimation = animation;
            }
            return perspective3f;
        }


        /**
         * Acts only on the first-person right hand. A nonzero run or reload replaces all three
         * vectors with the interpolated pose. When all three counters are zero, idle and walking
         * sway are added to the incoming values. When only fire is nonzero, the vectors are left
         * as given. Values are copied in through the array getters, so later edits to these
         * vectors leave the keyframes untouched.
         */
        protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
            if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND) {
                int step;
                if (run != 0) {
                    Perspective3f perspective3f = this.getPerspective3fInBetween(this.getRunAnimation(), run);
                    rotation.set(perspective3f.getRotation());
                    translation.set(perspective3f.getTranslation());
                    scale.set(perspective3f.getScale());
                } else if (reload != 0) {
                    Perspective3f perspective3f = this.getPerspective3fInBetween(this.getReloadAnimation(), reload);
                    rotation.set(perspective3f.getRotation());
                    translation.set(perspective3f.getTranslation());
                    scale.set(perspective3f.getScale());
                } else if (fire == 0) {
                    PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
                    if (player != null) {
                        // Idle sway on a 120-tick cycle made of four 30-tick quarters. Rotation x
                        // goes 0, -2, 0, +2, 0 and translation y goes 0, 0.35, 0.7, 0.35, 0. For
                        // example, tick 29 gives step = 30, so rotation x is -2.0 and y is +0.35.
                        // Each quarter starts from where the previous one ended.
                        step = player.field_70173_aa % 120;
                        if (step < 30) {
                            ++step;
                            rotation.func_195905_a(rotation.func_195899_a() - 0.06666667F * step, rotation.func_195900_b(), rotation.func_195902_c());
                            translation.func_195905_a(translation.func_195899_a(), translation.func_195900_b() + 0.011666667F * step, translation.func_195902_c());
                        } else if (step < 60) {
                            step -= 29;
                            rotation.func_195905_a(rotation.func_195899_a() - 2 + 0.06666667F * step, rotation.func_195900_b(), rotation.func_195902_c());
                            translation.func_195905_a(translation.func_195899_a(), translation.func_195900_b() + 0.35F + 0.011666667F * step, translation.func_195902_c());
                        } else if (step < 90) {
                            step -= 59;
                            rotation.func_195905_a(rotation.func_195899_a() + 0.06666667F * step, rotation.func_195900_b(), rotation.func_195902_c());
                            translation.func_195905_a(translation.func_195899_a(), translation.func_195900_b() + 0.7F - 0.011666667F * step, translation.func_195902_c());
                        } else {
                            step -= 89;
                            rotation.func_195905_a(rotation.func_195899_a() + 2 - 0.06666667F * step, rotation.func_195900_b(), rotation.func_195902_c());
                            translation.func_195905_a(translation.func_195899_a(), translation.func_195900_b() + 0.35F - 0.011666667F * step, translation.func_195902_c());
                        }
                        // Walking sway is added on top of the idle sway, but only while
                        // AVAEvent.isMovingOnGround is true. When player.func_225608_bj_() is true
                        // a slow x sway is used; otherwise a fast y and z bob with its own x sway
                        // is used.
                        if (AVAEvent.isMovingOnGround(player)) {
                            if (player.func_225608_bj_()) {
                                // A 60-tick cycle of 15-tick quarters takes translation x through
                                // 0, +0.5, 0, -0.5 and back. For example, tick 15 gives step 1 and
                                // x +0.4667.
                                step = player.field_70173_aa % 60;
                                if (step < 15) {
                                    ++step;
                                    translation.func_195905_a(translation.func_195899_a() + 0.033333335F * step, translation.func_195900_b(), translation.func_195902_c());
                                } else if (step < 30) {
                                    step -= 14;
                                    translation.func_195905_a(translation.func_195899_a() + 0.5F - 0.033333335F * step, translation.func_195900_b(), translation.func_195902_c());
                                } else if (step < 45) {
                                    step -= 29;
                                    translation.func_195905_a(translation.func_195899_a() - 0.033333335F * step, translation.func_195900_b(), translation.func_195902_c());
                                } else {
                                    step -= 44;
                                    translation.func_195905_a(translation.func_195899_a() - 0.5F + 0.033333335F * step, translation.func_195900_b(), translation.func_195902_c());
                                }
                            } else {
                                // An 8-tick bob: ticks 0 to 7 add y 0.1, 0.2, 0.3, 0.2, -0.1,
                                // -0.2, -0.3, -0.2. They add z 0.0625, 0.125, 0.1875, 0.125 and
                                // then the same four values negated.
                                step = player.field_70173_aa % 8;
                                if (step < 2) {
                                    ++step;
                                    translation.func_195905_a(translation.func_195899_a(), translation.func_195900_b() + 0.1F * step, translation.func_195902_c());
                                    translation.func_195905_a(translation.func_195899_a(), translation.func_195900_b(), translation.func_195902_c() + 0.0625F * step);
                                } else if (step < 4) {
                                    --step;
                                    translation.func_195905_a(translation.func_195899_a(), translation.func_195900_b() + 0.4F - 0.1F * step, translation.func_195902_c());
                                    translation.func_195905_a(translation.func_195899_a(), translation.func_195900_b(), translation.func_195902_c() + 0.25F - 0.0625F * step);
                                } else if (step < 6) {
                                    step -= 3;
                                    translation.func_195905_a(translation.func_195899_a(), translation.func_195900_b() - 0.1F * step, translation.func_195902_c());
                                    translation.func_195905_a(translation.func_195899_a(), translation.func_195900_b(), translation.func_195902_c() - 0.0625F * step);
                                } else {
                                    step -= 5;
                                    translation.func_195905_a(translation.func_195899_a(), translation.func_195900_b() - 0.4F + 0.1F * step, translation.func_195902_c());
                                    translation.func_195905_a(translation.func_195899_a(), translation.func_195900_b(), translation.func_195902_c() - 0.25F + 0.0625F * step);
                                }

                                // A 16-tick x sway: x rises by 0.075 per tick to +0.3 at tick 3
                                // and falls to -0.3 at tick 11. It then climbs back to 0 at tick
                                // 15 (-0.225 at tick 12).
                                step = player.field_70173_aa % 16;
                                if (step < 4) {
                                    ++step;
                                    translation.func_195905_a(translation.func_195899_a() + 0.075F * step, translation.func_195900_b(), translation.func_195902_c());
                                } else if (step < 12) {
                                    step -= 3;
                                    translation.func_195905_a(translation.func_195899_a() + 0.3F - 0.075F * step, translation.func_195900_b(), translation.func_195902_c());
                                } else {
                                    step -= 11;
                                    translation.func_195905_a(translation.func_195899_a() - 0.3F + 0.075F * step, translation.func_195900_b(), translation.func_195902_c());
                                }
                            }
                        }
                    }
                }

            }
        }

        /**
         * Keyframes for modifyPerspective; each list must be non-empty and ordered by targetTicks.
         */
        protected abstract ArrayList<Animation> getRunAnimation();

        protected abstract ArrayList<Animation> getReloadAnimation();


        /**
         * Translation is scaled by 1/16 and clamped to -5..5, scale is clamped to -4..4, and
         * rotation is read as degrees. The passed vectors are changed in place. Example:
         * translation x 8 becomes 0.5, while 100 becomes 6.25 and is clamped to 5.
         */
        protected TransformationMatrix getTransformationMatrix(@Nullable Vector3f rotation, @Nullable Vector3f translation, @Nullable Vector3f scale) {
            if (translation != null) {
                translation.func_195898_a(0.0625F);
                translation.func_195901_a(-5, 5);
            }
            if (scale != null) {
                scale.func_195901_a(-4, 4);
            }
            return new TransformationMatrix(translation, TransformationHelper.quatFromXYZ(rotation, true), scale, null);
        }

        protected static Vector3f vector3f(float value) {
            return new Vector3f(value, value, value);
        }

        /**
         * A keyframe: the pose target3f is reached at tick targetTicks.
         */
        public static class Animation {
            public final int targetTicks;
            public final Perspective3f target3f;

            public Animation(int targetTicks, Perspective3f target3f) {
                this.targetTicks = targetTicks;
                this.target3f = target3f;
            }

            /**
             * Each component moves linearly by (next minus this) divided by the tick span for each
             * tick past this.targetTicks. A zero span returns the next keyframe's own
             * Perspective3f instance rather than a copy. Example: rotation x 0 at tick 5 and 10 at
             * tick 15 with currentTicks 9 gives 0 + 10 / 10 * 4 = 4.
             */
            public Perspective3f getPerspective3fInBetween(Animation nextAnimation, int currentTicks) {
                Perspective3f nextTarget = nextAnimation.target3f;
                Vector3f rotation = new Vector3f(0, 0, 0);
                Vector3f translation = new Vector3f(0, 0, 0);
                Vector3f scale = new Vector3f(1, 1, 1);
                int ticksDiff = nextAnimation.targetTicks - this.targetTicks;
                if (ticksDiff == 0) return nextAnimation.target3f;
                currentTicks = currentTicks - targetTicks;

                // ticksDiff is an int but the numerator is a float, so the division is done in
                // floating point.
                rotation.setX(target3f.rotation.func_195899_a() + (nextTarget.rotation.func_195899_a() - target3f.rotation.func_195899_a()) / ticksDiff * currentTicks);
                rotation.setY(target3f.rotation.func_195900_b() + (nextTarget.rotation.func_195900_b() - target3f.rotation.func_195900_b()) / ticksDiff * currentTicks);
                rotation.setZ(target3f.rotation.func_195902_c() + (nextTarget.rotation.func_195902_c() - target3f.rotation.func_195902_c()) / ticksDiff * currentTicks);

                translation.setX(target3f.translation.func_195899_a() + (nextTarget.translation.func_195899_a() - target3f.translation.func_195899_a()) / ticksDiff * currentTicks);
                translation.setY(target3f.translation.func_195900_b() + (nextTarget.translation.func_195900_b() - target3f.translation.func_195900_b()) / ticksDiff * currentTicks);
                translation.setZ(target3f.translation.func_195902_c() + (nextTarget.translation.func_195902_c() - target3f.translation.func_195902_c()) / ticksDiff * currentTicks);

                scale.setX(target3f.scale.func_195899_a() + (nextTarget.scale.func_195899_a() - target3f.scale.func_195899_a()) / ticksDiff * currentTicks);
                scale.setY(target3f.scale.func_195900_b() + (nextTarget.scale.func_195900_b() - target3f.scale.func_195900_b()) / ticksDiff * currentTicks);
                scale.setZ(target3f.scale.func_195902_c() + (nextTarget.scale.func_195902_c() - target3f.scale.func_195902_c()) / ticksDiff * currentTicks);

                return new Perspective3f(rotation, translation, scale);
            }

        }

    }

    /**
     * The no-argument form is the identity pose (zero rotation and translation, unit scale), which
     * is also the fallback past the last keyframe.
     */
    public static class Perspective3f {
        public final Vector3f rotation;
        public final Vector3f translation;
        public final Vector3f scale;


        public Perspective3f() {
            this.rotation = new Vector3f(0, 0, 0);
            this.translation = new Vector3f(0, 0, 0);
            this.scale = new Vector3f(1, 1, 1);
        }


        /**
         * Keeps the given vectors without copying, so later changes to them show up in this pose.
         */
        public Perspective3f(Vector3f rotation, Vector3f translation, Vector3f scale) {
            this.rotation = rotation;
            this.translation = translation;
            this.scale = scale;
        }

        public Perspective3f(float[] rotation, float[] translation, float[] scale) {
            this.rotation = new Vector3f(rotation);
            this.translation = new Vector3f(translation);
            this.scale = new Vector3f(scale);
        }


        /**
         * The getters return fresh arrays, so callers cannot change the stored vectors through
         * them.
         */
        public float[] getRotation() {
            return new float[]{this.rotation.func_195899_a(), this.rotation.func_195900_b(), this.rotation.func_195902_c()};
        }

        public float[] getTranslation() {
            return new float[]{this.translation.func_195899_a(), this.translation.func_195900_b(), this.translation.func_195902_c()};
        }

        public float[] getScale() {
            return new float[]{this.scale.func_195899_a(), this.scale.func_195900_b(), this.scale.func_195902_c()};
        }

    }


}
