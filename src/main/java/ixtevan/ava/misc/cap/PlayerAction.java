/*
 * Per-player action state, together with the Forge capability provider that attaches it to
 * players. When an instance acts as a provider, the state it serves lives in a second PlayerAction
 * created lazily on first request, and both getCapability and the NBT methods work on that inner
 * instance. Gameplay code reaches the state through getCap, which throws when the capability is
 * missing. Saving and loading go through the registered storage; PlayerActionStorage copies twelve
 * values to and from a CompoundNBT. Setting the UAV time to 0 or 140 on a server player also sends
 * the value to clients tracking that player's chunk.
 */
package ixtevan.ava.misc.cap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fml.network.PacketDistributor;

import ixtevan.ava.misc.KillTips;
import ixtevan.ava.misc.packets.AVAPackets;
import ixtevan.ava.misc.packets.UAVMessage;

@SuppressWarnings("unused")
public class PlayerAction implements ICapabilitySerializable<CompoundNBT>, IPlayerAction {

    /**
     * Forge fills this in when the IPlayerAction capability is registered. It stays null until
     * then, and getCap, getCapability and the NBT methods all rely on it.
     */
    @CapabilityInject(IPlayerAction.class)

    public static Capability<IPlayerAction> PLAYER_ACTION_CAPABILITY = null;

    /**
     * Supplies a separate PlayerAction, made on first resolution and then reused, so all
     * capability reads and saved data use that instance rather than this provider's own fields.
     */
    private final LazyOptional<IPlayerAction> lazyOptional = LazyOptional.of(PlayerAction::new);

    private boolean aiming, firing;
    private float recoil;
    private float shake;
    private float spread;
    private int flashDuration;
    private int stepSoundCooldown;
    private String radioPre = "";

    private boolean radioTip;

    /**
     * Crosshair display starts on, and the clone handler carries the flag across respawn.
     */
    private boolean shouldRenderCrosshair = true;

    /**
     * Kill tips and the radio prefix are not written by the storage, so they start fresh after a
     * load.
     */
    private KillTips killTips = new KillTips();
    private int killTipCooldown;

    /**
     * A fresh instance starts at 600; the value is saved under nvbattery.
     */
    private int nightVisionBattery = 600;
    private boolean nightVisionActivated;

