/*
 * Builds, registers and lists every rifle and its magazine. registerAll makes two registry calls:
 * all magazines first, then the guns, because the property factories read the magazine fields.
 * Each family with skins has a master, built from its factory and a new Recipe. Each skin is built
 * from a second call of the same factory with skinned(master) and a SharedRecipes recipe. The guns
 * then go into ITEM_RIFLES. setModels is client only and needs registerAll to have run.
 */
package ixtevan.ava.items.init;

import java.util.ArrayList;

import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.IForgeRegistry;

import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.guns.AVASingle;
import ixtevan.ava.items.miscs.Recipe;
import ixtevan.ava.misc.AVAItemGroups;
import ixtevan.ava.misc.renderers.models.fg42.FG42DreamcatcherModel;
import ixtevan.ava.misc.renderers.models.fg42.FG42Model;
import ixtevan.ava.misc.renderers.models.fg42.FG42SumireModel;
import ixtevan.ava.misc.renderers.models.fn_fnc.FnfncDreamcatcherModel;
import ixtevan.ava.misc.renderers.models.fn_fnc.FnfncFullmoonModel;
import ixtevan.ava.misc.renderers.models.fn_fnc.FnfncModel;
import ixtevan.ava.misc.renderers.models.m4a1.M4a1DreamcatcherModel;
import ixtevan.ava.misc.renderers.models.m4a1.M4a1Model;
import ixtevan.ava.misc.renderers.models.m4a1.M4a1SumireModel;
import ixtevan.ava.misc.renderers.models.mk18.Mk18AirWarfareModel;
import ixtevan.ava.misc.renderers.models.mk18.Mk18KuyomonModel;
import ixtevan.ava.misc.renderers.models.mk18.Mk18Model;
import ixtevan.ava.misc.renderers.models.mk20.MK20Model;
import ixtevan.ava.misc.renderers.models.x95r.X95RModel;
import ixtevan.ava.misc.renderers.models.xm8.Xm8FrostModel;
import ixtevan.ava.misc.renderers.models.xm8.Xm8Model;
import ixtevan.ava.misc.renderers.models.xm8.Xm8SnowfallModel;

/**
 * Item fields stay null until registerAll runs. They are assigned inside the registerAll argument
 * lists, left to right, so a magazine exists before its gun and a master before its skins. A skin
 * gets a fresh copy of its master's properties (one Properties object per gun), shares its
 * master's magazine and takes its recipe from SharedRecipes.
 */
public class Rifles {
    /**
     * Read by the property factories and the inline gun properties, so all of these must be set by
     * the first registerAll call before any gun is built.
     */
    public static Item M4A1_MAGAZINE = null;
    public static Item MK20_MAGAZINE = null;
    public static Item X95R_MAGAZINE = null;
    public static Item FN_FNC_MAGAZINE = null;
    public static Item XM8_MAGAZINE = null;
    public static Item MK18_MAGAZINE = null;
    public static Item FG42_MAGAZINE = null;

    /**
     * M4A1, FN_FNC, XM8, MK18 and FG42 are masters; skinned() reads them when their skins are
     * built.
     */
    public static Item M4A1 = null;
    public static Item M4A1_SUMIRE = null;
    public static Item M4A1_DREAMCATCHER = null;
    public static Item MK20 = null;
    public static Item X95R = null;
    public static Item FN_FNC = null;
    public static Item FN_FNC_DREAMCATCHER = null;
    public static Item FN_FNC_FULLMOON = null;
    public static Item XM8 = null;
    public static Item XM8_FROST = null;
    public static Item XM8_SNOWFALL = null;
    public static Item MK18 = null;
    public static Item MK18_AIR_WARFARE = null;
    public static Item MK18_KUYO_MON = null;
    public static Item FG42 = null;
    public static Item FG42_SUMIRE = null;
    public static Item FG42_DREAMCATCHER = null;

    /**
     * The guns only (not their magazines), filled by registerAll in the order of the adds below.
     */
    public static final ArrayList<Item> ITEM_RIFLES = new ArrayList<>();

