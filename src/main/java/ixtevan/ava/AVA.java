/*
 * Wires the mod into Forge. One instance is subscribed to both buses, so each handler below gets
 * its event from whichever bus fires it. Registry events pass each Forge registry to the content
 * classes, which build and add their entries. Common setup registers the two capabilities and the
 * packet channel. Client setup adds keys, screens and entity renderers. The attach events then put
 * a PlayerAction on every player and a WorldData on every world, and each starting server gets the
 * mod's commands.
 */
package ixtevan.ava;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import ixtevan.ava.blocks.AVABlocks;
import ixtevan.ava.entities.AVAEntities;
import ixtevan.ava.items.init.MiscItems;
import ixtevan.ava.items.init.Pistols;
import ixtevan.ava.items.init.Projectiles;
import ixtevan.ava.items.init.Rifles;
import ixtevan.ava.items.init.Snipers;
import ixtevan.ava.items.init.SubmachineGuns;
import ixtevan.ava.misc.AVAClientEvent;
import ixtevan.ava.misc.AVASounds;
import ixtevan.ava.misc.cap.IPlayerAction;
import ixtevan.ava.misc.cap.IWorldData;
import ixtevan.ava.misc.cap.PlayerAction;
import ixtevan.ava.misc.cap.WorldData;
import ixtevan.ava.misc.commands.AVACommands;
import ixtevan.ava.misc.packets.AVAPackets;
import ixtevan.ava.misc.renderers.AVAEntityRenderer;
import ixtevan.ava.misc.renderers.models.ModelRenderer;
import ixtevan.ava.registries.AVARegistry;

/**
 * The mod's start: joins the registries, capabilities, the channel and the commands. The same instance listens on
 * the mod bus (registries, setup) and on the Forge bus (capabilities, server start).
 */
@Mod("ava")
public class AVA {
    /**
     * Shared logger. LogManager.getLogger() with no argument names it after the calling class,
     * AVA.
     */
    public static final Logger LOGGER = LogManager.getLogger();

    /**
     * Forge builds this once while loading the mod. No handler below receives anything until these
     * registrations run.
     */
    public AVA() {
        FMLJavaModLoadingContext.get().getModEventBus().register(this);
        MinecraftForge.EVENT_BUS.register(this);
        // The nested supplier keeps ModelRenderer out of a dedicated server, because the inner
        // lambda only runs on the client. ModelRenderer is registered as a class, so its static
        // handlers listen on the mod bus.
        DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> FMLJavaModLoadingContext.get().getModEventBus().register(ModelRenderer.class));
    }

    @SubscribeEvent
    public void registerBlocks(RegistryEvent.Register<Block> event) {
        // Blocks are registered before items, and registerItems below wraps these same block
        // instances.
        AVABlocks.registerAll(event.getRegistry());
    }

    @SubscribeEvent
    public void registerItems(RegistryEvent.Register<Item> event) {
        // Pistols, Rifles and Snipers build their items only inside registerAll. Their static item
        // fields are therefore null until this event has run.
        MiscItems.registerAll(event.getRegistry());
        Projectiles.registerAll(event.getRegistry());
        Pistols.registerAll(event.getRegistry());
        Rifles.registerAll(event.getRegistry());
        Snipers.registerAll(event.getRegistry());
        SubmachineGuns.registerAll(event.getRegistry());
        // The block items reuse the block objects made when AVABlocks loaded, and they reuse those
        // blocks' registry names.
        AVABlocks.registerItems(event.getRegistry());
    }

    @SubscribeEvent
    public void registerEntities(RegistryEvent.Register<EntityType<?>> event) {
        // Entity types, tile entity types, containers and sounds each come in their own registry
        // event and go to their own class.
        AVAEntities.registerAll(event.getRegistry());
    }

    @SubscribeEvent
    public void registerTileEntities(RegistryEvent.Register<TileEntityType<?>> event) {
        AVARegistry.registerTileEntities(event.getRegistry());
    }

    @SubscribeEvent
    public void registerContainers(RegistryEvent.Register<ContainerType<?>> event) {
        AVARegistry.registerContainers(event.getRegistry());
    }

    @SubscribeEvent
    public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
        AVASounds.registerAll(event.getRegistry());
    }

    @SubscribeEvent
    public void setup(FMLCommonSetupEvent event) {
        // Each capability gets a storage object and a factory for default instances. Registration
        // must happen before any capability of these types is looked up.
        CapabilityManager.INSTANCE.register(IPlayerAction.class, new PlayerAction.PlayerActionStorage(), PlayerAction::new);
        CapabilityManager.INSTANCE.register(IWorldData.class, new WorldData.WorldDataStorage(), WorldData::new);
        // The channel is set up in common setup so that both sides have it before a screen sends a
        // CraftMessage.
        AVAPackets.registerAll();
    }

    @SubscribeEvent
    public void clientSetup(FMLClientSetupEvent event) {
        // Client-only wiring: key bindings, container screens and entity renderers.
        AVAClientEvent.registerKeys();
        AVARegistry.registerScreens();
        AVAEntityRenderer.registerAll();
    }

    @SubscribeEvent
    public void attachEntityCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only players get a PlayerAction under ava:player_action. Every other entity gets nothing
        // under this key.
        if (event.getObject() instanceof PlayerEntity)
            event.addCapability(new ResourceLocation("ava", "player_action"), new PlayerAction());
    }

    @SubscribeEvent
    public void attachWorldCapabilities(AttachCapabilitiesEvent<World> event) {
        // Every world gets its own WorldData under ava:world_data, with no filter on the world.
        event.addCapability(new ResourceLocation("ava", "world_data"), new WorldData());
    }

    @SubscribeEvent
    public void serverStarting(FMLServerStartingEvent event) {
        // Commands go to the dispatcher of each server as it starts.
        AVACommands.registerAll(event.getCommandDispatcher());
    }
}
