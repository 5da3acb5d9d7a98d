// Stand-in for Minecraft's net.minecraft.item.IDyeableArmorItem (see stubs/README): only what the mod calls.
package net.minecraft.item;

public interface IDyeableArmorItem {
    // The "display" tag's "color", or the game's default leather colour.
    default int func_200886_f(ItemStack stack) {
        // Any color tag counts here; the game requires a numeric one.
        return stack.func_77942_o() && stack.func_77978_p().func_74775_l("display").func_74764_b("color")
                ? stack.func_77978_p().func_74775_l("display").func_74762_e("color") : 10511680;
    }
}
