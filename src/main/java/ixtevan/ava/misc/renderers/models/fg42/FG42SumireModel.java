/*
 * Gives the Sumire FG42 item model, which reuses all FG42 behaviour: quad building, reload shifts,
 * perspectives and animations. Its variant only swaps the magazine and handle model locations.
 * Fire quads still come from the FG42 FIRE location.
 */
package ixtevan.ava.misc.renderers.models.fg42;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraftforge.client.model.ModelLoader;

import ixtevan.ava.misc.renderers.models.Model;

public class FG42SumireModel extends Model
{
    protected FG42SumireOverrides overrides = new FG42SumireOverrides();

    public FG42SumireModel(IBakedModel origin) {
        super(origin);
    }

    public ItemOverrideList func_188617_f() {
        return this.overrides;
    }

    public static class FG42SumireOverrides extends Model.Overrides
    {
        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run) {
            // Each call builds a Sumire variant bound to the given counters.
            return new ModifiedFG42SumireModel(origin, fire, reload, run);
        }
    }

    public static class ModifiedFG42SumireModel extends FG42Model.ModifiedFG42Model
    {
        /**
         * These hide the parent's fields; the parent's quad methods pick them up only through the
         * getMagazine and getHandle overrides.
         */
        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:fg42/fg42_sumire_magazine#inventory");
        public static final ModelResourceLocation HANDLE = new ModelResourceLocation("ava:fg42/fg42_sumire_handle#inventory");

        public ModifiedFG42SumireModel(IBakedModel origin, int fire, int reload, int run) {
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
         * This static method hides the parent's method rather than overriding it and registers
         * only two locations, so FIRE must still be registered through FG42's addSpecialModels.
         */
        public static void addSpecialModels() {
            ModelLoader.addSpecialModel(MAGAZINE);
            ModelLoader.addSpecialModel(HANDLE);
        }
    }
}
