// Stand-in for Minecraft's net.minecraft.network.IPacket (see stubs/README.md).
package net.minecraft.network;

public interface IPacket<T> {
}
