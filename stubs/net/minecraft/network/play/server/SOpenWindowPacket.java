// Stand-in for Minecraft's net.minecraft.network.play.server.SOpenWindowPacket (see stubs/README.md): a container
// opened on the server; the client opens its screen.
package net.minecraft.network.play.server;

import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.IPacket;
import net.minecraft.util.text.ITextComponent;

public class SOpenWindowPacket implements IPacket<Object> {
    public final int windowId;
    public final ContainerType<?> type;
    public final ITextComponent title;

    public SOpenWindowPacket(int windowId, ContainerType<?> type, ITextComponent title) {
        this.windowId = windowId;
        this.type = type;
        this.title = title;
    }
}
