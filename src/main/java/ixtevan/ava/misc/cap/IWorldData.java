package ixtevan.ava.misc.cap;

/**
 * World-wide settings. Its crosshair flag is sent to clients along with each player's own flag.
 */
public interface IWorldData {
    void setShouldRenderCrosshair(boolean bool);

    void setFriendlyFire(boolean bool);

    void setReducedFriendlyFire(boolean bool);

    void setGlassDestroyable(boolean bool);

    void setMobDropsKitsChance(float chance);

    boolean shouldRenderCrosshair();

    boolean isFriendlyFireAllowed();

    boolean isFriendlyFireReduced();

    boolean isGlassDestroyable();

    float getMobDropsKitsChance();
}
