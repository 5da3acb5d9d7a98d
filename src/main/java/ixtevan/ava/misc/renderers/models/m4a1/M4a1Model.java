/*
 * Wraps the plain M4A1's baked model so that its item overrides build a ModifiedM4a1Model for each
 * fire, reload and run value. ModifiedM4a1Model extends the MK18's modified model and overrides
 * only the magazine and slide getters. In turn, it is the base of the M4A1 skin models, such as
 * the Dreamcatcher and Sumire ones, whose getters replace these two parts again.
 */
package ixtevan.ava.misc.renderers.models.m4a1;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraftforge.client.model.ModelLoader;

import ixtevan.ava.misc.renderers.models.Model;
import ixtevan.ava.misc.renderers.models.mk18.Mk18Model;

public class M4a1Model extends Model {
    /**
     * Each wrapper gets its own list, and func_188617_f hands it out, so item-state resolution
     * runs through getModel below.
     */
    protected M4a1Overrides overrides = new M4a1Overrides();

    public M4a1Model(IBakedModel origin) {
        super(origin);
    }

    /**
     * Returns the M4A1's own override list, so its parts stand in for the MK18's when the item's
     * state is resolved.
     */
    public ItemOverrideList func_188617_f() {
        return this.overrides;
    }

    public static class M4a1Overrides extends Overrides {
        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run) {
            return new ModifiedM4a1Model(origin, fire, reload, run);
        }
    }

    /**
     * The MK18's poses, animations and part offsets with the M4A1's own magazine and slide.
     */
    public static class ModifiedM4a1Model extends Mk18Model.ModifiedMk18Model {
        /**
         * Each constant is both registered in addSpecialModels and returned by a getter; the skin
         * subclasses return their own constants instead.
         */
        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:m4a1/m4a1_magazine#inventory");
        public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:m4a1/m4a1_slide#inventory");

        public ModifiedM4a1Model(IBakedModel origin, int fire, int reload, int run) {
            super(origin, fire, reload, run);
        }

        @Override
        protected ModelResourceLocation getMagazine() {
            return MAGAZINE;
        }

        @Override
        protected ModelResourceLocation getSlide() {
            return SLIDE;
        }

        /**
         * The M4A1's own parts; like the MK18, it has no fire model.
         */
        public static void addSpecialModels() {
            // Needed for the plain M4A1, because the skins register and return their own magazine
            // and slide.
            ModelLoader.addSpecialModel(MAGAZINE);
            ModelLoader.addSpecialModel(SLIDE);
        }
    }
}
