/*
 * Wraps the M4A1 Sumire skin's baked model so that its item overrides build a
 * ModifiedM4a1SumireModel for each fire, reload and run value. That model extends M4a1Model's
 * modified model and overrides only the magazine and slide getters. Both getters return locations
 * that addSpecialModels registers with ModelLoader, so those parts are baked and available.
 */
package ixtevan.ava.misc.renderers.models.m4a1;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraftforge.client.model.ModelLoader;

import ixtevan.ava.misc.renderers.models.Model;

public class M4a1SumireModel extends Model {
    /**
     * Each wrapper gets its own list, and func_188617_f hands it out, so item-state resolution
     * runs through getModel below.
     */
    protected M4a1SumireOverrides overrides = new M4a1SumireOverrides();

    public M4a1SumireModel(IBakedModel origin) {
        super(origin);
    }

    /**
     * Returns this skin's override list, so its parts replace the M4A1's when the item's state is
     * resolved.
     */
    public ItemOverrideList func_188617_f() {
        return this.overrides;
    }

    public static class M4a1SumireOverrides extends Overrides {
        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run) {
            return new ModifiedM4a1SumireModel(origin, fire, reload, run);
        }
    }

    /**
     * Keeps every M4A1 animation; only the magazine and slide models differ.
     */
    public static class ModifiedM4a1SumireModel extends M4a1Model.ModifiedM4a1Model {
        /**
         * Each constant is both registered in addSpecialModels and returned by a getter, which
         * keeps the registered part and the drawn part the same.
         */
        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:m4a1/m4a1_sumire_magazine#inventory");
        public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:m4a1/m4a1_sumire_slide#inventory");

        public ModifiedM4a1SumireModel(IBakedModel origin, int fire, int reload, int run) {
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
         * Registers only this skin's parts; the base's addSpecialModels registers the rest.
         */
        public static void addSpecialModels() {
            // The getters return these two locations in place of the M4A1's, so both must be
            // registered.
            ModelLoader.addSpecialModel(MAGAZINE);
            ModelLoader.addSpecialModel(SLIDE);
        }
    }
}
