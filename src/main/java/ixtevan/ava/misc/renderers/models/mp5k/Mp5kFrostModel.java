/*
 * Wraps the MP5K Frost skin's baked model so that its item overrides build a
 * ModifiedMp5kFrostModel for each fire, reload and run value. That model extends Mp5kModel's
 * modified model and overrides only the magazine and handle getters. Both getters return locations
 * that addSpecialModels registers with ModelLoader, so those parts are baked and available.
 */
package ixtevan.ava.misc.renderers.models.mp5k;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraftforge.client.model.ModelLoader;

import ixtevan.ava.misc.renderers.models.Model;

public class Mp5kFrostModel extends Model {
    /**
     * Each wrapper gets its own list, and func_188617_f hands it out, so item-state resolution
     * runs through getModel below.
     */
    protected Mp5kFrostOverrides overrides = new Mp5kFrostOverrides();

    public Mp5kFrostModel(IBakedModel origin) {
        super(origin);
    }

    /**
     * Returns this skin's override list, so its parts replace the MP5K's when the item's state is
     * resolved.
     */
    public ItemOverrideList func_188617_f() {
        return this.overrides;
    }

    public static class Mp5kFrostOverrides extends Overrides {
        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run) {
            return new ModifiedMp5kFrostModel(origin, fire, reload, run);
        }
    }

    /**
     * Keeps every MP5K animation and its fire model; only the magazine and handle models differ.
     */
    public static class ModifiedMp5kFrostModel extends Mp5kModel.ModifiedMp5kModel {
        /**
         * Each constant is both registered in addSpecialModels and returned by a getter, which
         * keeps the registered part and the drawn part the same.
         */
        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:mp5k/mp5k_frost_magazine#inventory");
        public static final ModelResourceLocation HANDLE = new ModelResourceLocation("ava:mp5k/mp5k_frost_handle#inventory");

        public ModifiedMp5kFrostModel(IBakedModel origin, int fire, int reload, int run) {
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
            // The getters return these two locations in place of the MP5K's, so both must be
            // registered.
            ModelLoader.addSpecialModel(MAGAZINE);
            ModelLoader.addSpecialModel(HANDLE);
        }
    }
}
