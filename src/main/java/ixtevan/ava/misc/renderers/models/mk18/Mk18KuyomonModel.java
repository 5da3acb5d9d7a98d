/*
 * Wraps the MK18 Kuyo mon skin's baked model so that its item overrides build a
 * ModifiedMk18KuyomonModel for each fire, reload and run value. That model extends Mk18Model's
 * modified model, the same base the M4A1 builds on, and overrides only the magazine and slide
 * getters. Both getters return locations that addSpecialModels registers with ModelLoader.
 */
package ixtevan.ava.misc.renderers.models.mk18;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraftforge.client.model.ModelLoader;

import ixtevan.ava.misc.renderers.models.Model;

public class Mk18KuyomonModel extends Model {
    /**
     * Each wrapper gets its own list, and func_188617_f hands it out, so item-state resolution
     * runs through getModel below.
     */
    protected Mk18KuyomonOverrides overrides = new Mk18KuyomonOverrides();

    public Mk18KuyomonModel(IBakedModel origin) {
        super(origin);
    }

    /**
     * Returns this skin's override list, so its parts replace the MK18's when the item's state is
     * resolved.
     */
    public ItemOverrideList func_188617_f() {
        return this.overrides;
    }

    public static class Mk18KuyomonOverrides extends Overrides {
        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run) {
            return new ModifiedMk18KuyomonModel(origin, fire, reload, run);
        }
    }

    /**
     * Keeps every MK18 animation; only the magazine and slide models differ.
     */
    public static class ModifiedMk18KuyomonModel extends Mk18Model.ModifiedMk18Model {
        /**
         * Each constant is both registered in addSpecialModels and returned by a getter, which
         * keeps the registered part and the drawn part the same.
         */
        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:mk18/mk18_kuyo_mon_magazine#inventory");
        public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:mk18/mk18_kuyo_mon_slide#inventory");

        public ModifiedMk18KuyomonModel(IBakedModel origin, int fire, int reload, int run) {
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
            // The getters return these two locations in place of the MK18's, so both must be
            // registered.
            ModelLoader.addSpecialModel(MAGAZINE);
            ModelLoader.addSpecialModel(SLIDE);
        }
    }
}
