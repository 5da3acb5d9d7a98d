/*
 * A world capability that holds five world rules: crosshair rendering, friendly fire, reduced
 * friendly fire, glass breaking and the chance that mobs drop kits. Each attached WorldData serves
 * a second WorldData through lazyOptional, and only that inner instance is read, changed and
 * saved. The outer object's own fields are never touched by getCapability, getCap or saving.
 * Saving and loading go through the registered storage, WorldDataStorage, so the NBT keys live in
 * one place.
 */
package ixtevan.ava.misc.cap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Provider and IWorldData in one, built like PlayerAction: getCapability hands out the separate
 * instance made by lazyOptional, which holds the state that worlds and saving use.
 */
public class WorldData implements ICapabilitySerializable<CompoundNBT>, IWorldData {

    /**
     * Forge fills this in when the capability is registered. Until then it is null.
     */
    @CapabilityInject(IWorldData.class)
    public static Capability<IWorldData> WORLD_DATA_CAPABILITY = null;

    /**
     * LazyOptional.of builds the inner instance from the supplier the first time it is resolved,
     * and hands out that same instance afterwards.
     */
    private final LazyOptional<IWorldData> lazyOptional = LazyOptional.of(WorldData::new);

    /**
     * The only rule that starts true. A loaded tag without the "crosshair" key reads as false and
     * turns it off.
     */
    private boolean shouldRenderCrosshair = true;
    private boolean friendlyFire;
    private boolean reducedFriendlyFire;
    private boolean glassDestroyable;
    /**
     * There is no range check here; whatever setMobDropsKitsChance receives is kept and saved.
     */
    private float mobDropsKitsChance;

    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // Any other capability gives an empty optional, as does every request while
        // WORLD_DATA_CAPABILITY is still null.
        return cap == WORLD_DATA_CAPABILITY ? lazyOptional.cast() : LazyOptional.empty();
    }

    public static IWorldData getCap(World world) {
        // Throws NullPointerException when the world has no such capability attached.
        return world.getCapability(WORLD_DATA_CAPABILITY).orElseThrow(() -> new NullPointerException("getting capability"));
    }

    @Override
    public CompoundNBT serializeNBT() {
        // Passes a null side, which WorldDataStorage never reads.
        return (CompoundNBT) WORLD_DATA_CAPABILITY.getStorage().writeNBT(WORLD_DATA_CAPABILITY,
                this.lazyOptional.orElseThrow(() -> new NullPointerException("An error has occur during writing World Capability")),
                null);
    }

    @Override
    public void deserializeNBT(CompoundNBT nbt) {
        // The incoming tag must be a CompoundNBT, because readNBT casts to it.
        WORLD_DATA_CAPABILITY.getStorage().readNBT(WORLD_DATA_CAPABILITY,
                this.lazyOptional.orElseThrow(() -> new NullPointerException("An error has occur during reading World Capability")),
                null,
                nbt);
    }

    @Override
    public void setShouldRenderCrosshair(boolean shouldRender) {
        shouldRenderCrosshair = shouldRender;
    }

    @Override
    public void setFriendlyFire(boolean allowed) {
        friendlyFire = allowed;
    }

    @Override
    public void setReducedFriendlyFire(boolean reduced) {
        reducedFriendlyFire = reduced;
    }

    @Override
    public void setGlassDestroyable(boolean destroyable) {
        glassDestroyable = destroyable;
    }

    @Override
    public void setMobDropsKitsChance(float chance) {
        mobDropsKitsChance = chance;
    }

    @Override
    public boolean shouldRenderCrosshair() {
        return shouldRenderCrosshair;
    }

    @Override
    public boolean isFriendlyFireAllowed() {
        return friendlyFire;
    }

    @Override
    public boolean isFriendlyFireReduced() {
        return reducedFriendlyFire;
    }

    @Override
    public boolean isGlassDestroyable() {
        return glassDestroyable;
    }

    @Override
    public float getMobDropsKitsChance() {
        return mobDropsKitsChance;
    }

    /**
     * Defines the NBT layout for IWorldData. Keys written in writeNBT must match the ones read in
     * readNBT.
     */
    public static class WorldDataStorage implements Capability.IStorage<IWorldData> {

        @Nullable
        @Override
        public INBT writeNBT(Capability<IWorldData> capability, IWorldData instance, Direction side) {
            CompoundNBT compound = new CompoundNBT();
            // These key names are the save format. Renaming one makes existing saves read false or
            // 0 for that rule.
            compound.func_74757_a("crosshair", instance.shouldRenderCrosshair());
            compound.func_74757_a("friendlyfire", instance.isFriendlyFireAllowed());
            compound.func_74757_a("reducedfriendlyfire", instance.isFriendlyFireReduced());
            compound.func_74757_a("glassdestroyable", instance.isGlassDestroyable());
            compound.func_74776_a("kitschance", instance.getMobDropsKitsChance());
            return compound;
        }

        @Override
        public void readNBT(Capability<IWorldData> capability, IWorldData instance, Direction side, INBT nbt) {
            CompoundNBT compound = (CompoundNBT) nbt;
            instance.setShouldRenderCrosshair(compound.func_74767_n("crosshair"));
            instance.setFriendlyFire(compound.func_74767_n("friendlyfire"));
            instance.setReducedFriendlyFire(compound.func_74767_n("reducedfriendlyfire"));
            instance.setGlassDestroyable(compound.func_74767_n("glassdestroyable"));
            // Missing keys read as false and 0.0, so an empty tag resets every rule, the crosshair
            // included.
            instance.setMobDropsKitsChance(compound.func_74760_g("kitschance"));
        }
    }
}
