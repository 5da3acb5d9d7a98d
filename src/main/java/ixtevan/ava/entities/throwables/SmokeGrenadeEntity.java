/*
 * Implements a smoke grenade whose explode() only calls func_70106_y, so it drifts and bounces
 * through the base tick until range ticks pass. Over that lifetime it ramps fadeAnimation up and
 * then down and plays a repeating active sound. The colour name and rgb values reach clients
 * through the spawn data and persist through NBT.
 */
package ixtevan.ava.entities.throwables;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;

import ixtevan.ava.misc.AVASounds;

@SuppressWarnings("ALL")
public class SmokeGrenadeEntity extends ThrowableEntity implements IEntityAdditionalSpawnData {

    /**
     * Rises by one per tick in the first quarter of range, holds in the middle half, and falls by
     * one per tick in the last quarter.
     */
    public int fadeAnimation = 0;
    public String colour;
    public int[] rgb = new int[]{1, 1, 1};

    public SmokeGrenadeEntity(EntityType<? extends SmokeGrenadeEntity> type, World worldIn) {
        super(type, worldIn);
    }

    protected SmokeGrenadeEntity(EntityType<? extends SmokeGrenadeEntity> type, double x, double y, double z, World worldIn) {
        super(type, x, y, z, worldIn);
        this.field_70158_ak = true;
    }

    public SmokeGrenadeEntity(EntityType<? extends SmokeGrenadeEntity> type, PlayerEntity shooter, World worldIn, int range, float radius, SoundEvent sound, int[] rgb, String colour) {
        super(type, shooter, worldIn, range, radius, sound);
        this.field_70158_ak = true;
        this.rgb = rgb;
        this.colour = colour;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Example: with range 400 it increments while under 100 ticks and decrements above 300.
        if (this.field_70173_aa < range/4f)
            this.fadeAnimation++;
        else if (this.field_70173_aa > range/4f*3)
            this.fadeAnimation--;
        // Plays every 20 ticks during the first half of range. Volume stays at 1 up to range/3,
        // then drops by 0.01 per tick, so with range 600 the tick-280 cue plays at 0.2.
        if (this.field_70173_aa < range / 2f && this.field_70173_aa % 20 == 0)
            this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), AVASounds.SMOKE_GRENADE_ACTIVE, SoundCategory.PLAYERS, this.field_70173_aa <= range/3f ? 1f : 1f - 0.01f * (field_70173_aa - range/3f), 1f);
    }

    @Override
    protected void explode() {
        func_70106_y();
    }

    @Override
    protected float func_70185_h() {
        return 0.07F;
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74768_a("fade", fadeAnimation);
        compound.func_74778_a("colour", colour);
        compound.func_74783_a("rgb", rgb);
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        fadeAnimation = compound.func_74762_e("fade");
        colour = compound.func_74779_i("colour");
        rgb = compound.func_74759_k("rgb");
    }

    @Override
    public void writeSpawnData(PacketBuffer buffer) {
        // readSpawnData reads these fields back in this exact order; changing one side without the
        // other misreads the spawn data.
        buffer.writeInt(range);
        buffer.func_180714_a(colour);
        buffer.func_186875_a(rgb);
    }

    @Override
    public void readSpawnData(PacketBuffer additionalData) {
        // Restores range on the client so the fade and sound timing there match the server.
        range = additionalData.readInt();
        colour = additionalData.func_218666_n();
        rgb = additionalData.func_186863_b();
    }
}
