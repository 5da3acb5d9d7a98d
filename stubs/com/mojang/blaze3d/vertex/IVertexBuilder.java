// Stand-in for Mojang's com.mojang.blaze3d.vertex.IVertexBuilder (see stubs/README.md): only what the mod calls.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.Matrix4f;

public interface IVertexBuilder {
    /** pos */
    IVertexBuilder func_225582_a_(double x, double y, double z);

    /** color */
    IVertexBuilder func_225586_a_(int red, int green, int blue, int alpha);

    /** tex */
    IVertexBuilder func_225583_a_(float u, float v);

    /** endVertex */
    void func_181675_d();

    /** pos through a matrix */
    default IVertexBuilder func_227888_a_(Matrix4f matrix, float x, float y, float z) {
        float[] p = matrix.transformPosition(x, y, z);
        return func_225582_a_(p[0], p[1], p[2]);
    }
}
