// Stand-in for Minecraft's net.minecraft.client.Minecraft (see stubs/README.md): only what the mod and the host call.
// The host drives it: loadModels (mod loading), loadWorld and the player field (joining), runTick (one client tick),
// render (one frame). Names to check against the real game: displayGuiScreen, loadWorld (func_71403_a),
// runTick, processKeyBinds, rightClickMouse. Stand-in members: loadModels, render, skyColour, fogColour, renderFov.
package net.minecraft.client;

import java.util.function.Consumer;
import java.util.function.Function;

import javax.annotation.Nullable;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.FirstPersonRenderer;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.Quaternion;
import net.minecraft.client.renderer.Vector3f;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ModelManager;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;

public class Minecraft {
    private static final int FULL_LIGHT = 15728880;
    private static Minecraft instance;
    /** player: the local player, null until a world is joined */
    public ClientPlayerEntity field_71439_g;
    /** world */
    public ClientWorld field_71441_e;
    /** currentScreen */
    public Screen field_71462_r;
    /** objectMouseOver: what the cursor points at, null for nothing; the host sets it (the client world has no blocks). */
    @Nullable
    public RayTraceResult field_71476_x;
    /** gameSettings */
    public final GameSettings field_71474_y = new GameSettings();
    /** fontRenderer */
    public final FontRenderer field_71466_p = new FontRenderer();
    /** Stand-in: the world's fog colour before FogColors, and the outcome of the last frame. */
    public final float[] skyColour = {0.5F, 0.7F, 1.0F};
    public final float[] fogColour = new float[3];
    public double renderFov;
    private final MainWindow window = new MainWindow(427, 240);
    private final TextureManager textureManager = new TextureManager();
    private final ModelManager modelManager = new ModelManager();
    private final ItemRenderer itemRenderer = new ItemRenderer(modelManager);
    private final EntityRendererManager renderManager = new EntityRendererManager();
    private final FirstPersonRenderer firstPersonRenderer = new FirstPersonRenderer(this);
    private final AbstractGui ingameGui = new AbstractGui() {
    };

