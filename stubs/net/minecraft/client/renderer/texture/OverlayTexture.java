// Stand-in for Minecraft's net.minecraft.client.renderer.texture.OverlayTexture (see stubs/README.md): only what the mod calls.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** NO_OVERLAY: packed u 0, v 10. */
    public static final int field_229196_a_ = 10 << 16;
}
