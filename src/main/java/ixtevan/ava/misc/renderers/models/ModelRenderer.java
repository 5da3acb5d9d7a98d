/*
 * Client-side event handlers that replace each gun's inventory model with its custom wrapper and
 * register what those wrappers use. At model registration, setModels prepares the four item
 * groups, and then each listed gun model class runs addSpecialModels. Texture stitching adds the
 * fire textures. Model baking walks the pistol, rifle, sniper and submachine gun lists and swaps
 * registry entries through replaceModel.
 */
package ixtevan.ava.misc.renderers.models;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.init.Pistols;
import ixtevan.ava.items.init.Rifles;
import ixtevan.ava.items.init.Snipers;
import ixtevan.ava.items.init.SubmachineGuns;
import ixtevan.ava.misc.renderers.models.fg42.FG42DreamcatcherModel;
import ixtevan.ava.misc.renderers.models.fg42.FG42Model;
import ixtevan.ava.misc.renderers.models.fg42.FG42SumireModel;
import ixtevan.ava.misc.renderers.models.fn_fnc.FnfncDreamcatcherModel;
import ixtevan.ava.misc.renderers.models.fn_fnc.FnfncFullmoonModel;
import ixtevan.ava.misc.renderers.models.fn_fnc.FnfncModel;
import ixtevan.ava.misc.renderers.models.m24.M24FleurdelysModel;
import ixtevan.ava.misc.renderers.models.m24.M24Model;
import ixtevan.ava.misc.renderers.models.m4a1.M4a1DreamcatcherModel;
import ixtevan.ava.misc.renderers.models.m4a1.M4a1Model;
import ixtevan.ava.misc.renderers.models.m4a1.M4a1SumireModel;
import ixtevan.ava.misc.renderers.models.mk18.Mk18AirWarfareModel;
import ixtevan.ava.misc.renderers.models.mk18.Mk18KuyomonModel;
import ixtevan.ava.misc.renderers.models.mk18.Mk18Model;
import ixtevan.ava.misc.renderers.models.mk20.MK20Model;
import ixtevan.ava.misc.renderers.models.mosin_nagant.MosinNagantModel;
import ixtevan.ava.misc.renderers.models.mp5k.Mp5kFrostModel;
import ixtevan.ava.misc.renderers.models.mp5k.Mp5kModel;
import ixtevan.ava.misc.renderers.models.mp5sd5.Mp5sd5Model;
import ixtevan.ava.misc.renderers.models.p226.P226Model;
import ixtevan.ava.misc.renderers.models.remington870.Remington870DreamcatcherModel;
import ixtevan.ava.misc.renderers.models.remington870.Remington870Model;
import ixtevan.ava.misc.renderers.models.sr_25.Sr25KnutModel;
import ixtevan.ava.misc.renderers.models.sr_25.Sr25Model;
import ixtevan.ava.misc.renderers.models.x95r.X95RModel;
import ixtevan.ava.misc.renderers.models.xm8.Xm8FrostModel;
import ixtevan.ava.misc.renderers.models.xm8.Xm8Model;
import ixtevan.ava.misc.renderers.models.xm8.Xm8SnowfallModel;

@OnlyIn(Dist.CLIENT)
public class ModelRenderer {

    /**
     * Runs once models are baked. replaceModel skips non-gun items, so the lists may also hold
     * other items.
     */
    @SubscribeEvent
    public static void onModelBake(ModelBakeEvent event) {
        for (Item item : Pistols.ITEM_PISTOLS)
            replaceModel(event, item);

        for (Item item : Rifles.ITEM_RIFLES)
            replaceModel(event, item);

        for (Item item : Snipers.ITEM_SNIPERS)
            replaceModel(event, item);

        for (Item item : SubmachineGuns.ITEM_SUBMACHINE_GUNS)
            replaceModel(event, item);
    }

    /**
     * Has each item group prepare its models; only onModelRegister calls it, before any
     * addSpecialModels call.
     */
    private static void setModels() {
        Pistols.setModels();
        Rifles.setModels();
        Snipers.setModels();
        SubmachineGuns.setModels();
    }

    /**
     * Builds the inventory variant key from the registry name; for example ns:gun gives
     * ns:gun#inventory. It then asks the gun for a wrapper around the model baked there. The entry
     * is replaced only when both the original and the wrapper are non-null, so otherwise the
     * registry keeps what it held.
     */
    private static void replaceModel(ModelBakeEvent event, Item item) {
        if (item instanceof AVAItemGun) {
            ModelResourceLocation loc = new ModelResourceLocation(item.getRegistryName() + "#inventory");
            IBakedModel origin = event.getModelRegistry().get(loc);
            IBakedModel newModel = ((AVAItemGun) item).getCustomModel(origin);
            if (origin != null && newModel != null) event.getModelRegistry().put(loc, newModel);
        }
    }

    @SubscribeEvent
    public static void onModelRegister(ModelRegistryEvent event) {
        setModels();
        P226Model.ModifiedP226Model.addSpecialModels();
        MK20Model.ModifiedMK20Model.addSpecialModels();
        X95RModel.ModifiedX95RModel.addSpecialModels();

        FnfncModel.ModifiedFnfncModel.addSpecialModels();
        FnfncDreamcatcherModel.ModifiedFnfncDreamcatcherModel.addSpecialModels();
        FnfncFullmoonModel.ModifiedFnfncFullmoonModel.addSpecialModels();

        Xm8Model.ModifiedXm8Model.addSpecialModels();
        Xm8FrostModel.ModifiedXm8FrostModel.addSpecialModels();
        Xm8SnowfallModel.ModifiedXm8SnowfallModel.addSpecialModels();

        M4a1Model.ModifiedM4a1Model.addSpecialModels();
        M4a1SumireModel.ModifiedM4a1SumireModel.addSpecialModels();
        M4a1DreamcatcherModel.ModifiedM4a1DreamcatcherModel.addSpecialModels();

        MosinNagantModel.ModifiedMosinNagantModel.addSpecialModels();

        Remington870Model.ModifiedReminton870Model.addSpecialModels();
        Remington870DreamcatcherModel.ModifiedReminton870DreamcatcherModel.addSpecialModels();

        M24Model.ModifiedM24Model.addSpecialModels();
        M24FleurdelysModel.ModifiedM24FleurdelysModel.addSpecialModels();

        Mp5sd5Model.ModifiedMp5sd5Model.addSpecialModels();

        Mk18Model.ModifiedMk18Model.addSpecialModels();
        Mk18AirWarfareModel.ModifiedMk18AirWarfareModel.addSpecialModels();
        Mk18KuyomonModel.ModifiedMk18KuyomonModel.addSpecialModels();

        Sr25Model.ModifiedSr25Model.addSpecialModels();
        Sr25KnutModel.ModifiedSr25KnutModel.addSpecialModels();

        FG42Model.ModifiedFG42Model.addSpecialModels();
        FG42SumireModel.ModifiedFG42SumireModel.addSpecialModels();
        FG42DreamcatcherModel.ModifiedFG42DreamcatcherModel.addSpecialModels();

        Mp5kModel.ModifiedMp5kModel.addSpecialModels();
        Mp5kFrostModel.ModifiedMp5kFrostModel.addSpecialModels();
    }

    @SubscribeEvent
    public static void onTextureStitch(final TextureStitchEvent.Pre event) {
        Model.ModifiedGunModel.addTextureAtlasSprite(event);
    }
}
