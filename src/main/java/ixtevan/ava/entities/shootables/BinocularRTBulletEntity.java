/*
 * A projectile from the binocular that does no damage. Hitting a living player starts that
 * player's UAV mark through the PlayerAction capability. Every impact then removes the projectile.
 */
package ixtevan.ava.entities.shootables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import ixtevan.ava.entities.AVAEntities;
import ixtevan.ava.misc.cap.PlayerAction;

/**
 * The binocular's spotting shot. It harms nothing: a living player it hits is marked for the UAV,
 * and any hit ends it.
 */
public class BinocularRTBulletEntity extends ShootableEntity
{
    public BinocularRTBulletEntity(EntityType<? extends Entity> type, World worldIn)
    {
        super(type, worldIn);
    }

    /**
     * The entity type is fixed to BINOCULAR_BULLET, so callers pass only the world, the shooter
     * and the range.
     */
    public BinocularRTBulletEntity(World worldIn, PlayerEntity shooter, int range)
    {
        super(AVAEntities.BINOCULAR_BULLET, worldIn, shooter, range);
    }

    @Override
    protected void onImpact(RayTraceResult result)
    {
        // Block hits and misses skip the marking and go straight to removal.
        if (result.func_216346_c() == RayTraceResult.Type.ENTITY)
        {
            Entity target = ((EntityRayTraceResult) result).func_216348_a();
            // Only players are marked. Other entities are ignored but still end the shot.
            if (target instanceof PlayerEntity && target.func_70089_S())
            {
                // 140 ticks, the value TestItem uses; passing the player tells the clients.
                PlayerAction.getCap((PlayerEntity) target).setUAVDuration((PlayerEntity) target, 140);
            }
        }
        // Runs for every result type, so one shot never marks more than one target.
        this.func_70106_y();
    }
}
