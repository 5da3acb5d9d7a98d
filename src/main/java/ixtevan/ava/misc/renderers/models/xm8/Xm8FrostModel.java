/*
 * Supplies the frost variant of the xm8 gun model. The outer model holds one overrides object, and
 * its getModel builds a ModifiedXm8FrostModel for each fire, reload and run value it is handed.
 * That subclass keeps all of the base xm8 quad assembly, reload offsets and perspective handling.
 * It swaps in only its own magazine and slide locations, while the muzzle fire model is still the
 * base xm8 one.
 */
package ixtevan.ava.misc.renderers.models.xm8;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraftforge.client.model.ModelLoader;

import ixtevan.ava.misc.renderers.models.Model;

public class Xm8FrostModel extends Model
{
    protected Xm8FrostOverrides overrides;

    public Xm8FrostModel(IBakedModel origin)
    {
        super(origin);
        this.overrides = new Xm8FrostOverrides();
    }

    public ItemOverrideList func_188617_f()
    {
        return overrides;
    }

    public static class Xm8FrostOverrides extends Overrides
    {
        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run)
        {
            return new ModifiedXm8FrostModel(origin, fire, reload, run);
        }
    }

    public static class ModifiedXm8FrostModel extends Xm8Model.ModifiedXm8Model
    {
        public ModifiedXm8FrostModel(IBakedModel origin, int fire, int reload, int run)
        {
            super(origin, fire, reload, run);
        }

        /**
         * These two locations shadow the base class constants of the same name, and
         * getMagazine/getSlide return them so the inherited quad builders fetch the frost parts.
         */
        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:xm8/xm8_frost_magazine#inventory");
        public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:xm8/xm8_frost_slide#inventory");

        @Override
        protected ModelResourceLocation getMagazine()
        {
            return MAGAZINE;
        }

        @Override
        protected ModelResourceLocation getSlide()
        {
            return SLIDE;
        }

        /**
         * This static method hides the base one and registers only the two frost parts, so the
         * base addSpecialModels is still needed for the FIRE model this variant inherits.
         */
        public static void addSpecialModels()
        {
            ModelLoader.addSpecialModel(MAGAZINE);
            ModelLoader.addSpecialModel(SLIDE);
        }
    }
}
