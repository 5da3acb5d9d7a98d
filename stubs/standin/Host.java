// Stand-in for the game's own start (see stubs/README.md): loads the mod the way Forge does, runs a server with
// its worlds, and logs players in, respawns them and moves them between dimensions, with the client and its integrated
// server in one process as in single player.
package standin;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.entity.player.RemoteClientPlayerEntity;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.network.play.server.SDestroyEntitiesPacket;
import net.minecraft.network.play.server.SOpenWindowPacket;
import net.minecraft.network.play.server.SSetSlotPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityType;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Host {
    /** The mod's classes as the loader's scan finds them. */
    public static final List<Class<?>> MOD_CLASSES = new ArrayList<>();
    private static Object mod;

    /** Loads the mod once per process: construction, subscribers, registries, setup, then the client's models. */
    public static synchronized Object loadMod() {
        if (mod != null) return mod;
        ModLoadingContext.get().setActiveNamespace("ava");
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        try {
            MOD_CLASSES.addAll(scan("ixtevan"));
            for (Class<?> cls : MOD_CLASSES) {
                if (cls.isAnnotationPresent(Mod.class)) mod = cls.getDeclaredConstructor().newInstance();
            }
            if (mod == null) throw new IllegalStateException("no @Mod class found");
            for (Class<?> cls : MOD_CLASSES) {
                Mod.EventBusSubscriber sub = cls.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub == null || !List.of(sub.value()).contains(FMLEnvironment.dist)) continue;
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(cls);
            }
            CapabilityManager.INSTANCE.injectCapabilities(MOD_CLASSES);
            // Only these six registries get a RegistryEvent.Register here, in this order, so
            // subscribers for any other registry are never called; Forge posts one for every
            // registry, with blocks and items first.
            register(modBus, Block.class, ForgeRegistries.BLOCKS);
            register(modBus, Item.class, ForgeRegistries.ITEMS);
            register(modBus, SoundEvent.class, ForgeRegistries.SOUND_EVENTS);
            register(modBus, EntityType.class, ForgeRegistries.ENTITIES);
            register(modBus, TileEntityType.class, ForgeRegistries.TILE_ENTITIES);
            register(modBus, ContainerType.class, ForgeRegistries.CONTAINERS);
            modBus.post(new FMLCommonSetupEvent());
            if (FMLEnvironment.dist == Dist.CLIENT) {
                modBus.post(new FMLClientSetupEvent());
                Minecraft.func_71410_x().loadModels(modBus::post);
            }
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("loading the mod failed", e);
        } finally {
            ModLoadingContext.get().setActiveNamespace("minecraft");
        }
        return mod;
    }

    /** A new server with its three worlds, the mod loaded and its commands registered; the client leaves its world. */
    public static MinecraftServer startServer() {
        loadMod();
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleHooks.setCurrentServer(server);
        Minecraft.func_71410_x().loadWorld(null);
        NetworkManager.clientReceiver = Host::receive;
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(server));
        return server;
    }

    /**
     * Logs a player in at the overworld's spawn (0.5, 1, 0.5) with the given permission level. While the host's
     * client has no player, this player is the client's own: it gets the local connection and a client copy.
     */
    public static ServerPlayerEntity login(MinecraftServer server, String name, int permissionLevel) {
        ServerWorld world = server.func_71218_a(DimensionType.field_223227_a_);
        ServerPlayerEntity player = new ServerPlayerEntity(server, world, name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        player.func_70012_b(0.5, 1, 0.5, 0, 0);
        boolean local = Minecraft.func_71410_x().field_71439_g == null;
        player.field_71135_a = new ServerPlayNetHandler(server, new NetworkManager(player, local), player);
        player.setPermissionLevel(permissionLevel);
        if (local) joinClient(player);
        else addClientCopy(player);
        server.func_184103_al().addPlayer(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /**
     * The game's PlayerList.recreatePlayerEntity after a death: a new player at the spawn takes the old one's id and
     * connection (PlayerEvent.Clone), the client makes its player anew, then PlayerRespawnEvent.
     */
    public static ServerPlayerEntity respawn(MinecraftServer server, ServerPlayerEntity old) {
        server.func_184103_al().removePlayer(old);
        // The new player always appears in the overworld at a fixed spot, whereas the game uses
        // the player's respawn point and the dimension it belongs to.
        ServerPlayerEntity player = new ServerPlayerEntity(server, server.func_71218_a(DimensionType.field_223227_a_), old.func_200200_C_().getString(), old.func_110124_au());
        player.setEntityId(old.func_145782_y());
        player.func_70012_b(0.5, 1, 0.5, 0, 0);
        player.setPermissionLevel(old.getPermissionLevel());
        player.field_71135_a = old.field_71135_a;
        player.field_71135_a.player = player;
        player.field_71135_a.func_147298_b().setPlayer(player);
        // wasDeath is always true here, and PlayerRespawnEvent's endConquered is always false; the
        // game passes false and true instead when a player returns from the End.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
        rejoinClient(player);
        server.func_184103_al().addPlayer(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
        return player;
    }

    /** ServerPlayerEntity.changeDimension: the same player moves to the other world, the client's player is made anew. */
    public static void changeDimension(ServerPlayerEntity player, DimensionType destination) {
        DimensionType from = player.func_71121_q().getDimension().getType();
        // No cancelable EntityTravelToDimensionEvent is posted first, as Forge does, and the
        // player keeps its coordinates rather than being placed at the destination the way the
        // game places it.
        player.func_71121_q().removeEntity(player);
        player.setWorld(player.func_184102_h().func_71218_a(destination));
        rejoinClient(player);
        player.sendContainerToPlayer();
        player.func_71121_q().func_217376_c(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player, from, destination));
    }

    /** The client's side of SRespawnPacket: a new world for another dimension, and a new entity for the player. */
    private static void rejoinClient(ServerPlayerEntity player) {
        ClientWorld world = Minecraft.func_71410_x().field_71441_e;
        boolean local = player.field_71135_a.func_147298_b().isLocalChannel();
        if (world != null) world.removeEntityFromWorld(player.func_145782_y());
        if (!local) addClientCopy(player);
        else if (world == null || world.getDimension().getType() != player.func_71121_q().getDimension().getType()) joinClient(player);
        else addLocalCopy(player, world);
    }

    /** The client joins the player's world: its own player and a copy of each other player there. */
    private static void joinClient(ServerPlayerEntity player) {
        Minecraft mc = Minecraft.func_71410_x();
        ClientWorld world = new ClientWorld(player.func_71121_q().getDimension().getType());
        mc.loadWorld(world);
        addLocalCopy(player, world);
        for (ServerPlayerEntity other : player.func_71121_q().func_217369_A()) addClientCopy(other);
    }

    private static void addLocalCopy(ServerPlayerEntity player, ClientWorld world) {
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71439_g = place(new ClientPlayerEntity(world, player.func_200200_C_().getString(), player.func_110124_au()), player, world);
    }

    private static void addClientCopy(ServerPlayerEntity player) {
        ClientWorld world = Minecraft.func_71410_x().field_71441_e;
        if (world == null || world.getDimension().getType() != player.func_71121_q().getDimension().getType()) return;
        place(new RemoteClientPlayerEntity(world, player.func_200200_C_().getString(), player.func_110124_au()), player, world);
    }

    /** A client copy takes the server player's id and place. */
    private static <T extends AbstractClientPlayerEntity> T place(T copy, ServerPlayerEntity player, ClientWorld world) {
        copy.func_70012_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), player.field_70177_z, player.field_70125_A);
        world.addPlayer(player.func_145782_y(), copy);
        return copy;
    }

    /** The client's side of the local connection: entities spawned and removed, containers opened, inventory slots set. */
    private static void receive(IPacket<?> packet) {
        Minecraft mc = Minecraft.func_71410_x();
        ClientWorld world = mc.field_71441_e;
        if (world == null) return;
        // Any other packet type is dropped without effect, whereas the game's client handles every
        // play packet.
        if (packet instanceof NetworkHooks.SpawnEntity spawn) {
            Entity entity = spawn.entity.getType().create(world);
            if (entity == null) return;
            entity.func_70012_b(spawn.entity.func_226277_ct_(), spawn.entity.func_226278_cu_(), spawn.entity.func_226281_cx_(), spawn.entity.field_70177_z, spawn.entity.field_70125_A);
            entity.func_213317_d(spawn.entity.func_213322_ci());
            entity.setUniqueId(spawn.entity.func_110124_au());
            if (entity instanceof IEntityAdditionalSpawnData data) data.readSpawnData(spawn.additionalData);
            world.addEntity(spawn.entity.func_145782_y(), entity);
        } else if (packet instanceof SDestroyEntitiesPacket destroy) {
            for (int id : destroy.entityIDs) world.removeEntityFromWorld(id);
        } else if (packet instanceof SOpenWindowPacket open) {
            ScreenManager.openScreen(open.type, mc, open.windowId, open.title);
        } else if (packet instanceof SSetSlotPacket slot && slot.windowId == -2 && mc.field_71439_g != null) {
            mc.field_71439_g.field_71071_by.setInventorySlotContents(slot.slot, slot.item.copy());
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void register(IEventBus bus, Class type, IForgeRegistry registry) {
        bus.post(new RegistryEvent.Register(type, registry));
    }

    private static List<Class<?>> scan(String pkg) throws IOException, URISyntaxException, ClassNotFoundException {
        List<String> names = new ArrayList<>();
        for (URL url : Collections.list(Host.class.getClassLoader().getResources(pkg))) {
            if (!"file".equals(url.getProtocol())) continue;
            Path root = Paths.get(url.toURI()).getParent();
            try (Stream<Path> files = Files.walk(Paths.get(url.toURI()))) {
                files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                    String rel = root.relativize(p).toString();
                    names.add(rel.substring(0, rel.length() - 6).replace(File.separatorChar, '.'));
                });
            }
        }
        Collections.sort(names);
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) classes.add(Class.forName(name, false, Host.class.getClassLoader()));
        return classes;
    }
}
