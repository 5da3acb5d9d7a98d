// Stand-in for Minecraft's net.minecraft.client.renderer.model.ModelResourceLocation (see stubs/README.md): a resource
// location with a variant ("ava:m4a1#inventory").
package net.minecraft.client.renderer.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(String pathWithVariant) {
        this(pathWithVariant.substring(0, split(pathWithVariant)), pathWithVariant.substring(Math.min(pathWithVariant.length(), split(pathWithVariant) + 1)));
    }

    public ModelResourceLocation(ResourceLocation location, String variant) {
        this(location.toString(), variant);
    }

    public ModelResourceLocation(String location, String variant) {
        super(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft", location.substring(location.indexOf(':') + 1));
        this.variant = variant.toLowerCase(java.util.Locale.ROOT);
    }

    private static int split(String s) {
        return s.contains("#") ? s.indexOf('#') : s.length();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ModelResourceLocation && super.equals(o) && variant.equals(((ModelResourceLocation) o).variant);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + variant.hashCode();
    }

    @Override
    public String toString() {
        return super.toString() + "#" + variant;
    }
}
