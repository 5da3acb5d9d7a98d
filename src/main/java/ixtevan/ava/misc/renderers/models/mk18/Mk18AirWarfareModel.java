/*
 * Renders the air-warfare MK18 variant by reusing all of Mk18Model.ModifiedMk18Model's quad
 * assembly, perspective handling and animations, and swapping in its own magazine and slide part
 * models. The overrides object builds a ModifiedMk18AirWarfareModel from the fire, reload and run
 * values it is given. addSpecialModels registers both part models with ModelLoader so the
 * inherited part lookups can find them.
 */
package ixtevan.ava.misc.renderers.models.mk18;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraftforge.client.model.ModelLoader;

import ixtevan.ava.misc.renderers.models.Model;


public class Mk18AirWarfareModel extends Model {

    /**
     * Returned by func_188617_f, so this variant's override list produces the air-warfare models,
     * not the plain MK18 ones.
     */
    protected Mk18AirWarfareOverrides overrides = new Mk18AirWarfareOverrides();

    public Mk18AirWarfareModel(IBakedModel origin) {
        super(origin);
    }

    public ItemOverrideList func_188617_f() {
        return this.overrides;
    }

    public static class Mk18AirWarfareOverrides extends Overrides {

        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run) {
            return new ModifiedMk18AirWarfareModel(origin, fire, reload, run);
        }
    }


    public static class ModifiedMk18AirWarfareModel extends Mk18Model.ModifiedMk18Model {

        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:mk18/mk18_air_warfare_magazine#inventory");
        public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:mk18/mk18_air_warfare_slide#inventory");

        public ModifiedMk18AirWarfareModel(IBakedModel origin, int fire, int reload, int run) {
            super(origin, fire, reload, run);
        }

        /**
         * The inherited getMagazineQuads and getSlideQuads look parts up through these two
         * getters, so overriding them moves the new parts with the same reload offsets.
         */
        @Override
        protected ModelResourceLocation getMagazine() {
            return MAGAZINE;
        }

        @Override
        protected ModelResourceLocation getSlide() {
            return SLIDE;
        }


        public static void addSpecialModels() {
            ModelLoader.addSpecialModel(MAGAZINE);
            ModelLoader.addSpecialModel(SLIDE);
        }



    }


}
