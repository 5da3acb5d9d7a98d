// Stand-in for Minecraft's net.minecraft.client.settings.KeyBinding (see stubs/README.md): only what the mod and the
// host call. setPressed(true) on a released key also counts one press, as the keyboard handler does when a key goes
// down. Names to check against the real game: setPressed (func_225593_a_?), getKeyDescription, getKeyCode (stand-in).
package net.minecraft.client.settings;

public class KeyBinding {
    private final String description;
    private final int keyCode;
    private final String category;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
    }

    /** isKeyDown */
    public boolean func_151470_d() {
        return pressed;
    }

    /** isPressed: consumes one press. */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    public void func_225593_a_(boolean pressed) {
        if (pressed && !this.pressed) pressTime++;
        this.pressed = pressed;
    }

    public String getKeyDescription() {
        return description;
    }

    public String getKeyCategory() {
        return category;
    }

    public int getKeyCode() {
        return keyCode;
    }
}
