// Stand-in for Forge's net.minecraftforge.fml.server.ServerLifecycleHooks (see stubs/README.md).
package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    /** Stand-in: set by the host when its server starts. */
    public static void setCurrentServer(MinecraftServer server) {
        currentServer = server;
    }
}
