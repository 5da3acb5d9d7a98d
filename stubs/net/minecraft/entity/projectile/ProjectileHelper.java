// Stand-in for Minecraft's net.minecraft.entity.projectile.ProjectileHelper (see stubs/README): only what the mod calls.
package net.minecraft.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public final class ProjectileHelper {
    // The candidate in the box whose box (grown by 0.3) the segment enters first; as in the game, the result's hit
    // vector is that entity's position.
    @Nullable
    public static EntityRayTraceResult func_221271_a(World worldIn, Entity projectile, Vec3d startVec, Vec3d endVec, AxisAlignedBB boundingBox, Predicate<Entity> filter) {
        double best = Double.MAX_VALUE;
        Entity entity = null;
        for (Entity candidate : worldIn.func_175674_a(projectile, boundingBox, filter)) {
            Optional<Vec3d> hit = candidate.func_174813_aQ().func_186662_g(0.3F).func_216365_b(startVec, endVec);
            if (hit.isPresent()) {
                double distanceSq = startVec.func_72436_e(hit.get());
                if (distanceSq < best) {
                    entity = candidate;
                    best = distanceSq;
                }
            }
        }
        return entity == null ? null : new EntityRayTraceResult(entity);
    }
}
