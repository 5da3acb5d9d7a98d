// Stand-in for Minecraft's net.minecraft.client.renderer.model.ModelRenderer (see stubs/README.md): only what the mod
// calls. A part has no boxes here: rendering a visible part records it (stand-in: RENDERED, Rendered) with its pose
// and the matrix after its own translation and rotation. Names to check against the real game: setRotationPoint,
// translateRotate, render with colour (func_228309_a_).
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.Matrix4f;
import net.minecraft.client.renderer.Vector3f;

public class ModelRenderer {
    /** Every rendered part, oldest first; a test clears it. */
    public static final List<Rendered> RENDERED = new ArrayList<>();
    /** rotationPointX, Y, Z */
    public float field_78800_c, field_78797_d, field_78798_e;
    /** rotateAngleX, Y, Z (radians) */
    public float field_78795_f, field_78796_g, field_78808_h;
    /** showModel */
    public boolean field_78806_j = true;

    public ModelRenderer(Model model) {
    }

    public void setRotationPoint(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    /** copyModelAngles: rotation angles and point. */
    public void func_217177_a(ModelRenderer source) {
        field_78795_f = source.field_78795_f;
        field_78796_g = source.field_78796_g;
        field_78808_h = source.field_78808_h;
        setRotationPoint(source.field_78800_c, source.field_78797_d, source.field_78798_e);
    }

    /** render */
    public void func_228308_a_(MatrixStack matrixStack, IVertexBuilder buffer, int light, int overlay) {
        func_228309_a_(matrixStack, buffer, light, overlay, 1, 1, 1, 1);
    }

    public void func_228309_a_(MatrixStack matrixStack, IVertexBuilder buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        if (!field_78806_j) return;
        // The game skips a visible part that has no boxes and no child parts, and otherwise draws
        // its boxes and renders its children here; this stub has neither, so it records every
        // visible part instead.
        matrixStack.func_227860_a_();
        translateRotate(matrixStack);
        RENDERED.add(new Rendered(this, matrixStack.func_227866_c_().func_227870_a_().copy(), new float[]{red, green, blue, alpha}));
        matrixStack.func_227865_b_();
    }

    /** Moves to the rotation point (sixteenths of a block) and turns by z, then y, then x. */
    public void translateRotate(MatrixStack matrixStack) {
        matrixStack.func_227861_a_(field_78800_c / 16.0F, field_78797_d / 16.0F, field_78798_e / 16.0F);
        if (field_78808_h != 0) matrixStack.func_227863_a_(Vector3f.field_229183_f_.rotation(field_78808_h));
        if (field_78796_g != 0) matrixStack.func_227863_a_(Vector3f.field_229181_d_.rotation(field_78796_g));
        if (field_78795_f != 0) matrixStack.func_227863_a_(Vector3f.field_229179_b_.rotation(field_78795_f));
    }

    public static final class Rendered {
        public final ModelRenderer part;
        public final Matrix4f matrix;
        public final float[] colour;
        public final float x, y, z, angleX, angleY, angleZ;

        Rendered(ModelRenderer part, Matrix4f matrix, float[] colour) {
            this.part = part;
            this.matrix = matrix;
            this.colour = colour;
            x = part.field_78800_c;
            y = part.field_78797_d;
            z = part.field_78798_e;
            angleX = part.field_78795_f;
            angleY = part.field_78796_g;
            angleZ = part.field_78808_h;
        }
    }
}
