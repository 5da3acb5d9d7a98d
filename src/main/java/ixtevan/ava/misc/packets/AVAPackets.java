/*
 * Creates the mod's single SimpleChannel, ava:main, and registers its eight message types with ids
 * 0 to 7 in the order listed. Client and server each accept only a peer whose protocol string is
 * equal to their own.
 */
package ixtevan.ava.misc.packets;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

/**
 * The mod's one network channel. Both sides must run registerAll in the same order, since the ids
 * follow it.
 */
public class AVAPackets
{
    /**
     * Changing this string makes builds with different values refuse each other's connections.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("ava", "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void registerAll()
    {
        // Each id++ gives the next message the next number; for example, GunInputMessage gets 4
        // and CraftMessage 7. Inserting a line in the middle renumbers every message after it.
        int id = 0;
        INSTANCE.registerMessage(id++, RenderWorldCrosshairMessage.class, RenderWorldCrosshairMessage::encode, RenderWorldCrosshairMessage::decode, RenderWorldCrosshairMessage::handle);
        INSTANCE.registerMessage(id++, RenderCrosshairMessage.class, RenderCrosshairMessage::encode, RenderCrosshairMessage::decode, RenderCrosshairMessage::handle);
        INSTANCE.registerMessage(id++, FlashMessage.class, FlashMessage::encode, FlashMessage::decode, FlashMessage::handle);
        INSTANCE.registerMessage(id++, UAVMessage.class, UAVMessage::encode, UAVMessage::decode, UAVMessage::handle);
        INSTANCE.registerMessage(id++, GunInputMessage.class, GunInputMessage::encode, GunInputMessage::decode, GunInputMessage::handle);
        INSTANCE.registerMessage(id++, BinocularFireMessage.class, BinocularFireMessage::encode, BinocularFireMessage::decode, BinocularFireMessage::handle);
        INSTANCE.registerMessage(id++, ThrowableMessage.class, ThrowableMessage::encode, ThrowableMessage::decode, ThrowableMessage::handle);
        INSTANCE.registerMessage(id++, CraftMessage.class, CraftMessage::encode, CraftMessage::decode, CraftMessage::handle);
    }
}
