// Stand-in for Mojang's com.mojang.blaze3d.matrix.MatrixStack (see stubs/README.md): only what the mod and the stand-in call.
// Normal matrices are left out.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.client.renderer.Matrix4f;
import net.minecraft.client.renderer.Quaternion;

public class MatrixStack {
    private final Deque<Entry> stack = new ArrayDeque<>();

    public MatrixStack() {
        Matrix4f m = new Matrix4f();
        m.setIdentity();
        stack.add(new Entry(m));
    }

    /** translate */
    public void func_227861_a_(double x, double y, double z) {
        stack.getLast().matrix.mul(Matrix4f.func_226599_b_((float) x, (float) y, (float) z));
    }

    /** scale */
    public void func_227862_a_(float x, float y, float z) {
        stack.getLast().matrix.mul(Matrix4f.makeScale(x, y, z));
    }

    /** rotate */
    public void func_227863_a_(Quaternion q) {
        stack.getLast().matrix.mul(q);
    }

    /** push */
    public void func_227860_a_() {
        stack.addLast(new Entry(stack.getLast().matrix.copy()));
    }

    /** pop */
    public void func_227865_b_() {
        stack.removeLast();
    }

    /** getLast */
    public Entry func_227866_c_() {
        return stack.getLast();
    }

    public static final class Entry {
        private final Matrix4f matrix;

        Entry(Matrix4f matrix) {
            this.matrix = matrix;
        }

        /** getMatrix */
        public Matrix4f func_227870_a_() {
            return matrix;
        }
    }
}
