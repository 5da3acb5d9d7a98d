// Stand-in for Minecraft's net.minecraft.client.GameSettings (see stubs/README.md): only what the mod and the host
// call. Names to check against the real game: keyBindings, fov.
package net.minecraft.client;

import net.minecraft.client.settings.KeyBinding;

public class GameSettings {
    /** keyBindAttack (left mouse button) */
    public final KeyBinding field_74312_F = new KeyBinding("key.attack", -100, "key.categories.gameplay");
    /** keyBindUseItem (right mouse button) */
    public final KeyBinding field_74313_G = new KeyBinding("key.use", -99, "key.categories.gameplay");
    public KeyBinding[] keyBindings = {field_74312_F, field_74313_G};
    /** thirdPersonView: 0 first person, 1 behind, 2 in front */
    public int field_74320_O;
    public double fov = 70.0D;
}
