// Stand-in for Minecraft's net.minecraft.client.renderer.TransformationMatrix (see stubs/README.md): only what the mod calls.
// translation * left rotation * scale * right rotation. Forge adds isIdentity and push(MatrixStack).
package net.minecraft.client.renderer;

import javax.annotation.Nullable;

import com.mojang.blaze3d.matrix.MatrixStack;

public final class TransformationMatrix {
    private final Matrix4f matrix = new Matrix4f();

    public TransformationMatrix(@Nullable Vector3f translation, @Nullable Quaternion left, @Nullable Vector3f scale, @Nullable Quaternion right) {
        matrix.setIdentity();
        if (translation != null) matrix.mul(Matrix4f.func_226599_b_(translation.func_195899_a(), translation.func_195900_b(), translation.func_195902_c()));
        if (left != null) matrix.mul(left);
        if (scale != null) matrix.mul(Matrix4f.makeScale(scale.func_195899_a(), scale.func_195900_b(), scale.func_195902_c()));
        if (right != null) matrix.mul(right);
    }

    /** getMatrix */
    public Matrix4f func_227988_c_() {
        return matrix.copy();
    }

    public boolean isIdentity() {
        return matrix.isIdentity();
    }

    /** Pushes a new entry on the stack and applies this transformation to it. */
    public void push(MatrixStack stack) {
        stack.func_227860_a_();
        // Only the entry's position matrix is multiplied and its normal matrix is left as it was;
        // Forge's push uses the stack's translate, rotate and scale, which also update normals.
        stack.func_227866_c_().func_227870_a_().mul(matrix);
    }
}
