// Stand-in for Minecraft's net.minecraft.util.math.Vec3d (see stubs/README): only what the mod calls.
// Names to check against the real game: ZERO, subtract(double, double, double), length, dotProduct.
package net.minecraft.util.math;

public class Vec3d {
    public static final Vec3d ZERO = new Vec3d(0.0D, 0.0D, 0.0D);

    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vec3d(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    public Vec3d func_178788_d(Vec3d vec) {
        return subtract(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
    }

    public Vec3d subtract(double x, double y, double z) {
        return func_72441_c(-x, -y, -z);
    }

    public Vec3d func_178787_e(Vec3d vec) {
        return func_72441_c(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
    }

    public Vec3d func_72441_c(double x, double y, double z) {
        return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    public Vec3d func_186678_a(double factor) {
        return func_216372_d(factor, factor, factor);
    }

    public Vec3d func_216372_d(double x, double y, double z) {
        return new Vec3d(field_72450_a * x, field_72448_b * y, field_72449_c * z);
    }

    // Vectors shorter than 1.0E-4 normalize to ZERO, as in the game.
    public Vec3d func_72432_b() {
        double length = Math.sqrt(func_189985_c());
        return length < 1.0E-4D ? ZERO : new Vec3d(field_72450_a / length, field_72448_b / length, field_72449_c / length);
    }

    public double dotProduct(Vec3d vec) {
        return field_72450_a * vec.field_72450_a + field_72448_b * vec.field_72448_b + field_72449_c * vec.field_72449_c;
    }

    public double func_72436_e(Vec3d vec) {
        return vec.func_178788_d(this).func_189985_c();
    }

    /**
     * The full double root is kept here. The game takes this root through MathHelper.sqrt, which
     * returns a float, so the game's distances carry only float precision.
     */
    public double func_72438_d(Vec3d vec) {
        return Math.sqrt(func_72436_e(vec));
    }

    public double func_189985_c() {
        return dotProduct(this);
    }

    /**
     * Also a full double root, where the game's length goes through the float MathHelper.sqrt.
     */
    public double length() {
        return Math.sqrt(func_189985_c());
    }

    public double func_82615_a() {
        return field_72450_a;
    }

    public double func_82617_b() {
        return field_72448_b;
    }

    public double func_82616_c() {
        return field_72449_c;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Vec3d)) return false;
        Vec3d v = (Vec3d) o;
        return Double.compare(v.field_72450_a, field_72450_a) == 0 && Double.compare(v.field_72448_b, field_72448_b) == 0 && Double.compare(v.field_72449_c, field_72449_c) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(field_72450_a) * 961 + Double.hashCode(field_72448_b) * 31 + Double.hashCode(field_72449_c);
    }

    @Override
    public String toString() {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}
