/*
 * Supplies the snowfall variant of the xm8 gun model, built the same way as the frost one. The
 * outer model keeps a single overrides object, and its getModel makes a new
 * ModifiedXm8SnowfallModel for the fire, reload and run values it receives. Rendering, reload
 * shifts of parts and perspective all come from the base xm8 model. Only the magazine and slide
 * locations point to snowfall parts, while the fire part stays the shared xm8 one.
 */
package ixtevan.ava.misc.renderers.models.xm8;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraftforge.client.model.ModelLoader;

import ixtevan.ava.misc.renderers.models.Model;

public class Xm8SnowfallModel extends Model
{
    protected Xm8SnowfallOverrides overrides;

    public Xm8SnowfallModel(IBakedModel origin)
    {
        super(origin);
        this.overrides = new Xm8SnowfallOverrides();
    }

    public ItemOverrideList func_188617_f()
    {
        return overrides;
    }

    public static class Xm8SnowfallOverrides extends Overrides
    {
        @Override
        protected IBakedModel getModel(IBakedModel origin, int fire, int reload, int run)
        {
            return new ModifiedXm8SnowfallModel(origin, fire, reload, run);
        }
    }

    public static class ModifiedXm8SnowfallModel extends Xm8Model.ModifiedXm8Model
    {
        public ModifiedXm8SnowfallModel(IBakedModel origin, int fire, int reload, int run)
        {
            super(origin, fire, reload, run);
        }

        /**
         * These shadow the base constants. Inherited code reads them only through the getMagazine
         * and getSlide overrides below.
         */
        public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:xm8/xm8_snowfall_magazine#inventory");
        public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:xm8/xm8_snowfall_slide#inventory");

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
         * This static method hides the base method of the same name and registers only these two
         * parts. The inherited FIRE part is registered by the base addSpecialModels.
         */
        public static void addSpecialModels()
        {
            ModelLoader.addSpecialModel(MAGAZINE);
            ModelLoader.addSpecialModel(SLIDE);
        }
    }
}
