/*
 * Each Play owns its server and one player named "Player" at the permission level passed in, and
 * the field initializer starts the server before the constructor logs the player in. run notes how
 * many messages told already holds, passes the line and source to func_197059_a, and returns only
 * the messages added since, joined by newlines. With 3 old messages and 2 new ones, only the 2 new
 * ones come back.
 */
package ixtevan.ava;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

import standin.Host;

/**
 * A fresh server of the stand-in host with the mod loaded and one player of the host's client logged in.
 */
public class Play {
    public final MinecraftServer server = Host.startServer();
    public final ServerPlayerEntity player;

    public Play(int permissionLevel) {
        player = Host.login(server, "Player", permissionLevel);
    }

    /** Runs a command line as the source and returns what it was told meanwhile. */
    public static String run(CommandSource source, List<ITextComponent> told, String line) {
        int seen = told.size();
        source.func_197028_i().func_71187_D().func_197059_a(source, line);
        return told.subList(seen, told.size()).stream().map(ITextComponent::getString).collect(Collectors.joining("\n"));
    }

    public String run(String line) {
        return run(player.func_195051_bN(), player.getReceivedMessages(), line);
    }
}
