// Stand-in for Forge's net.minecraftforge.fml.event.server.FMLServerStartingEvent (see stubs/README.md).
package net.minecraftforge.fml.event.server;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.command.CommandSource;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class FMLServerStartingEvent extends Event {
    /**
     * Forge's event also exposes the server through getServer, but this stub keeps it private.
     */
    private final MinecraftServer server;

    public FMLServerStartingEvent(MinecraftServer server) {
        this.server = server;
    }

    public CommandDispatcher<CommandSource> getCommandDispatcher() {
        return server.func_71187_D().func_197054_a();
    }
}
