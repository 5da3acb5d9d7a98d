/*
 * Wraps the FG42 Dreamcatcher's baked model so that its item overrides build a
 * ModifiedFG42DreamcatcherModel for each fire, reload and run value. That model extends
 * FG42Model's modified model and overrides only the magazine and handle getters. Both getters
 * return locations that addSpecialModels registers with ModelLoader, so the loader bakes those
 * parts.
 */
package ixtevan.ava.misc.renderers.models.fg42;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraftforge.client.model.ModelLoader;

import ixtevan.ava.misc.renderers.models.Model;

public class FG42DreamcatcherModel extends Model {
    /**
     * Each wrapper gets its own list, and func_188617_f hands it out, so item-state resolution for
     * this model runs through getModel below.
     */
    protected FG42DreamcatcherOverrides overrides = new FG42DreamcatcherOverrides();

    public FG42DreamcatcherModel(IBakedModel origin) {
        super(origin);
    }

    /**
     * Returns this skin's override list, so the skin's parts replace the base's when the item's
     * state is resolved.
     */
    public ItemOverrideList func_188617_f() {
        return this.overrides;
    }

    public static class FG42DreamcatcherOverrides extends Overrides {
        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run) {
            return new ModifiedFG42DreamcatcherModel(origin, fire, reload, run);
        }
    }

    /**
     * Keeps every FG42 animation and its fire model; only the magazine and handle models differ.
     */
    public static class ModifiedFG42DreamcatcherModel extends FG42Model.ModifiedFG42Model {
        /**
         * Each constant is both registered in addSpecialModels and returned by a getter, which
         * keeps the registered part and the drawn part the same.
         */
        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:fg42/fg42_dreamcatcher_magazine#inventory");
        public static final ModelResourceLocation HANDLE = new ModelResourceLocation("ava:fg42/fg42_dreamcatcher_handle#inventory");

        public ModifiedFG42DreamcatcherModel(IBakedModel origin, int fire, int reload, int run) {
            super(origin, fire, reload, run);
        }

        @Override
        protected ModelResourceLocation getMagazine() {
            return MAGAZINE;
        }

        @Override
        protected ModelResourceLocation getHandle() {
            return HANDLE;
        }

        /**
         * Registers only this skin's parts; the base's addSpecialModels registers the rest.
         */
        public static void addSpecialModels() {
            // The getters return these two locations in place of the base's own, so both must be
            // registered.
            ModelLoader.addSpecialModel(MAGAZINE);
            ModelLoader.addSpecialModel(HANDLE);
        }
    }
}
