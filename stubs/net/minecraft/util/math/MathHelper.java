// Stand-in for Minecraft's net.minecraft.util.math.MathHelper (see stubs/README): only what the mod calls.
// Names to check against the real game: floor, clamp, lerp, frac. sin/cos use the game's 65536-entry table.
package net.minecraft.util.math;

public class MathHelper {
    private static final float[] SIN_TABLE = new float[65536];

    static {
        for (int i = 0; i < 65536; ++i) SIN_TABLE[i] = (float) Math.sin(i * Math.PI * 2.0D / 65536.0D);
    }

    public static float func_76126_a(float value) {
        return SIN_TABLE[(int) (value * 10430.378F) & 65535];
    }

    public static float func_76134_b(float value) {
        return SIN_TABLE[(int) (value * 10430.378F + 16384.0F) & 65535];
    }

    public static float func_76133_a(double value) {
        return (float) Math.sqrt(value);
    }

    /**
     * This gives the exact Math.atan2 result. The game's atan2 is its own table-based
     * approximation, so angles from the two can differ slightly in the low digits.
     */
    public static double func_181159_b(double y, double x) {
        return Math.atan2(y, x);
    }

    public static int floor(double value) {
        int truncated = (int) value;
        return value < truncated ? truncated - 1 : truncated;
    }

    public static float clamp(float num, float min, float max) {
        return num < min ? min : Math.min(num, max);
    }

    public static double lerp(double pct, double start, double end) {
        return start + pct * (end - start);
    }

    public static double frac(double number) {
        return number - Math.floor(number);
    }
}