    /** getInstance */
    public static synchronized Minecraft func_71410_x() {
        // Created on first call here. In the game the constructor sets the instance at start-up,
        // and this getter only returns it.
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    /** getTextureManager */
    public TextureManager func_110434_K() {
        return textureManager;
    }

    /** getRenderManager */
    public EntityRendererManager func_175598_ae() {
        return renderManager;
    }

    /** getItemRenderer */
    public ItemRenderer func_175599_af() {
        return itemRenderer;
    }

    /** getFirstPersonRenderer */
    public FirstPersonRenderer func_175597_ag() {
        return firstPersonRenderer;
    }

    /** getModelManager */
    public ModelManager func_209506_al() {
        return modelManager;
    }

    /** isGameFocused: the stand-in's window always has the focus. */
    public boolean func_195544_aj() {
        return true;
    }

    /** getAtlasSpriteGetter */
    public Function<ResourceLocation, TextureAtlasSprite> func_228015_a_(ResourceLocation atlas) {
        return modelManager.getAtlasTexture(atlas)::getSprite;
    }

    public void displayGuiScreen(@Nullable Screen screen) {
        // No GuiOpenEvent is posted here, so listeners cannot cancel or swap the screen as they
        // can under Forge. A null screen also stays null, where the game opens the main menu when
        // there is no world.
        if (field_71462_r != null) field_71462_r.removed();
        field_71462_r = screen;
        if (screen != null) screen.init(this, window.func_198107_o(), window.func_198087_p());
    }

    /** Joins a world (null leaves it, and the player with it). The host sets the player and adds it to the world. */
    public void loadWorld(@Nullable ClientWorld world) {
        field_71441_e = world;
        if (world == null) {
            field_71439_g = null;
            field_71476_x = null;
            displayGuiScreen(null);
        }
    }

    /** Stand-in for the resource reload at start: model registration, texture stitching, baking (see ModelManager). */
    public void loadModels(Consumer<Event> modBus) {
        modelManager.load(modBus);
    }

    /** One client tick: ClientTickEvent START, the screen's tick (else the keys), the world's ticks, ClientTickEvent END. */
    public void runTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (field_71462_r != null) field_71462_r.tick();
        else if (field_71439_g != null) processKeyBinds();
        if (field_71441_e != null) field_71441_e.tickEntities();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Of the game's keys the stand-in handles use: each press is a right click (holding it does not repeat here). */
    private void processKeyBinds() {
        while (field_71474_y.field_74313_G.func_151468_f()) rightClickMouse();
    }

    /**
     * rightClickMouse: for each hand, a block pointed at is used on the server (done unless it passes); else the first
     * hand whose item succeeds, used on the server first, then here.
     */
    private void rightClickMouse() {
        for (Hand hand : Hand.values()) {
            ItemStack stack = field_71439_g.func_184586_b(hand);
            // The block is used only on the server here, while the game's player controller also
            // activates it on the client first. Entity targets are ignored, and nothing swings the
            // arm on success.
            if (field_71476_x != null && field_71476_x.func_216346_c() == RayTraceResult.Type.BLOCK
                    && NetworkManager.getLocal().getPlayer().field_71135_a.processTryUseItemOnBlock(hand, (BlockRayTraceResult) field_71476_x) != ActionResultType.PASS) return;
            if (stack.func_190926_b()) continue;
            NetworkManager.getLocal().getPlayer().field_71135_a.processTryUseItem(hand);
            ActionResult<ItemStack> result = stack.useItemRightClick(field_71441_e, field_71439_g, hand);
            if (result.getResult() != stack) field_71439_g.func_184611_a(hand, result.getResult());
            if (result.getType() == ActionResultType.SUCCESS) return;
        }
    }

    /**
     * One frame, as the game renders it: field of view (FOVUpdateEvent, FOVModifier), fog colours (FogColors), the
     * world's entities seen from the local player's eyes, the hands (RenderHandEvent) in first person, the overlay
     * (RenderGameOverlayEvent for ALL, CROSSHAIRS and CHAT), then the current screen. Entity matrices are in world axes
     * relative to the camera (no view rotation).
     */
    public void render(float partialTicks) {
        ClientPlayerEntity player = field_71439_g;
        if (field_71441_e != null && player != null) {
            // The player's FOV factor applies at once here. The game eases toward it, halving the
            // gap each tick, and clamps it between 0.1 and 1.5.
            EntityViewRenderEvent.FOVModifier fov = new EntityViewRenderEvent.FOVModifier(partialTicks, field_71474_y.fov * player.func_175156_o());
            MinecraftForge.EVENT_BUS.post(fov);
            renderFov = fov.getFOV();
            EntityViewRenderEvent.FogColors fog = new EntityViewRenderEvent.FogColors(partialTicks, skyColour[0], skyColour[1], skyColour[2]);
            MinecraftForge.EVENT_BUS.post(fog);
            fogColour[0] = fog.getRed();
            fogColour[1] = fog.getGreen();
            fogColour[2] = fog.getBlue();
            renderWorld(player, partialTicks);
            renderGameOverlay(partialTicks);
        }
        if (field_71462_r != null) field_71462_r.render(0, 0, partialTicks);
    }

    private void renderWorld(ClientPlayerEntity player, float partialTicks) {
        Quaternion camera = new Quaternion(0, 0, 0, 1);
        camera.multiply(Vector3f.field_229181_d_.func_229187_a_(-player.field_70177_z));
        camera.multiply(Vector3f.field_229179_b_.func_229187_a_(player.field_70125_A));
        renderManager.setCameraOrientation(camera);
        IRenderTypeBuffer.Impl buffers = IRenderTypeBuffer.getImpl(new BufferBuilder());
        MatrixStack matrixStack = new MatrixStack();
        boolean firstPerson = field_71474_y.field_74320_O == 0;
        for (Entity entity : field_71441_e.getAllEntities()) {
            if (entity == player && firstPerson) continue;
            // Positions and yaw are the current ones here, where the game interpolates each from
            // the last tick's values by partialTicks.
            renderManager.renderEntityStatic(entity, entity.func_226277_ct_() - player.func_226277_ct_(), entity.func_226278_cu_() - player.func_226280_cw_(),
                    entity.func_226281_cx_() - player.func_226281_cx_(), entity.field_70177_z, partialTicks, matrixStack, buffers, FULL_LIGHT);
        }
        buffers.finish();
        if (firstPerson) firstPersonRenderer.renderItemInFirstPerson(partialTicks, new MatrixStack(), buffers, player, FULL_LIGHT);
        buffers.finish();
    }

    private void renderGameOverlay(float partialTicks) {
        RenderGameOverlayEvent parent = new RenderGameOverlayEvent(partialTicks, window);
        if (MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(parent, ElementType.ALL))) return;
        if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(parent, ElementType.CROSSHAIRS))) {
            if (field_71474_y.field_74320_O == 0) {
                textureManager.func_110577_a(AbstractGui.GUI_ICONS_LOCATION);
                ingameGui.blit((window.func_198107_o() - 15) / 2, (window.func_198087_p() - 15) / 2, 0, 0, 15, 15);
            }
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(parent, ElementType.CROSSHAIRS));
        }
        // The game posts the RenderGameOverlayEvent.Chat subclass here, whose listeners may move
        // the chat, and draws the chat lines before Post. This code posts a plain Pre and draws
        // nothing.
        if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(parent, ElementType.CHAT)))
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(parent, ElementType.CHAT));
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(parent, ElementType.ALL));
    }
}