    public static void registerAll(IForgeRegistry<Item> registry) {
        // A magazine's max damage must equal its gun's maxAmmo (see AVAItemGun.reload).
        registry.registerAll(
                M4A1_MAGAZINE = magazine(30).setRegistryName("m4a1_magazine"),
                MK20_MAGAZINE = magazine(20).setRegistryName("mk20_magazine"),
                X95R_MAGAZINE = magazine(30).setRegistryName("x95r_magazine"),
                FN_FNC_MAGAZINE = magazine(30).setRegistryName("fn_fnc_magazine"),
                XM8_MAGAZINE = magazine(30).setRegistryName("xm8_magazine"),
                MK18_MAGAZINE = magazine(30).setRegistryName("mk18_magazine"),
                FG42_MAGAZINE = magazine(20).setRegistryName("fg42_magazine")
        );

        // Java evaluates these arguments left to right, so M4A1 is assigned before the skin lines
        // read it. A skin placed above its master would pass null to skinned().
        registry.registerAll(
                M4A1 = new AVAItemGun(m4a1(), new Recipe()
                        .addItem(Items.field_151042_j, 10)
                        .addItem(Items.field_191525_da, 8)
                        .addItem(Items.field_151016_H, 4)).setRegistryName("m4a1"),
                M4A1_SUMIRE = new AVAItemGun(m4a1().skinned((AVAItemGun) M4A1), SharedRecipes.SUMIRE).setRegistryName("m4a1_sumire"),
                M4A1_DREAMCATCHER = new AVAItemGun(m4a1().skinned((AVAItemGun) M4A1), SharedRecipes.DREAMCATCHER).setRegistryName("m4a1_dreamcatcher"),

                // A marksman rifle: semi-automatic.
                MK20 = new AVASingle(new AVAItemGun.Properties().magazineType(MK20_MAGAZINE).maxAmmo(20)
                        .damage(50).range(160).speed(5).stability(45).accuracy(75).reloadTime(2).mobility(90)
                        .scopeType(21), new Recipe()
                        .addItem(Items.field_151042_j, 14)
                        .addItem(Items.field_191525_da, 6)
                        .addItem(Items.field_151016_H, 5)).setRegistryName("mk20"),

                X95R = new AVAItemGun(new AVAItemGun.Properties().magazineType(X95R_MAGAZINE).maxAmmo(30)
                        .damage(33).range(110).speed(12).stability(55).accuracy(55).reloadTime(1.75F).mobility(97)
                        .scopeType(2), new Recipe()
                        .addItem(Items.field_151042_j, 9)
                        .addItem(Items.field_191525_da, 10)
                        .addItem(Items.field_151016_H, 4)).setRegistryName("x95r"),

                FN_FNC = new AVAItemGun(fnFnc(), new Recipe()
                        .addItem(Items.field_151042_j, 10)
                        .addItem(Items.field_191525_da, 6)
                        .addItem(Items.field_151016_H, 4)).setRegistryName("fn_fnc"),
                FN_FNC_DREAMCATCHER = new AVAItemGun(fnFnc().skinned((AVAItemGun) FN_FNC), SharedRecipes.DREAMCATCHER).setRegistryName("fn_fnc_dreamcatcher"),
                FN_FNC_FULLMOON = new AVAItemGun(fnFnc().skinned((AVAItemGun) FN_FNC), SharedRecipes.FULLMOON).setRegistryName("fn_fnc_fullmoon"),

                XM8 = new AVAItemGun(xm8(), new Recipe()
                        .addItem(Items.field_151042_j, 11)
                        .addItem(Items.field_191525_da, 8)
                        .addItem(Items.field_151016_H, 4)).setRegistryName("xm8"),
                XM8_FROST = new AVAItemGun(xm8().skinned((AVAItemGun) XM8), SharedRecipes.FROST).setRegistryName("xm8_frost"),
                XM8_SNOWFALL = new AVAItemGun(xm8().skinned((AVAItemGun) XM8), SharedRecipes.SNOWFALL).setRegistryName("xm8_snowfall"),

                MK18 = new AVAItemGun(mk18(), new Recipe()
                        .addItem(Items.field_151042_j, 9)
                        .addItem(Items.field_191525_da, 8)
                        .addItem(Items.field_151016_H, 4)).setRegistryName("mk18"),
                MK18_AIR_WARFARE = new AVAItemGun(mk18().skinned((AVAItemGun) MK18), SharedRecipes.AIR_WARFARE).setRegistryName("mk18_air_warfare"),
                MK18_KUYO_MON = new AVAItemGun(mk18().skinned((AVAItemGun) MK18), SharedRecipes.KUYO_MON).setRegistryName("mk18_kuyo_mon"),

                FG42 = new AVAItemGun(fg42(), new Recipe()
                        .addItem(Items.field_151042_j, 12)
                        .addItem(Items.field_191525_da, 6)
                        .addItem(Items.field_151016_H, 5)).setRegistryName("fg42"),
                FG42_SUMIRE = new AVAItemGun(fg42().skinned((AVAItemGun) FG42), SharedRecipes.SUMIRE).setRegistryName("fg42_sumire"),
                FG42_DREAMCATCHER = new AVAItemGun(fg42().skinned((AVAItemGun) FG42), SharedRecipes.DREAMCATCHER).setRegistryName("fg42_dreamcatcher")
        );

        // The list follows registration order, each master followed by its skins. Nothing clears
        // it, so a second registerAll call would list every gun twice.
        ITEM_RIFLES.add(M4A1);
        ITEM_RIFLES.add(M4A1_SUMIRE);
        ITEM_RIFLES.add(M4A1_DREAMCATCHER);
        ITEM_RIFLES.add(MK20);
        ITEM_RIFLES.add(X95R);
        ITEM_RIFLES.add(FN_FNC);
        ITEM_RIFLES.add(FN_FNC_DREAMCATCHER);
        ITEM_RIFLES.add(FN_FNC_FULLMOON);
        ITEM_RIFLES.add(XM8);
        ITEM_RIFLES.add(XM8_FROST);
        ITEM_RIFLES.add(XM8_SNOWFALL);
        ITEM_RIFLES.add(MK18);
        ITEM_RIFLES.add(MK18_AIR_WARFARE);
        ITEM_RIFLES.add(MK18_KUYO_MON);
        ITEM_RIFLES.add(FG42);
        ITEM_RIFLES.add(FG42_SUMIRE);
        ITEM_RIFLES.add(FG42_DREAMCATCHER);
    }

