/*
 * A variant of the FN FNC model that swaps in a different magazine and otherwise keeps the
 * parent's behaviour. The override list builds ModifiedFnfncDreamcatcherModel instances, and those
 * draw the magazine returned by getMagazine. The fire model, the animations and the perspective
 * handling are all inherited.
 */
package ixtevan.ava.misc.renderers.models.fn_fnc;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraftforge.client.model.ModelLoader;

import ixtevan.ava.misc.renderers.models.Model;

public class FnfncDreamcatcherModel extends FnfncModel {
    /**
     * This field hides the parent's field of the same name, and the overriding getter below
     * returns it instead of the parent's FnfncOverrides.
     */
    protected FnfncDreamcatcherOverrides overrides = new FnfncDreamcatcherOverrides();

    public FnfncDreamcatcherModel(IBakedModel origin) {
        super(origin);
    }

    @Override
    public ItemOverrideList func_188617_f() {
        return overrides;
    }

    public static class FnfncDreamcatcherOverrides extends Model.Overrides {
        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run) {
            // For each fire, reload and run state, this builds the variant model, so the variant's
            // magazine is used for every state.
            return new ModifiedFnfncDreamcatcherModel(origin, fire, reload, run);
        }
    }

    public static class ModifiedFnfncDreamcatcherModel extends FnfncModel.ModifiedFnfncModel {
        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:fn_fnc/fn_fnc_dreamcatcher_magazine#inventory");

        public ModifiedFnfncDreamcatcherModel(IBakedModel origin, int fire, int reload, int run) {
            super(origin, fire, reload, run);
        }

        @Override
        protected ModelResourceLocation getMagazine() {
            return MAGAZINE;
        }

        public static void addSpecialModels() {
            // This registers only the variant magazine, because static methods hide rather than
            // override; the fire model is registered through ModifiedFnfncModel.addSpecialModels.
            ModelLoader.addSpecialModel(MAGAZINE);
        }
    }
}
