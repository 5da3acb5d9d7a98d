// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityProvider (see stubs/README.md): the base of
// entities and worlds, holding the providers attached through AttachCapabilitiesEvent.
package net.minecraftforge.common.capabilities;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final Class<B> baseClass;
    private Map<ResourceLocation, ICapabilityProvider> caps = Map.of();

    protected CapabilityProvider(Class<B> baseClass) {
        this.baseClass = baseClass;
    }

    @SuppressWarnings("unchecked")
    protected final void gatherCapabilities() {
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
        MinecraftForge.EVENT_BUS.post(event);
        caps = event.getCapabilities();
    }

    /**
     * Answers even after the owner is removed, because this stub has no invalidateCaps; Forge's
     * provider returns empty once its capabilities have been invalidated.
     */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        for (ICapabilityProvider provider : caps.values()) {
            LazyOptional<T> ret = provider.getCapability(cap, side);
            if (ret.isPresent()) return ret;
        }
        return LazyOptional.empty();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final CompoundNBT serializeCaps() {
        CompoundNBT tag = new CompoundNBT();
        caps.forEach((name, provider) -> {
            if (provider instanceof INBTSerializable s) tag.func_218657_a(name.toString(), s.serializeNBT());
        });
        return tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final void deserializeCaps(CompoundNBT tag) {
        caps.forEach((name, provider) -> {
            if (provider instanceof INBTSerializable s && tag.func_74764_b(name.toString())) s.deserializeNBT(tag.func_74775_l(name.toString()));
        });
    }
}
