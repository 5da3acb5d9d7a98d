/*
 * A bullet projectile that adds random spread to the launch velocity from ShootableEntity. It
 * wears its damage down each tick when range is small, and applies hits on the server through
 * onImpact. A block hit may break glass if the world capability allows it, spawns particles and
 * ends the bullet. A hit on a living entity scales damage by headshot, player and team rules,
 * deals it and ends the bullet. Damage and the gun's registry name are saved with the entity, so a
 * reloaded bullet keeps both.
 */
package ixtevan.ava.entities.shootables;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.BlockParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

import ixtevan.ava.entities.AVAEntities;
import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.misc.AVADamageSource;
import ixtevan.ava.misc.cap.IWorldData;
import ixtevan.ava.misc.cap.WorldData;

public class BulletEntity extends ShootableEntity
{
    private float damage;

    private AVAItemGun weapon = null;

    /**
     * Used when the entity is built from its type alone; the passed type is ignored and
     * AVAEntities.BULLET is used.
     */
    public BulletEntity(EntityType<? extends Entity> type, World worldIn)
    {
        super(AVAEntities.BULLET, worldIn);
    }

    public BulletEntity(World worldIn, PlayerEntity shooter, AVAItemGun weapon, int range, float damage, float spread)
    {
        super(AVAEntities.BULLET, worldIn, shooter, range);
        // Each axis gets its own uniform offset in [-spread, spread). For example, spread 0.5 and
        // nextFloat 0.25 give -0.5 + 0.25 × 1 = -0.25, added to the 26-long velocity.
        double x = -spread + field_70146_Z.nextFloat() * (spread + spread), y = -spread + field_70146_Z.nextFloat() * (spread + spread), z = -spread + field_70146_Z.nextFloat() * (spread + spread);
        this.func_213317_d(this.func_213322_ci().func_72441_c(x, y, z));
        this.damage = damage;
        this.weapon = weapon;
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        // range never changes in flight, so the factor is the same every tick. Range 6 or more
        // gives 0.19 × range ≥ 1.14 and damage is unchanged. Range 5 gives 0.95, so damage shrinks
        // 5% per tick, compounding. Range 0 sets damage to 0, which removes the bullet on the next
        // line.
        this.damage = Math.min(this.damage, this.damage * 0.19F * range);
        if (this.damage <= 0) this.func_70106_y();
    }

    @Override
    protected void onImpact(RayTraceResult result)
    {
        Vec3d vec = result.func_216347_e();

        if (result.func_216346_c() == RayTraceResult.Type.BLOCK)
        {
            BlockPos pos = ((BlockRayTraceResult) result).func_216350_a();
            BlockState state = field_70170_p.func_180495_p(pos);
            Material material = state.func_185904_a();

            // Glass breaks only when the world capability allows it, and false means no drops; the
            // bullet stops either way.
            if (material == Material.field_151592_s && WorldData.getCap(field_70170_p).isGlassDestroyable())
            {
                field_70170_p.func_175655_b(pos, false);
            }

            // ShootableEntity calls onImpact only on the server, which is what this cast relies on.
            ServerWorld server = (ServerWorld) field_70170_p;
            server.func_195598_a(ParticleTypes.field_197601_L, vec.func_82615_a(), vec.func_82617_b(), vec.func_82616_c(), 5, 0, 0, 0, 0);
            server.func_195598_a(new BlockParticleData(ParticleTypes.field_197611_d, state), vec.func_82615_a(), vec.func_82617_b(), vec.func_82616_c(), 5, 0, 0, 0, 0);
            // Zeroing damage and range makes the damage check in func_70071_h_ and the range check
            // in ShootableEntity's tick both end the bullet as well.
            this.damage = 0;
            this.range = 0;
            this.func_70106_y();
        }

        else if (result.func_216346_c() == RayTraceResult.Type.ENTITY)
        {
            Entity target = ((EntityRayTraceResult) result).func_216348_a();

            if (target instanceof LivingEntity)
            {
                // A bullet whose shooter can't be resolved is removed without dealing damage.
                // Hitting the shooter, or any non-living entity, returns without removing the
                // bullet, so it keeps flying.
                if (this.getShooter() == null)
                {
                    this.func_70106_y();
                    return;
                }

                else if (target == this.getShooter()) return;

                target.field_70172_ad = 0;

                // Base 0.8, doubled to 1.6 when the hit point is within 0.3125 of the target's eye
                // height. For players it then becomes × 0.85 plus a random 0.05 to 0.10. A body
                // hit gives 0.73 to 0.78, and a headshot gives 1.41 to 1.46.
                float multiplier = 0.8F;

                // Hits close to eye level count as headshots
                if (Math.abs(target.func_226280_cw_() - vec.func_82617_b()) <= 0.3125)
                {
                    multiplier *= 2F;
                }

                if (target instanceof PlayerEntity)
                {
                    multiplier *= 0.85F;
                    multiplier += 0.05F + field_70146_Z.nextFloat() * 0.05F;

                    IWorldData capability = WorldData.getCap(target.func_130014_f_());

                    // With friendly fire off, hitting a teammate of the shooter removes the bullet
                    // with no damage.
                    if (!capability.isFriendlyFireAllowed() && target.func_184191_r(this.getShooter()))
                    {
                        this.func_70106_y();
                        return;
                    }

                    // This reduction applies to the shooter's teammates. For example, 0.75 becomes
                    // 0.15.
                    if (capability.isFriendlyFireReduced() && target.func_184191_r(this.getShooter())) multiplier *= 0.2F;
                }

                // Final damage is the current, possibly tick-reduced, damage times multiplier; for
                // example, 10 × 0.78 = 7.8.
                target.func_70097_a(AVADamageSource.causeBulletDamage(this.getShooter(), this.weapon), this.damage * multiplier);
                ((ServerWorld) field_70170_p).func_195598_a(new BlockParticleData(ParticleTypes.field_197611_d, Blocks.field_150451_bX.func_176223_P()), vec.func_82615_a(), vec.func_82617_b(), vec.func_82616_c(), 5, 0, 0, 0, 0);
                this.func_70106_y();
            }
        }
    }

    @Override
    public void func_213281_b(CompoundNBT compound)
    {
        super.func_213281_b(compound);
        compound.func_74776_a("damage", this.damage);
        // With no weapon, no key is written, and loading leaves weapon null.
        if (this.weapon != null)
        {
            compound.func_74778_a("weapon", this.weapon.getRegistryName().toString());
        }
    }

    @Override
    public void func_70037_a(CompoundNBT compound)
    {
        super.func_70037_a(compound);
        this.damage = compound.func_74760_g("damage");

        if (compound.func_74764_b("weapon"))
        {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.func_74779_i("weapon")));
            // A name that resolves to Items.field_190931_a maps back to null; any other item is
            // taken as the gun.
            this.weapon = item == Items.field_190931_a ? null : (AVAItemGun) item;
        }
    }
}
