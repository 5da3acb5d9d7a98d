// Stand-in for Minecraft's net.minecraft.server.MinecraftServer (see stubs/README): only what the mod calls.
// Made with its three worlds (overworld, nether, end), its player list, its commands and scoreboard. tick() runs one
// server tick: Forge's ServerTickEvent START, each world's WorldTickEvent START / entity tick / END, ServerTickEvent END.
// As a command source (the console, level 4) it keeps what it is told (stand-in helper getReceivedMessages).
// Names to check against the real game: tick (the real one takes a BooleanSupplier), getCommandSource, getScoreboard.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.ICommandSource;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class MinecraftServer implements ICommandSource {
    private final Commands commandManager = new Commands();
    private final Scoreboard scoreboard = new Scoreboard();
    private final PlayerList playerList = new PlayerList(this);
    private final Map<DimensionType, ServerWorld> worlds = new LinkedHashMap<>();
    private final List<ITextComponent> receivedMessages = new ArrayList<>();

    public MinecraftServer() {
        for (DimensionType type : DimensionType.func_212681_b()) worlds.put(type, new ServerWorld(this, type));
    }

    public ServerWorld func_71218_a(DimensionType dimension) {
        return worlds.get(dimension);
    }

    public Iterable<ServerWorld> func_212370_w() {
        return worlds.values();
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    public Commands func_71187_D() {
        return commandManager;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ServerWorld world : worlds.values()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, world));
            // Only entities tick here; the game's world tick also advances time and weather and
            // ticks blocks and chunks.
            world.tickEntities();
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, world));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    // The console's source: level 4, in the overworld.
    public CommandSource getCommandSource() {
        ServerWorld overworld = func_71218_a(DimensionType.field_223227_a_);
        // The position is always the origin here, where the game uses the overworld's spawn point.
        return new CommandSource(this, Vec3d.ZERO, overworld, 4, "Server", new StringTextComponent("Server"), this, null);
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        receivedMessages.add(component);
    }

    public List<ITextComponent> getReceivedMessages() {
        return receivedMessages;
    }

    @Override
    public boolean shouldReceiveErrors() {
        return true;
    }
}
