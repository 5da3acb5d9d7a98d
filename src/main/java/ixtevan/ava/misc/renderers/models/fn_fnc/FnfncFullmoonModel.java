/*
 * Gives the FN FNC model a Fullmoon magazine and keeps everything else from FnfncModel. Its
 * override list creates ModifiedFnfncFullmoonModel objects, whose getMagazine override picks which
 * special model is drawn as the magazine.
 */
package ixtevan.ava.misc.renderers.models.fn_fnc;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraftforge.client.model.ModelLoader;

import ixtevan.ava.misc.renderers.models.Model;

public class FnfncFullmoonModel extends FnfncModel {
    /**
     * This field hides the inherited overrides field, so the getter override below is what makes
     * the Fullmoon per-state models get used.
     */
    protected FnfncFullmoonOverrides overrides = new FnfncFullmoonOverrides();

    public FnfncFullmoonModel(IBakedModel origin) {
        super(origin);
    }

    @Override
    public ItemOverrideList func_188617_f() {
        return overrides;
    }

    public static class FnfncFullmoonOverrides extends Model.Overrides {
        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run) {
            return new ModifiedFnfncFullmoonModel(origin, fire, reload, run);
        }
    }

    public static class ModifiedFnfncFullmoonModel extends FnfncModel.ModifiedFnfncModel {
        /**
         * The Fullmoon magazine has to be registered through addSpecialModels before the model
         * manager can look it up.
         */
        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:fn_fnc/fn_fnc_fullmoon_magazine#inventory");

        public ModifiedFnfncFullmoonModel(IBakedModel origin, int fire, int reload, int run) {
            super(origin, fire, reload, run);
        }

        @Override
        protected ModelResourceLocation getMagazine() {
            return MAGAZINE;
        }

        public static void addSpecialModels() {
            // This registers only the magazine; the shared fire model is registered separately by
            // the parent class.
            ModelLoader.addSpecialModel(MAGAZINE);
        }
    }
}
