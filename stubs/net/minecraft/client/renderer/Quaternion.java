// Stand-in for Minecraft's net.minecraft.client.renderer.Quaternion (see stubs/README.md): only what the mod and the stand-in call.
// Names to check against the real game: multiply, getX, getY, getZ, getW.
package net.minecraft.client.renderer;

public final class Quaternion {
    private float x, y, z, w;

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    /** A rotation by angle about the (unit) axis. */
    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        if (degrees) angle *= (float) Math.PI / 180F;
        float s = (float) Math.sin(angle / 2);
        x = axis.func_195899_a() * s;
        y = axis.func_195900_b() * s;
        z = axis.func_195902_c() * s;
        w = (float) Math.cos(angle / 2);
    }

    /** Rotations about x, then y, then z composed as qx * qy * qz. */
    public Quaternion(float xAngle, float yAngle, float zAngle, boolean degrees) {
        this(0, 0, 0, 1);
        multiply(new Quaternion(Vector3f.field_229179_b_, xAngle, degrees));
        multiply(new Quaternion(Vector3f.field_229181_d_, yAngle, degrees));
        multiply(new Quaternion(Vector3f.field_229183_f_, zAngle, degrees));
    }

    /** this = this * q (Hamilton product). */
    public void multiply(Quaternion q) {
        float nx = w * q.x + x * q.w + y * q.z - z * q.y;
        float ny = w * q.y - x * q.z + y * q.w + z * q.x;
        float nz = w * q.z + x * q.y - y * q.x + z * q.w;
        float nw = w * q.w - x * q.x - y * q.y - z * q.z;
        x = nx;
        y = ny;
        z = nz;
        w = nw;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public float getW() {
        return w;
    }

    @Override
    public String toString() {
        return "Quaternion[" + x + ", " + y + ", " + z + ", " + w + "]";
    }
}
