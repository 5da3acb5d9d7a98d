/*
 * Supplies the SR-25 Knut skin's baked model. The wrapper gives the game its own override list,
 * and that list's getModel builds a ModifiedSr25KnutModel for each set of fire, reload and run
 * values. That model inherits all of the SR-25 base's behaviour and changes only the two part
 * locations it reports through getMagazine and getSlide. addSpecialModels registers those same two
 * constants with the model loader, so the parts the base asks for are ones that were loaded.
 */
package ixtevan.ava.misc.renderers.models.sr_25;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraftforge.client.model.ModelLoader;

import ixtevan.ava.misc.renderers.models.Model;

public class Sr25KnutModel extends Model {
    /**
     * Each wrapper holds one override list, and func_188617_f returns it in place of the wrapped
     * model's list.
     */
    protected Sr25KnutOverrides overrides = new Sr25KnutOverrides();

    public Sr25KnutModel(IBakedModel origin) {
        super(origin);
    }

    /**
     * The game resolves each stack through this list, so every held SR-25 Knut reaches
     * Sr25KnutOverrides.getModel.
     */
    public ItemOverrideList func_188617_f() {
        return this.overrides;
    }

    public static class Sr25KnutOverrides extends Overrides {
        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run) {
            // A new model is built on every call, and the three ints pass straight to the SR-25
            // base constructor.
            return new ModifiedSr25KnutModel(origin, fire, reload, run);
        }
    }

    /**
     * Keeps every SR-25 animation; only the magazine and slide models differ.
     */
    public static class ModifiedSr25KnutModel extends Sr25Model.ModifiedSr25Model {
        /**
         * The getter and addSpecialModels both use these constants, so the location that is
         * fetched always matches the location that was registered.
         */
        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:sr_25/sr_25_knut_magazine#inventory");
        public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:sr_25/sr_25_knut_slide#inventory");

        public ModifiedSr25KnutModel(IBakedModel origin, int fire, int reload, int run) {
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
            ModelLoader.addSpecialModel(MAGAZINE);
            ModelLoader.addSpecialModel(SLIDE);
        }
    }
}
