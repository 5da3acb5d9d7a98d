/*
 * Base for pickup kits that fall, slide and settle on the ground, are taken by a touching player,
 * and vanish after 600 ticks. Subclasses decide in onCollide whether a player can use the kit;
 * creative players take it regardless. Age is saved and loaded so the despawn timer carries over.
 */
package ixtevan.ava.entities.kits;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

import ixtevan.ava.misc.AVASounds;

public abstract class KitEntity extends Entity {


    public KitEntity(EntityType<? extends KitEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public KitEntity(EntityType<? extends KitEntity> type, World worldIn, double x, double y, double z) {
        super(type, worldIn);
        // Random yaw and pitch in 30-degree steps from 0 to 330.
        func_70080_a(x, y, z, field_70146_Z.nextInt(12) * 30, field_70146_Z.nextInt(12) * 30);
    }

    /**
     * True means the player used the kit, which plays the pickup sound and removes it.
     */
    protected abstract boolean onCollide(PlayerEntity player);

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Motion before gravity, kept to measure how much the tick changed it.
        Vec3d prevMotion = func_213322_ci();
        // Gravity of 0.04 blocks per tick.
        func_213317_d(func_213322_ci().func_72441_c(0.0, -0.04D, 0.0));

        if (this.field_70170_p.field_72995_K){
            this.field_70145_X = false;
        }
        else {
            // When stuck in a block, the server turns on noclip and pushes the kit out from its
            // box's vertical centre.
            this.field_70145_X = !this.field_70170_p.func_226669_j_(this);

            if (this.field_70145_X) {
                this.func_213282_i(this.func_226277_ct_(), (this.func_174813_aQ().field_72338_b + this.func_174813_aQ().field_72337_e) / 2.0D, this.func_226281_cx_());
            }
        }

        // Moves while airborne, while horizontal speed squared exceeds 1e-5, or every fourth tick
        // offset by entity id, so a resting kit rarely moves.
        if (!field_70122_E || func_213296_b(func_213322_ci()) > 1.0E-5F || (this.field_70173_aa + this.func_145782_y()) % 4 == 0){
            this.func_213315_a(MoverType.SELF, func_213322_ci());
            // Flips and halves the vertical motion, so -0.08 becomes 0.04, and slows the kit by the
            // ground's friction (0.6 * 0.98).
            if (field_70122_E) func_213317_d(func_213322_ci().func_216372_d(0.588D, -0.5, 0.588D));
        }

        if (!this.field_70170_p.field_72995_K) {
            // Squared length of the motion change; above 0.01, a change of 0.1, the server flags
            // the velocity to be resent.
            double speedChange = func_213322_ci().func_178788_d(prevMotion).func_189985_c();
            if (speedChange > 0.01D) {
                this.field_70160_al = true;
            }
        }

        // Despawns after 600 ticks, 30 seconds at 20 ticks per second.
        if (this.field_70173_aa > 600) {
            func_70106_y();
        }
    }

    public void func_70100_b_(PlayerEntity player) {
        // Only the server takes the kit, and only when it is in the entity list for the player's
        // bounding box.
        if (this.field_70170_p.field_72995_K || !this.field_70170_p.func_72839_b(player, player.func_174813_aQ()).contains(this))
            return;
        if (player.field_71075_bZ.field_75098_d || onCollide(player)) {
            this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), AVASounds.COLLECTS_PICKABLE, SoundCategory.PLAYERS, 1.0F, 1f);
            func_70106_y();
        }
    }

    protected void func_213281_b(CompoundNBT compound) {
        // Only the age is stored, so the despawn countdown continues after a reload.
        compound.func_74768_a("ticksexisted", this.field_70173_aa);
    }

    protected void func_70037_a(CompoundNBT compound) {
        this.field_70173_aa = compound.func_74762_e("ticksexisted");
    }

    @Override
    protected void func_70088_a() {
    }

    public IPacket<?> func_213297_N() {

        // Forge's spawn packet is needed for this mod entity to appear on clients.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
