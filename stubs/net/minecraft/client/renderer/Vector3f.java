// Stand-in for Minecraft's net.minecraft.client.renderer.Vector3f (see stubs/README.md): only what the mod and the stand-in call.
// Forge adds Vector3f(float[]), set(float[]), setX/setY/setZ. Name to check against the real game: rotation (radians).
package net.minecraft.client.renderer;

/**
 * This class has no equals or hashCode, so two vectors with the same components are never equal;
 * the game's Vector3f compares components.
 */
public final class Vector3f {
    public static final Vector3f field_229179_b_ = new Vector3f(1, 0, 0);
    public static final Vector3f field_229181_d_ = new Vector3f(0, 1, 0);
    public static final Vector3f field_229183_f_ = new Vector3f(0, 0, 1);
    private float x, y, z;

    public Vector3f() {
    }

    public Vector3f(float x, float y, float z) {
        func_195905_a(x, y, z);
    }

    public Vector3f(float[] values) {
        set(values);
    }

    public float func_195899_a() {
        return x;
    }

    public float func_195900_b() {
        return y;
    }

    public float func_195902_c() {
        return z;
    }

    public void func_195905_a(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void set(float[] values) {
        func_195905_a(values[0], values[1], values[2]);
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setZ(float z) {
        this.z = z;
    }

    /** mul */
    public void func_195898_a(float f) {
        func_195905_a(x * f, y * f, z * f);
    }

    /** clamp */
    public void func_195901_a(float min, float max) {
        func_195905_a(Math.max(min, Math.min(max, x)), Math.max(min, Math.min(max, y)), Math.max(min, Math.min(max, z)));
    }

    /** copy */
    public Vector3f func_229195_e_() {
        return new Vector3f(x, y, z);
    }

    /** rotationDegrees */
    public Quaternion func_229187_a_(float degrees) {
        return new Quaternion(this, degrees, true);
    }

    public Quaternion rotation(float radians) {
        return new Quaternion(this, radians, false);
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
