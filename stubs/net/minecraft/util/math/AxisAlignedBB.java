// Stand-in for Minecraft's net.minecraft.util.math.AxisAlignedBB (see stubs/README): only what the mod calls.
// Names to check against the real game: minX, minZ, maxX, maxZ (only minY/maxY have SRG names in srg-names.md),
// grow(double, double, double), expand(double, double, double), offset, intersects, contains,
// rayTrace(Iterable, Vec3d, Vec3d, BlockPos).
package net.minecraft.util.math;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.util.Direction;

/**
 * Unlike the game's class, this stub does not override equals or hashCode, so two boxes with the
 * same bounds are equal only when they are the same object.
 */
public class AxisAlignedBB {
    public final double minX;
    public final double field_72338_b;
    public final double minZ;
    public final double maxX;
    public final double field_72337_e;
    public final double maxZ;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.field_72338_b = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.field_72337_e = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    public AxisAlignedBB(BlockPos pos) {
        this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    public AxisAlignedBB grow(double x, double y, double z) {
        return new AxisAlignedBB(minX - x, field_72338_b - y, minZ - z, maxX + x, field_72337_e + y, maxZ + z);
    }

    public AxisAlignedBB func_186662_g(double value) {
        return grow(value, value, value);
    }

    // Stretches the box along the vector: only the side the vector points to moves.
    public AxisAlignedBB expand(double x, double y, double z) {
        return new AxisAlignedBB(x < 0 ? minX + x : minX, y < 0 ? field_72338_b + y : field_72338_b, z < 0 ? minZ + z : minZ,
                x > 0 ? maxX + x : maxX, y > 0 ? field_72337_e + y : field_72337_e, z > 0 ? maxZ + z : maxZ);
    }

    public AxisAlignedBB func_216361_a(Vec3d vec) {
        return expand(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
    }

    public AxisAlignedBB offset(double x, double y, double z) {
        return new AxisAlignedBB(minX + x, field_72338_b + y, minZ + z, maxX + x, field_72337_e + y, maxZ + z);
    }

    public boolean intersects(AxisAlignedBB o) {
        return minX < o.maxX && maxX > o.minX && field_72338_b < o.field_72337_e && field_72337_e > o.field_72338_b && minZ < o.maxZ && maxZ > o.minZ;
    }

    public boolean contains(Vec3d vec) {
        return vec.field_72450_a >= minX && vec.field_72450_a < maxX && vec.field_72448_b >= field_72338_b && vec.field_72448_b < field_72337_e && vec.field_72449_c >= minZ && vec.field_72449_c < maxZ;
    }

    // The point where the segment enters the box; empty when it misses or starts inside.
    public Optional<Vec3d> func_216365_b(Vec3d from, Vec3d to) {
        double[] t = {1.0D};
        double dx = to.field_72450_a - from.field_72450_a, dy = to.field_72448_b - from.field_72448_b, dz = to.field_72449_c - from.field_72449_c;
        Direction face = calcSideHit(this, from, t, null, dx, dy, dz);
        return face == null ? Optional.empty() : Optional.of(from.func_72441_c(t[0] * dx, t[0] * dy, t[0] * dz));
    }

    // The nearest entry into any of the boxes (relative to pos) with its face, or null.
    @Nullable
    public static BlockRayTraceResult rayTrace(Iterable<AxisAlignedBB> boxes, Vec3d start, Vec3d end, BlockPos pos) {
        double[] t = {1.0D};
        Direction face = null;
        double dx = end.field_72450_a - start.field_72450_a, dy = end.field_72448_b - start.field_72448_b, dz = end.field_72449_c - start.field_72449_c;
        for (AxisAlignedBB box : boxes) {
            face = calcSideHit(box.offset(pos.getX(), pos.getY(), pos.getZ()), start, t, face, dx, dy, dz);
        }
        return face == null ? null : new BlockRayTraceResult(start.func_72441_c(t[0] * dx, t[0] * dy, t[0] * dz), face, pos, false);
    }

    @Nullable
    private static Direction calcSideHit(AxisAlignedBB b, Vec3d s, double[] t, @Nullable Direction face, double dx, double dy, double dz) {
        double sx = s.field_72450_a, sy = s.field_72448_b, sz = s.field_72449_c;
        if (dx > 1.0E-7D) face = checkSide(t, face, dx, dy, dz, b.minX, b.field_72338_b, b.field_72337_e, b.minZ, b.maxZ, Direction.WEST, sx, sy, sz);
        else if (dx < -1.0E-7D) face = checkSide(t, face, dx, dy, dz, b.maxX, b.field_72338_b, b.field_72337_e, b.minZ, b.maxZ, Direction.EAST, sx, sy, sz);
        if (dy > 1.0E-7D) face = checkSide(t, face, dy, dz, dx, b.field_72338_b, b.minZ, b.maxZ, b.minX, b.maxX, Direction.DOWN, sy, sz, sx);
        else if (dy < -1.0E-7D) face = checkSide(t, face, dy, dz, dx, b.field_72337_e, b.minZ, b.maxZ, b.minX, b.maxX, Direction.UP, sy, sz, sx);
        if (dz > 1.0E-7D) face = checkSide(t, face, dz, dx, dy, b.minZ, b.minX, b.maxX, b.field_72338_b, b.field_72337_e, Direction.NORTH, sz, sx, sy);
        else if (dz < -1.0E-7D) face = checkSide(t, face, dz, dx, dy, b.maxZ, b.minX, b.maxX, b.field_72338_b, b.field_72337_e, Direction.SOUTH, sz, sx, sy);
        return face;
    }

    // Crossing of the plane at 'plane' along the first axis, kept when nearer than t[0] and inside the face.
    @Nullable
    private static Direction checkSide(double[] t, @Nullable Direction face, double da, double db, double dc, double plane,
                                       double minB, double maxB, double minC, double maxC, Direction side, double sa, double sb, double sc) {
        double fraction = (plane - sa) / da;
        double b = sb + fraction * db, c = sc + fraction * dc;
        if (0.0D < fraction && fraction < t[0] && minB - 1.0E-7D < b && b < maxB + 1.0E-7D && minC - 1.0E-7D < c && c < maxC + 1.0E-7D) {
            t[0] = fraction;
            return side;
        }
        return face;
    }

    @Override
    public String toString() {
        return "box[" + minX + ", " + field_72338_b + ", " + minZ + "] -> [" + maxX + ", " + field_72337_e + ", " + maxZ + "]";
    }
}