    /**
     * maxAmmo is the value passed to func_200918_c, which the magazine rule depends on. Every
     * magazine also goes into AVAItemGroups.MAIN. This matches Snipers.magazine.
     */
    private static Item magazine(int maxAmmo) {
        return new Item(new Item.Properties().func_200918_c(maxAmmo).func_200916_a(AVAItemGroups.MAIN));
    }

    // The stats of the guns that have skins, a fresh object per gun. Scope types follow AVARenderer:
    // 1 is the M4A1's overlay; the guns without a scope type use the XM8's.
    private static AVAItemGun.Properties m4a1() {
        // Reads M4A1_MAGAZINE, so a call made before the magazines are registered gives a gun with
        // a null magazine type. Scope type 1 is set here and nowhere else.
        return new AVAItemGun.Properties().magazineType(M4A1_MAGAZINE).maxAmmo(30)
                .damage(35).range(120).speed(11).stability(50).accuracy(60).reloadTime(1.75F).mobility(95)
                .scopeType(1);
    }

    /**
     * No scopeType call. The stats sit just below the M4A1's: damage 34 against 35, range 115
     * against 120.
     */
    private static AVAItemGun.Properties fnFnc() {
        return new AVAItemGun.Properties().magazineType(FN_FNC_MAGAZINE).maxAmmo(30)
                .damage(34).range(115).speed(11).stability(52).accuracy(58).reloadTime(1.75F).mobility(95);
    }

    /**
     * Same damage as the FN FNC, but range 120, speed 12 and reload time 2, the slowest reload of
     * the 30-round rifles.
     */
    private static AVAItemGun.Properties xm8() {
        return new AVAItemGun.Properties().magazineType(XM8_MAGAZINE).maxAmmo(30)
                .damage(34).range(120).speed(12).stability(55).accuracy(60).reloadTime(2).mobility(95);
    }

    /**
     * Mobility 96 and range 110, the shortest of the rifles with skins.
     */
    private static AVAItemGun.Properties mk18() {
        return new AVAItemGun.Properties().magazineType(MK18_MAGAZINE).maxAmmo(30)
                .damage(35).range(110).speed(12).stability(50).accuracy(55).reloadTime(1.75F).mobility(96);
    }

    /**
     * maxAmmo 20 must match magazine(20) for FG42_MAGAZINE. It has the lowest stability of the
     * rifles, 40.
     */
    private static AVAItemGun.Properties fg42() {
        return new AVAItemGun.Properties().magazineType(FG42_MAGAZINE).maxAmmo(20)
                .damage(42).range(130).speed(9).stability(40).accuracy(60).reloadTime(2).mobility(92);
    }

    @OnlyIn(Dist.CLIENT)
    public static void setModels() {
        ((AVAItemGun) M4A1).setCustomModel(M4a1Model::new);
        ((AVAItemGun) M4A1_SUMIRE).setCustomModel(M4a1SumireModel::new);
        ((AVAItemGun) M4A1_DREAMCATCHER).setCustomModel(M4a1DreamcatcherModel::new);
        ((AVAItemGun) MK20).setCustomModel(MK20Model::new);
        ((AVAItemGun) X95R).setCustomModel(X95RModel::new);
        ((AVAItemGun) FN_FNC).setCustomModel(FnfncModel::new);
        ((AVAItemGun) FN_FNC_DREAMCATCHER).setCustomModel(FnfncDreamcatcherModel::new);
        ((AVAItemGun) FN_FNC_FULLMOON).setCustomModel(FnfncFullmoonModel::new);
        ((AVAItemGun) XM8).setCustomModel(Xm8Model::new);
        ((AVAItemGun) XM8_FROST).setCustomModel(Xm8FrostModel::new);
        ((AVAItemGun) XM8_SNOWFALL).setCustomModel(Xm8SnowfallModel::new);
        ((AVAItemGun) MK18).setCustomModel(Mk18Model::new);
        ((AVAItemGun) MK18_AIR_WARFARE).setCustomModel(Mk18AirWarfareModel::new);
        ((AVAItemGun) MK18_KUYO_MON).setCustomModel(Mk18KuyomonModel::new);
        ((AVAItemGun) FG42).setCustomModel(FG42Model::new);
        ((AVAItemGun) FG42_SUMIRE).setCustomModel(FG42SumireModel::new);
        ((AVAItemGun) FG42_DREAMCATCHER).setCustomModel(FG42DreamcatcherModel::new);
    }
}
