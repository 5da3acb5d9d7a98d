/*
 * Wraps the Remington 870 Dreamcatcher's baked model so that its item overrides build a
 * ModifiedReminton870DreamcatcherModel for each fire, reload and run value. That model extends
 * Remington870Model's modified model and overrides only the forearm getter. The forearm location
 * is registered with ModelLoader by addSpecialModels, so it is baked and can be found.
 */
package ixtevan.ava.misc.renderers.models.remington870;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraftforge.client.model.ModelLoader;

import ixtevan.ava.misc.renderers.models.Model;

public class Remington870DreamcatcherModel extends Model {
    /**
     * Each wrapper gets its own list, and func_188617_f hands it out, so item-state resolution
     * runs through getModel below.
     */
    protected Remington870DreamcatcherOverrides overrides = new Remington870DreamcatcherOverrides();

    public Remington870DreamcatcherModel(IBakedModel origin) {
        super(origin);
    }

    /**
     * Returns this skin's override list, so its forearm replaces the base one when the item's
     * state is resolved.
     */
    public ItemOverrideList func_188617_f() {
        return this.overrides;
    }

    public static class Remington870DreamcatcherOverrides extends Overrides {
        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run) {
            return new ModifiedReminton870DreamcatcherModel(origin, fire, reload, run);
        }
    }

    /**
     * Keeps every Remington 870 animation and its shell; only the forearm model differs.
     */
    public static class ModifiedReminton870DreamcatcherModel extends Remington870Model.ModifiedReminton870Model {
        /**
         * Both registered in addSpecialModels and returned by getForearm, so one constant keeps
         * the two the same.
         */
        public static final ModelResourceLocation FOREARM = new ModelResourceLocation("ava:remington870/remington870_dreamcatcher_forearm#inventory");

        public ModifiedReminton870DreamcatcherModel(IBakedModel origin, int fire, int reload, int run) {
            super(origin, fire, reload, run);
        }

        @Override
        protected ModelResourceLocation getForearm() {
            return FOREARM;
        }

        /**
         * Registers only this skin's parts; the base's addSpecialModels registers the rest.
         */
        public static void addSpecialModels() {
            // getForearm returns this location in place of the base's, so it must be registered.
            ModelLoader.addSpecialModel(FOREARM);
        }
    }
}
