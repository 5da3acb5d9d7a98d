// Stand-in for Minecraft's net.minecraft.client.renderer.Matrix4f (see stubs/README.md): only what the mod and the stand-in call.
// Row-major 4x4 matrix acting on column vectors. Names to check against the real game: setIdentity, isIdentity, mul,
// makeScale, copy. Stand-in helpers: get(row, col), transformPosition.
package net.minecraft.client.renderer;

public final class Matrix4f {
    private final float[] m = new float[16];

    public Matrix4f() {
    }

    public Matrix4f(Matrix4f other) {
        System.arraycopy(other.m, 0, m, 0, 16);
    }

    /** The rotation matrix of a unit quaternion. */
    public Matrix4f(Quaternion q) {
        float x = q.getX(), y = q.getY(), z = q.getZ(), w = q.getW();
        set(1 - 2 * (y * y + z * z), 2 * (x * y - z * w), 2 * (x * z + y * w), 0,
            2 * (x * y + z * w), 1 - 2 * (x * x + z * z), 2 * (y * z - x * w), 0,
            2 * (x * z - y * w), 2 * (y * z + x * w), 1 - 2 * (x * x + y * y), 0,
            0, 0, 0, 1);
    }

    private void set(float... values) {
        System.arraycopy(values, 0, m, 0, 16);
    }

    public void setIdentity() {
        set(1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1);
    }

    public boolean isIdentity() {
        for (int i = 0; i < 16; i++) if (m[i] != (i % 5 == 0 ? 1 : 0)) return false;
        return true;
    }

    /** this = this * other. */
    public void mul(Matrix4f other) {
        float[] r = new float[16];
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++)
                for (int k = 0; k < 4; k++) r[i * 4 + j] += m[i * 4 + k] * other.m[k * 4 + j];
        System.arraycopy(r, 0, m, 0, 16);
    }

    public void mul(Quaternion q) {
        mul(new Matrix4f(q));
    }

    /** makeTranslate */
    public static Matrix4f func_226599_b_(float x, float y, float z) {
        Matrix4f t = new Matrix4f();
        t.set(1, 0, 0, x, 0, 1, 0, y, 0, 0, 1, z, 0, 0, 0, 1);
        return t;
    }

    public static Matrix4f makeScale(float x, float y, float z) {
        Matrix4f t = new Matrix4f();
        t.set(x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1);
        return t;
    }

    public Matrix4f copy() {
        return new Matrix4f(this);
    }

    /** Stand-in helper: one entry. */
    public float get(int row, int col) {
        return m[row * 4 + col];
    }

    /** Stand-in helper: the point (x, y, z, 1) through this matrix, as x, y, z. */
    public float[] transformPosition(float x, float y, float z) {
        float[] r = new float[3];
        for (int i = 0; i < 3; i++) r[i] = m[i * 4] * x + m[i * 4 + 1] * y + m[i * 4 + 2] * z + m[i * 4 + 3];
        return r;
    }

    @Override
    public String toString() {
        return java.util.Arrays.toString(m);
    }
}
