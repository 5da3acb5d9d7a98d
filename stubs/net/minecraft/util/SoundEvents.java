// Stand-in for Minecraft's net.minecraft.util.SoundEvents (see stubs/README): only what the mod calls.
// The two SRG-named sounds' real names are unknown here: each is named after its SRG field. Names to check against the
// real game: those two, ITEM_ARMOR_EQUIP_IRON.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187660_W = register("field_187660_w");
    public static final SoundEvent field_187692_g = register("field_187692_g");
    public static final SoundEvent ITEM_ARMOR_EQUIP_IRON = register("item.armor.equip_iron");

    /**
     * Only named; the game also registers it as a sound.
     */
    private static SoundEvent register(String path) {
        ResourceLocation name = new ResourceLocation("minecraft", path);
        return new SoundEvent(name).setRegistryName(name);
    }
}
