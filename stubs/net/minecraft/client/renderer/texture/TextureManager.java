// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureManager (see stubs/README.md): only what the
// mod calls. Binding records the texture (stand-in: getBound, BINDS); nothing is loaded.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    /** Every bind, oldest first; a test clears it. */
    public static final List<ResourceLocation> BINDS = new ArrayList<>();
    private ResourceLocation bound;

    /** bindTexture */
    public void func_110577_a(ResourceLocation location) {
        bound = location;
        BINDS.add(location);
    }

    public ResourceLocation getBound() {
        return bound;
    }
}
