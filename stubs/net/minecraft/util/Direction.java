// Stand-in for Minecraft's net.minecraft.util.Direction (see stubs/README): only what the mod calls.
// Names to check against the real game: getXOffset, getYOffset, getZOffset, getOpposite, getFacingFromVector.
package net.minecraft.util;

public enum Direction {
    DOWN(Axis.Y, 0, -1, 0), UP(Axis.Y, 0, 1, 0), NORTH(Axis.Z, 0, 0, -1), SOUTH(Axis.Z, 0, 0, 1), WEST(Axis.X, -1, 0, 0), EAST(Axis.X, 1, 0, 0);

    private final Axis axis;
    private final int x, y, z;

    Direction(Axis axis, int x, int y, int z) {
        this.axis = axis;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Axis func_176740_k() {
        return axis;
    }

    public int getXOffset() {
        return x;
    }

    public int getYOffset() {
        return y;
    }

    public int getZOffset() {
        return z;
    }

    public Direction getOpposite() {
        return values()[ordinal() ^ 1];
    }

    // The direction nearest to the vector (largest dot product); NORTH for a zero vector.
    public static Direction getFacingFromVector(double x, double y, double z) {
        Direction direction = NORTH;
        double best = Float.MIN_VALUE;
        for (Direction d : values()) {
            double dot = x * d.x + y * d.y + z * d.z;
            if (dot > best) {
                best = dot;
                direction = d;
            }
        }
        return direction;
    }

    public enum Axis {
        X, Y, Z
    }
}
