/*
 * Per-world rule settings, each a paired setter and getter. The kit chance is compared with a
 * random float in [0, 1) whenever a monster dies.
 */
package ixtevan.ava.misc.cap;

public interface IWorldData {
    void setShouldRenderCrosshair(boolean shouldRender);

    void setFriendlyFire(boolean allowed);

    void setReducedFriendlyFire(boolean reduced);

    void setGlassDestroyable(boolean destroyable);

    void setMobDropsKitsChance(float chance);

    boolean shouldRenderCrosshair();

    boolean isFriendlyFireAllowed();

    boolean isFriendlyFireReduced();

    boolean isGlassDestroyable();

    float getMobDropsKitsChance();
}
