// Stand-in for Minecraft's net.minecraft.command.CommandSource (see stubs/README): only what the mod calls.
// The real constructor also takes a rotation (Vec2f), which nothing here reads.
// Names to check against the real game: sendErrorMessage.
package net.minecraft.command;

import javax.annotation.Nullable;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.server.ServerWorld;

public class CommandSource {
    public static final SimpleCommandExceptionType REQUIRES_PLAYER_EXCEPTION_TYPE = new SimpleCommandExceptionType(new StringTextComponent("A player is required to run this command here"));

    private final ICommandSource source;
    private final Vec3d pos;
    @Nullable
    private final ServerWorld world;
    private final int permissionLevel;
    private final String name;
    private final ITextComponent displayName;
    @Nullable
    private final MinecraftServer server;
    @Nullable
    private final Entity entity;

    public CommandSource(ICommandSource sourceIn, Vec3d posIn, @Nullable ServerWorld worldIn, int permissionLevelIn, String nameIn,
                         ITextComponent displayNameIn, @Nullable MinecraftServer serverIn, @Nullable Entity entityIn) {
        this.source = sourceIn;
        this.pos = posIn;
        this.world = worldIn;
        this.permissionLevel = permissionLevelIn;
        this.name = nameIn;
        this.displayName = displayNameIn;
        this.server = serverIn;
        this.entity = entityIn;
    }

    public boolean func_197034_c(int level) {
        return permissionLevel >= level;
    }

    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
        if (!(entity instanceof ServerPlayerEntity)) throw REQUIRES_PLAYER_EXCEPTION_TYPE.create();
        return (ServerPlayerEntity) entity;
    }

    public ServerWorld func_197023_e() {
        return world;
    }

    public MinecraftServer func_197028_i() {
        return server;
    }

    // In red, as the game shows command errors.
    public void sendErrorMessage(ITextComponent message) {
        // The game's version also sends nothing when feedback is disabled for the source; this
        // stub checks only shouldReceiveErrors.
        if (source.shouldReceiveErrors()) source.func_145747_a(new StringTextComponent("").appendSibling(message).applyTextStyle(TextFormatting.RED));
    }
}
