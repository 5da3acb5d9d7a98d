// Stand-in for Minecraft's net.minecraft.nbt.NBTUtil (see stubs/README): only what the mod calls.
package net.minecraft.nbt;

import java.util.UUID;

public final class NBTUtil {
    public static CompoundNBT func_186862_a(UUID uuid) {
        CompoundNBT compound = new CompoundNBT();
        compound.putLong("M", uuid.getMostSignificantBits());
        compound.putLong("L", uuid.getLeastSignificantBits());
        return compound;
    }

    public static UUID func_186860_b(CompoundNBT tag) {
        return new UUID(tag.getLong("M"), tag.getLong("L"));
    }
}
