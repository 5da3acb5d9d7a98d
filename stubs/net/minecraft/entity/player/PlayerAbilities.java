// Stand-in for Minecraft's net.minecraft.entity.player.PlayerAbilities (see stubs/README): only what the mod calls.
package net.minecraft.entity.player;

public class PlayerAbilities {
    public boolean field_75098_d;
}
