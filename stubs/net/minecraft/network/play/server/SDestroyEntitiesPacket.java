// Stand-in for Minecraft's net.minecraft.network.play.server.SDestroyEntitiesPacket (see stubs/README.md).
package net.minecraft.network.play.server;

import net.minecraft.network.IPacket;

public class SDestroyEntitiesPacket implements IPacket<Object> {
    /**
     * This field is public here, but the game keeps it private behind a getter.
     */
    public final int[] entityIDs;

    public SDestroyEntitiesPacket(int... entityIDs) {
        this.entityIDs = entityIDs;
    }
}
