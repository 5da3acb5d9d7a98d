/*
 * Contract for per-player combat and HUD state: aim and fire flags, weapon feedback values,
 * timers, kill tips, night vision and UAV marking. Setters and getters pair up by value.
 */
package ixtevan.ava.misc.cap;

import net.minecraft.entity.player.PlayerEntity;

import ixtevan.ava.misc.KillTips;

public interface IPlayerAction {

    void setAiming(boolean aiming);

    void setRecoil(float recoil);

    void setShake(float shake);

    void setSpread(float value);

    void setFiring(boolean firing);

    void setFlashDuration(int dur);

    void setStepSoundCooldown(int dur);

    void setRadioPre(String pre);

    void setShouldRenderCrosshair(boolean shouldRender);

    void addKillTip(KillTips.KillTip tip);

    void setKillTips(KillTips killTips);

    /**
     * Removes the first tip, so callers must check that one exists.
     */
    void removeKillTip();

    void setKillTipCooldown(int cool);

    void setNightVisionBattery(int value);

    void setNightVisionActive(boolean value);

    /**
     * The player may be null, as when state is loaded from NBT; PlayerAction then sends nothing.
     */
    void setUAVDuration(PlayerEntity player, int value);

    boolean isAiming();

    float getRecoil();

    float getShake();

    float getSpread();

    boolean isFiring();

    int getFlashDuration();

    int getStepSoundCooldown();

    String getRadioPre();

    boolean shouldRenderCrosshair();

    KillTips getKillTips();

    int getKillTipCooldown();

    int getNightVisionBattery();

    boolean isNightVisionActivated();

    int getUAVDuration();

}
