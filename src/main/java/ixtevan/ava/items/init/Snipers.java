/*
 * Builds, registers and lists the sniper rifles and their magazines, using the same two registry
 * calls as Rifles: magazines first, then the guns that read them. The Mosin Nagant is built
 * inline. The M24 and SR-25 come from factories, so each skin gets its own Properties through
 * skinned(master). The bolt-action guns use AVAManual and the SR-25 family uses AVASingle.
 * setModels is client only and needs the fields filled by registerAll.
 */
package ixtevan.ava.items.init;

import java.util.ArrayList;

import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.IForgeRegistry;

import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.guns.AVAManual;
import ixtevan.ava.items.guns.AVASingle;
import ixtevan.ava.items.miscs.Recipe;
import ixtevan.ava.misc.AVAItemGroups;
import ixtevan.ava.misc.renderers.models.m24.M24FleurdelysModel;
import ixtevan.ava.misc.renderers.models.m24.M24Model;
import ixtevan.ava.misc.renderers.models.mosin_nagant.MosinNagantModel;
import ixtevan.ava.misc.renderers.models.sr_25.Sr25Model;
import ixtevan.ava.misc.renderers.models.sr_25.Sr25KnutModel;

/**
 * Item fields stay null until registerAll runs. They are assigned inside the registerAll argument
 * lists, left to right, so a magazine exists before its gun and a master before its skin. Every
 * sniper needs aiming (spread 5 unaimed) and shows no crosshair. The bolt-action guns load one
 * round, one magazine item, per reload cycle (AVAManual).
 */
public class Snipers {
    /**
     * Five rounds for the two bolt-action magazines and twenty for the SR-25, each matching its
     * gun's maxAmmo.
     */
    public static Item MOSIN_NAGANT_MAGAZINE = null;
    public static Item M24_MAGAZINE = null;
    public static Item SR_25_MAGAZINE = null;

    /**
     * M24 must be assigned before M24_FLEUR_DE_LYS is built, and SR_25 before SR_25_KNUT, because
     * skinned() reads them.
     */
    public static Item MOSIN_NAGANT = null;
    public static Item M24 = null;
    public static Item M24_FLEUR_DE_LYS = null;
    public static Item SR_25 = null;
    public static Item SR_25_KNUT = null;

    /**
     * The guns only (not their magazines), filled by registerAll in the order of the adds below.
     */
    public static final ArrayList<Item> ITEM_SNIPERS = new ArrayList<>();

    public static void registerAll(IForgeRegistry<Item> registry) {
        // A magazine's max damage must equal its gun's maxAmmo (see AVAItemGun.reload).
        registry.registerAll(
                MOSIN_NAGANT_MAGAZINE = magazine(5).setRegistryName("mosin_nagant_magazine"),
                M24_MAGAZINE = magazine(5).setRegistryName("m24_magazine"),
                SR_25_MAGAZINE = magazine(20).setRegistryName("sr_25_magazine")
        );

        registry.registerAll(
                // Scope type 11: AVARenderer's Mosin Nagant overlay and its narrowest view.
                MOSIN_NAGANT = new AVAManual(new AVAItemGun.Properties().magazineType(MOSIN_NAGANT_MAGAZINE).maxAmmo(5)
                        .damage(90).range(250).speed(1).stability(30).accuracy(90).reloadTime(1).mobility(88)
                        .scopeType(11).requireAim().noCrosshair(), new Recipe()
                        .addItem(Items.field_151042_j, 12)
                        .addItem(Items.field_191525_da, 4)
                        .addItem(Items.field_151016_H, 6)).setRegistryName("mosin_nagant"),

                M24 = new AVAManual(m24(), new Recipe()
                        .addItem(Items.field_151042_j, 14)
                        .addItem(Items.field_191525_da, 6)
                        .addItem(Items.field_151016_H, 6)).setRegistryName("m24"),
                M24_FLEUR_DE_LYS = new AVAManual(m24().skinned((AVAItemGun) M24), SharedRecipes.FLEUR_DE_LYS).setRegistryName("m24_fleur_de_lys"),

                // A marksman rifle: semi-automatic.
                SR_25 = new AVASingle(sr25(), new Recipe()
                        .addItem(Items.field_151042_j, 13)
                        .addItem(Items.field_191525_da, 8)
                        .addItem(Items.field_151016_H, 5)).setRegistryName("sr_25"),
                SR_25_KNUT = new AVASingle(sr25().skinned((AVAItemGun) SR_25), SharedRecipes.KNUT).setRegistryName("sr_25_knut")
        );

        // Registration order; the magazines are left out. Nothing clears the list, so repeated
        // registerAll calls add duplicates.
        ITEM_SNIPERS.add(MOSIN_NAGANT);
        ITEM_SNIPERS.add(M24);
        ITEM_SNIPERS.add(M24_FLEUR_DE_LYS);
        ITEM_SNIPERS.add(SR_25);
        ITEM_SNIPERS.add(SR_25_KNUT);
    }

    /**
     * maxAmmo is passed to func_200918_c, and every magazine goes into AVAItemGroups.MAIN.
     */
    private static Item magazine(int maxAmmo) {
        return new Item(new Item.Properties().func_200918_c(maxAmmo).func_200916_a(AVAItemGroups.MAIN));
    }

    // A fresh object per gun; no scope type: the XM8 overlay.
    private static AVAItemGun.Properties m24() {
        // Reads M24_MAGAZINE, so a call made before the magazines are registered gives a null
        // magazine type.
        return new AVAItemGun.Properties().magazineType(M24_MAGAZINE).maxAmmo(5)
                .damage(95).range(260).speed(1).stability(30).accuracy(92).reloadTime(1.5F).mobility(88)
                .requireAim().noCrosshair();
    }

    private static AVAItemGun.Properties sr25() {
        // Speed 3 and reload time 1.75F, both higher than the bolt-action guns' values, and damage
        // 60.
        return new AVAItemGun.Properties().magazineType(SR_25_MAGAZINE).maxAmmo(20)
                .damage(60).range(220).speed(3).stability(40).accuracy(85).reloadTime(1.75F).mobility(90)
                .requireAim().noCrosshair();
    }

    @OnlyIn(Dist.CLIENT)
    public static void setModels() {
        ((AVAItemGun) MOSIN_NAGANT).setCustomModel(MosinNagantModel::new);
        ((AVAItemGun) M24).setCustomModel(M24Model::new);
        ((AVAItemGun) M24_FLEUR_DE_LYS).setCustomModel(M24FleurdelysModel::new);
        ((AVAItemGun) SR_25).setCustomModel(Sr25Model::new);
        ((AVAItemGun) SR_25_KNUT).setCustomModel(Sr25KnutModel::new);
    }
}
