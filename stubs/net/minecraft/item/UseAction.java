// Stand-in for Minecraft's net.minecraft.item.UseAction (see stubs/README): only what the mod calls.
package net.minecraft.item;

public enum UseAction {
    NONE, EAT, DRINK, BLOCK, BOW, SPEAR, CROSSBOW
}
