// Stand-in for Minecraft's net.minecraft.particles.ParticleTypes (see stubs/README): only what the mod calls.
// Three of the types' real names are unknown here: each is named after its SRG field (names to check against the real game).
package net.minecraft.particles;

import net.minecraft.util.ResourceLocation;

public class ParticleTypes {
    public static final BasicParticleType field_197594_E = basic("field_197594_e");
    public static final BasicParticleType field_197601_L = basic("field_197601_l");
    public static final ParticleType<BlockParticleData> field_197611_d = name(new ParticleType<>(false), "block");
    public static final BasicParticleType field_197612_e = basic("bubble");
    public static final BasicParticleType field_197624_q = basic("field_197624_q");

    private static BasicParticleType basic(String path) {
        return name(new BasicParticleType(false), path);
    }

    /**
     * Only names the type; the game also registers it in the particle registry.
     */
    private static <T extends ParticleType<?>> T name(T type, String path) {
        type.setRegistryName(new ResourceLocation("minecraft", path));
        return type;
    }
}
