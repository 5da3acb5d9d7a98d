/*
 * Wraps the M24 Fleur de lys skin's baked model so that its item overrides build a
 * ModifiedM24FleurdelysModel for each fire, reload and run value. That model extends M24Model's
 * modified model and overrides only the magazine and slide getters. Both getters return locations
 * that addSpecialModels hands to ModelLoader, so those parts are baked and can be found.
 */
package ixtevan.ava.misc.renderers.models.m24;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraftforge.client.model.ModelLoader;

import ixtevan.ava.misc.renderers.models.Model;

public class M24FleurdelysModel extends Model {
    /**
     * Each wrapper gets its own list, and func_188617_f hands it out, so item-state resolution
     * runs through getModel below.
     */
    protected M24FleurdelysOverrides overrides = new M24FleurdelysOverrides();

    public M24FleurdelysModel(IBakedModel origin) {
        super(origin);
    }

    /**
     * Returns this skin's override list, so its parts stand in for the base's when the item's
     * state is resolved.
     */
    public ItemOverrideList func_188617_f() {
        return this.overrides;
    }

    public static class M24FleurdelysOverrides extends Overrides {
        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run) {
            return new ModifiedM24FleurdelysModel(origin, fire, reload, run);
        }
    }

    /**
     * Keeps every M24 animation; only the magazine and slide models differ.
     */
    public static class ModifiedM24FleurdelysModel extends M24Model.ModifiedM24Model {
        /**
         * Each constant is both registered in addSpecialModels and returned by a getter, which
         * keeps the registered part and the drawn part the same.
         */
        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:m24/m24_fleur_de_lys_magazine#inventory");
        public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:m24/m24_fleur_de_lys_slide#inventory");

        public ModifiedM24FleurdelysModel(IBakedModel origin, int fire, int reload, int run) {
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
            // The getters return these two locations instead of the base's, so both must be
            // registered here.
            ModelLoader.addSpecialModel(MAGAZINE);
            ModelLoader.addSpecialModel(SLIDE);
        }
    }
}
