// Stand-in for Minecraft's net.minecraft.client.entity.player.AbstractClientPlayerEntity (see stubs/README.md): only
// what the mod and the stand-in call. The skin is the default one for the UUID. Names to check against the real game:
// getSkinType (func_175154_l), getFovModifier (func_175156_o).
package net.minecraft.client.entity.player;

import java.util.UUID;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class AbstractClientPlayerEntity extends PlayerEntity {
    private static final ResourceLocation STEVE = new ResourceLocation("textures/entity/steve.png");
    private static final ResourceLocation ALEX = new ResourceLocation("textures/entity/alex.png");

    public AbstractClientPlayerEntity(ClientWorld world, String name, UUID uuid) {
        super(world, name, uuid);
    }

    /** getLocationSkin */
    public ResourceLocation func_110306_p() {
        // Always the UUID's default skin; the game uses a downloaded skin when it has one.
        return isAlex() ? ALEX : STEVE;
    }

    /** getSkinType: "slim" or "default". */
    public String func_175154_l() {
        return isAlex() ? "slim" : "default";
    }

    private boolean isAlex() {
        return (func_110124_au().hashCode() & 1) == 1;
    }

    /** getFovModifier: sprinting's 30% speed gives 1.15, as the speed attribute would; then FOVUpdateEvent. */
    public float func_175156_o() {
        // Only sprinting counts here; the game also weighs flying, the speed attribute and a drawn
        // bow.
        FOVUpdateEvent event = new FOVUpdateEvent(this, func_70051_ag() ? 1.15F : 1.0F);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getNewfov();
    }
}