    /**
     * Counts down by one in each player tick while it is above zero.
     */
    private int uavMarkedDuration;

    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // Only this mod's capability key is answered. Any other key gets an empty optional, so
        // other providers on the player are not affected.
        return cap == PLAYER_ACTION_CAPABILITY ? lazyOptional.cast() : LazyOptional.empty();
    }

    public static IPlayerAction getCap(PlayerEntity player) {
        // Throws NullPointerException instead of returning null when the player has no such
        // capability.
        return player.getCapability(PLAYER_ACTION_CAPABILITY).orElseThrow(() -> new NullPointerException("getting capability"));
    }

    @Override
    public CompoundNBT serializeNBT() {

        // Hands the inner, lazily made instance to the capability's registered storage. The side
        // argument is null because player state has no side.
        return (CompoundNBT) PLAYER_ACTION_CAPABILITY.getStorage().writeNBT(PLAYER_ACTION_CAPABILITY,
                this.lazyOptional.orElseThrow(() -> new NullPointerException("An error has occur during writing Player Capability")),
                null);

    }

    @Override
    public void deserializeNBT(CompoundNBT nbt) {
        // Mirrors serializeNBT. Resolving the optional creates the inner instance if nothing has
        // requested it yet, so loading always has a target.
        PLAYER_ACTION_CAPABILITY.getStorage().readNBT(PLAYER_ACTION_CAPABILITY,
                this.lazyOptional.orElseThrow(() -> new NullPointerException("An error has occur during reading Player Capability")),
                null,
                nbt);
    }

    @Override
    public void setAiming(boolean aiming) {
        this.aiming = aiming;
    }

    @Override
    public void setRecoil(float recoil) {
        this.recoil = recoil;
    }

    @Override
    public void setShake(float shake) {
        this.shake = shake;
    }

    @Override
    public void setSpread(float value) {
        spread = value;
    }

    @Override
    public void setFiring(boolean firing) {
        this.firing = firing;
    }

    @Override
    public void setFlashDuration(int dur) {
        this.flashDuration = dur;
    }

    @Override
    public void setStepSoundCooldown(int dur) {
        this.stepSoundCooldown = dur;
    }

    @Override
    public void setRadioPre(String pre) {
        this.radioPre = pre;
    }

    @Override
    public void setShouldRenderCrosshair(boolean shouldRender) {
        this.shouldRenderCrosshair = shouldRender;
    }

    @Override
    public void addKillTip(KillTips.KillTip tip) {
        killTips.add(tip);
    }

    @Override
    public void setKillTips(KillTips killTips) {
        // Replaces the container itself rather than copying its tips, so later changes to the
        // caller's object also show up here.
        this.killTips = killTips;
    }

    @Override
    public void removeKillTip() {
        // Removes the first tip in the list; callers must make sure the list is not empty.
        killTips.getTips().remove(0);
    }

    @Override
    public void setKillTipCooldown(int cool) {
        killTipCooldown = cool;
    }

    @Override
    public void setNightVisionBattery(int value) {

        nightVisionBattery = value;
    }

    @Override
    public void setNightVisionActive(boolean value) {
        nightVisionActivated = value;
    }

    @Override
    public void setUAVDuration(@Nullable PlayerEntity player, int value) {
        uavMarkedDuration = value;
        // Only the values 0 and 140 are sent, so a countdown from 140 sends a packet at its first
        // and last values and not on the ticks in between. Each packet carries the entity id and
        // the new value to every client tracking the player's chunk. A null player, as passed by
        // readNBT, never sends.
        if (player instanceof ServerPlayerEntity && (value == 0 || value == 140))
            AVAPackets.INSTANCE.send(PacketDistributor.TRACKING_CHUNK.with(() -> player.func_130014_f_().func_175726_f(player.func_180425_c())), new UAVMessage(player.func_145782_y(), value));


    }

    @Override
    public boolean isAiming() {
        return aiming;
    }

    @Override
    public float getRecoil() {
        return recoil;
    }

    @Override
    public float getShake() {
        return shake;
    }

    @Override
    public float getSpread() {
        return spread;
    }

    @Override
    public boolean isFiring() {
        return firing;
    }

    @Override
    public int getFlashDuration() {
        return flashDuration;
    }

    @Override
    public int getStepSoundCooldown() {
        return stepSoundCooldown;
    }

    @Override
    public String getRadioPre() {
        return radioPre;
    }

    @Override
    public boolean shouldRenderCrosshair() {
        return shouldRenderCrosshair;
    }

    @Override
    public KillTips getKillTips() {
        return killTips;
    }

    @Override
    public int getKillTipCooldown() {
        return killTipCooldown;
    }

    @Override
    public int getNightVisionBattery() {
        return nightVisionBattery;
    }

    @Override
    public boolean isNightVisionActivated() {
        return nightVisionActivated;
    }

    @Override
    public int getUAVDuration() {
        return uavMarkedDuration;
    }

    public static class PlayerActionStorage implements Capability.IStorage<IPlayerAction> {


        @Nullable
        @Override
        public INBT writeNBT(Capability<IPlayerAction> capability, IPlayerAction instance, Direction side) {
            // The keys must match readNBT exactly, so renaming one drops that value from existing
            // saves.
            CompoundNBT compound = new CompoundNBT();

            compound.func_74757_a("aiming", instance.isAiming());
            compound.func_74776_a("recoil", instance.getRecoil());
            compound.func_74776_a("shake", instance.getShake());
            compound.func_74776_a("spread", instance.getSpread());
            compound.func_74757_a("fire", instance.isFiring());
            compound.func_74768_a("flash", instance.getFlashDuration());
            compound.func_74768_a("step", instance.getStepSoundCooldown());
            compound.func_74757_a("crosshair", instance.shouldRenderCrosshair());
            compound.func_74768_a("killtipcooldown", instance.getKillTipCooldown());
            compound.func_74768_a("nvbattery", instance.getNightVisionBattery());
            compound.func_74757_a("nvactive", instance.isNightVisionActivated());
            compound.func_74768_a("uav", instance.getUAVDuration());
            return compound;
        }

        @Override
        public void readNBT(Capability<IPlayerAction> capability, IPlayerAction instance, Direction side, INBT nbt) {
            // The cast assumes the tag came from writeNBT; any other tag type throws
            // ClassCastException.
            CompoundNBT compound = (CompoundNBT) nbt;

            instance.setAiming(compound.func_74767_n("aiming"));
            instance.setRecoil(compound.func_74760_g("recoil"));
            instance.setShake(compound.func_74760_g("shake"));
            instance.setSpread(compound.func_74760_g("spread"));
            instance.setFiring(compound.func_74767_n("fire"));
            instance.setFlashDuration(compound.func_74762_e("flash"));
            instance.setStepSoundCooldown(compound.func_74762_e("step"));
            instance.setShouldRenderCrosshair(compound.func_74767_n("crosshair"));
            instance.setKillTipCooldown(compound.func_74762_e("killtipcooldown"));
            instance.setNightVisionBattery(compound.func_74762_e("nvbattery"));
            instance.setNightVisionActive(compound.func_74767_n("nvactive"));
            // Passing a null player means loading never sends a UAV packet, even when the stored
            // value is 0 or 140.
            instance.setUAVDuration(null, compound.func_74762_e("uav"));
        }


    }

}
