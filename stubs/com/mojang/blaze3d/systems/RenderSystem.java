// Stand-in for Mojang's com.mojang.blaze3d.systems.RenderSystem (see stubs/README.md): only what the mod calls.
// No GL: the state is kept so that each recorded draw carries it. Stand-in helpers: getColour, isBlendEnabled,
// isDepthTestEnabled, isAlphaTestEnabled. Names to check against the real game: the MCP names below.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static final float[] colour = {1, 1, 1, 1};
    private static boolean blend, depthTest, alphaTest;

    public static void color4f(float red, float green, float blue, float alpha) {
        colour[0] = red;
        colour[1] = green;
        colour[2] = blue;
        colour[3] = alpha;
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    /**
     * This stub keeps no blend function at all, whereas the game's RenderSystem sets standard
     * source-alpha blending here.
     */
    public static void defaultBlendFunc() {
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void disableDepthTest() {
        depthTest = false;
    }

    public static void enableAlphaTest() {
        alphaTest = true;
    }

    public static void disableAlphaTest() {
        alphaTest = false;
    }

    public static float[] getColour() {
        return colour.clone();
    }

    public static boolean isBlendEnabled() {
        return blend;
    }

    public static boolean isDepthTestEnabled() {
        return depthTest;
    }

    public static boolean isAlphaTestEnabled() {
        return alphaTest;
    }
}
