// Stand-in for the game's console (see stubs/README.md), the example: starts the server with the mod loaded, logs in
// one operator player, runs each typed line as that player's command and prints what the player is told.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

public class Console {
    public static void main(String[] args) throws IOException {
        MinecraftServer server = Host.startServer();
        ServerPlayerEntity player = Host.login(server, "Player", 4);
        List<ITextComponent> told = player.getReceivedMessages();
        System.out.println("Player logged in (operator). Type commands, e.g. ava showCrossHair false");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            int seen = told.size();
            server.func_71187_D().func_197059_a(player.func_195051_bN(), line.trim());
            server.tick();
            for (ITextComponent message : told.subList(seen, told.size())) System.out.println(message.getString());
        }
    }
}
