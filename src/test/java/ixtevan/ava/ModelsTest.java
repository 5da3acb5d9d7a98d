/*
 * The client side of guns and armour is tested inside a running game: baked gun models and their
 * per-stack variants, reload and fire visuals, third-person layers and arm poses, armour equipping
 * with its field of view, and the creative tab. The helpers fetch baked models by location or
 * through the item overrides of a stack, build gun stacks with given fire and run counters, and
 * filter ItemRenderer.RENDERED, a record of drawn items. Tests clear that record before calling
 * MC.render, so only the frame under test is inspected. Every test starts a new Play before it
 * touches MC.
 */
package ixtevan.ava;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.TransformationMatrix;
import net.minecraft.client.renderer.Vector3f;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms.TransformType;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;

import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.init.MiscItems;
import ixtevan.ava.items.init.Pistols;
import ixtevan.ava.items.init.Rifles;
import ixtevan.ava.items.init.Snipers;
import ixtevan.ava.items.init.SubmachineGuns;
import ixtevan.ava.misc.AVAClientEvent;
import ixtevan.ava.misc.AVAItemGroups;
import ixtevan.ava.misc.renderers.AVATPRenderer;
import ixtevan.ava.misc.renderers.models.Model;
import ixtevan.ava.misc.renderers.models.m4a1.M4a1SumireModel;
import ixtevan.ava.misc.renderers.models.mk18.Mk18Model;
import ixtevan.ava.misc.renderers.models.p226.P226Model;
import standin.Host;

/** Gun models, the third-person view, armour and the creative tab. */
class ModelsTest {
    private static final Minecraft MC = Minecraft.func_71410_x();
    /**
     * The fixed seed makes the quad lookups below give the same result on every run.
     */
    private static final Random RAND = new Random(0);

    private static List<Item> guns() {
        // The four gun lists are joined in this order, and a gun listed twice would be tested
        // twice.
        return Stream.of(Pistols.ITEM_PISTOLS, Rifles.ITEM_RIFLES, Snipers.ITEM_SNIPERS, SubmachineGuns.ITEM_SUBMACHINE_GUNS).flatMap(List::stream).collect(Collectors.toList());
    }

    private static IBakedModel baked(ModelResourceLocation location) {
        return MC.func_209506_al().func_174953_a(location);
    }

    /** The gun's stack with its fire and run counters set. */
    private static ItemStack gun(Item gun, int fire, int run) {
        ItemStack stack = new ItemStack(gun);
        CompoundNBT tag = ((AVAItemGun) gun).initTags(stack);
        tag.func_74768_a("fire", fire);
        // Both counters are written into the tag that initTags returns for the stack, and the
        // per-stack model is expected to read them.
        tag.func_74768_a("run", run);
        return stack;
    }

    private static IBakedModel perStack(ItemStack stack) {
        // Overrides are resolved with the client world and player, so the returned model can
        // depend on the stack's tag.
        return MC.func_175599_af().getItemModelWithOverrides(stack, MC.field_71441_e, MC.field_71439_g);
    }

    private static List<ItemRenderer.Rendered> drawn(TransformType type) {
        // RENDERED keeps growing over every render until it is cleared, so callers clear it before
        // the frame they check.
        return ItemRenderer.RENDERED.stream().filter(r -> r.type == type).collect(Collectors.toList());
    }

    @Test
    void everyGunBakesIntoItsWrapperWithPerStackModels() {
        new Play(0);
        for (Item gun : guns()) {
            IBakedModel model = baked(new ModelResourceLocation(gun.getRegistryName(), "inventory"));
            // m4a1_sumire: M4a1SumireModel
            assertEquals(gun.getRegistryName().getPath().replace("_", "") + "model", model.getClass().getSimpleName().toLowerCase());
            // The per-stack model's class must be nested inside the class of the baked model.
            assertSame(model.getClass(), perStack(new ItemStack(gun)).getClass().getEnclosingClass(), gun.getRegistryName().toString());
        }
        // The P226's flash is drawn only while its fire counter runs.
        assertEquals(perStack(new ItemStack(Pistols.P226)).func_200117_a(null, null, RAND).size() + 1,
                perStack(gun(Pistols.P226, 1, 0)).func_200117_a(null, null, RAND).size());
    }

    @Test
    void aReloadTickMovesTheMagazineAndPosesTheGunInFirstPerson() {
        new Play(0);
        ClientPlayerEntity player = MC.field_71439_g;
        for (Map.Entry<Item, ModelResourceLocation> magazine : Map.of(Rifles.MK18, Mk18Model.ModifiedMk18Model.MAGAZINE, Rifles.M4A1_SUMIRE,
                M4a1SumireModel.ModifiedM4a1SumireModel.MAGAZINE).entrySet()) {
            Item gun = magazine.getKey();
            ItemStack stack = new ItemStack(gun);
            player.func_184611_a(Hand.MAIN_HAND, stack);
            // A magazine of the gun's own type in the inventory lets the reload start.
            player.field_71071_by.func_70441_a(new ItemStack(((AVAItemGun) gun).getMagazineType()));
            AVAClientEvent.RELOAD.func_225593_a_(true);
            for (int i = 0; i < 5; i++) MC.runTick();
            AVAClientEvent.RELOAD.func_225593_a_(false);
            // Holding the reload key for five client ticks must leave the reload counter at
            // exactly 5, one per tick.
            assertEquals(5, stack.func_77978_p().func_74762_e("reload"));
            ItemRenderer.RENDERED.clear();
            MC.render(1);
            ItemRenderer.Rendered hand = drawn(TransformType.FIRST_PERSON_RIGHT_HAND).get(0);

            // Reload tick 5 of the MK18's animation: the magazine is 2/16 down, the pose is RELOAD_1.
            BakedQuad rest = baked(magazine.getValue()).func_200117_a(null, null, RAND).get(0);
            // The drawn quad is found by matching its func_187508_a value with the one of the
            // magazine quad at rest.
            BakedQuad moved = hand.quads.stream().filter(q -> q.func_187508_a() == rest.func_187508_a()).findFirst().get();
            int[] down = rest.func_178209_a().clone();
            // Indices 1, 9, 17 and 25 are read as the y of four vertices of eight ints each, and
            // lowering each one by 0.125, which is 2/16, gives the expected moved quad.
            for (int i = 1; i < 32; i += 8) down[i] = Float.floatToRawIntBits(Float.intBitsToFloat(down[i]) - 0.125F);
            assertArrayEquals(down, moved.func_178209_a());
            MatrixStack pose = new MatrixStack();
            pose.func_227861_a_(0.56F, -0.52F, -0.72F);
            // The expected matrix is built as the first-person hand offset, then a translation in
            // sixteenths, a 26 degree rotation about Vector3f.field_229179_b_ and a scale of 1, 1,
            // 0.65, and finally a move of -0.5 on every axis.
            new TransformationMatrix(new Vector3f(-5 / 16F, 6 / 16F, 4 / 16F), Vector3f.field_229179_b_.func_229187_a_(26), new Vector3f(1, 1, 0.65F), null).push(pose);
            pose.func_227861_a_(-0.5, -0.5, -0.5);
            // All 16 entries are compared, row i / 4 and column i % 4, within 1e-5.
            for (int i = 0; i < 16; i++) assertEquals(pose.func_227866_c_().func_227870_a_().get(i / 4, i % 4), hand.matrix.get(i / 4, i % 4), 1e-5);
        }
    }

    @Test
    void partModelsAndFireSpritesAreRegistered() throws ReflectiveOperationException {
        new Play(0);
        for (Item gun : guns()) {
            // The per-stack model's class is walked up through its superclasses until Object, so
            // parts declared in base classes are checked too.
            for (Class<?> c = perStack(new ItemStack(gun)).getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Only static fields of type ModelResourceLocation count as part models.
                    if (field.getType() != ModelResourceLocation.class || !Modifier.isStatic(field.getModifiers())) continue;
                    ModelResourceLocation part = (ModelResourceLocation) field.get(null);
                    assertTrue(ModelLoader.getSpecialModels().contains(part), part.toString());
                    // Each part must be registered as a special model and must bake to something
                    // other than the missing model.
                    assertNotSame(MC.func_209506_al().getMissingModel(), baked(part), part.toString());
                }
            }
        }
        // A fire texture counts as stitched into the block atlas when looking it up returns a
        // sprite that carries the same name.
        for (ResourceLocation fire : List.of(P226Model.ModifiedP226Model.FIRE_TEXTURE_0, P226Model.ModifiedP226Model.FIRE_TEXTURE_2, P226Model.ModifiedP226Model.FIRE_TEXTURE_3))
            assertEquals(fire, MC.func_228015_a_(AtlasTexture.field_110575_b).apply(fire).func_195668_m());
        // A flash quad's fire sprite is kept or becomes fire2, never fire3: the sprite's own name decides.
        Method swap = Class.forName(Model.class.getName() + "$ModifiedGunModel").getDeclaredMethod("getFireSprite", TextureAtlasSprite.class);
        swap.setAccessible(true);
        Function<ResourceLocation, TextureAtlasSprite> sprites = MC.func_228015_a_(AtlasTexture.field_110575_b);
        IBakedModel flash = perStack(gun(Pistols.P226, 1, 0));
        Set<Object> seen = new HashSet<>();
        // The fire0 sprite is passed 64 times, and the results must include both fire0 and fire2
        // and nothing else.
        for (int i = 0; i < 64; i++) seen.add(swap.invoke(flash, sprites.apply(P226Model.ModifiedP226Model.FIRE_TEXTURE_0)));
        assertEquals(Set.of(sprites.apply(P226Model.ModifiedP226Model.FIRE_TEXTURE_0), sprites.apply(P226Model.ModifiedP226Model.FIRE_TEXTURE_2)), seen);
    }

    @SuppressWarnings("unchecked")
    @Test
    void anotherPlayerWithAGunGetsTheGunLayersAndPosedArms() throws ReflectiveOperationException {
        Play play = new Play(0);
        // A second player is logged in on the server, and its client-side copy is fetched by its
        // id.
        PlayerEntity other = (PlayerEntity) MC.field_71441_e.func_73045_a(Host.login(play.server, "Other", 0).func_145782_y());
        other.func_184611_a(Hand.MAIN_HAND, new ItemStack(Pistols.P226));
        other.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(MiscItems.EU_STANDARD_KEVLAR));
        // The cast through Object lets the generic renderer be used as a PlayerRenderer.
        PlayerRenderer renderer = (PlayerRenderer) (Object) MC.func_175598_ae().getRenderer(other);
        // The renderer's layer list is read by reflection, so its order can be checked after a
        // frame.
        Field field = LivingRenderer.class.getDeclaredField("field_177097_h");
        field.setAccessible(true);
        List<Object> layers = (List<Object>) field.get(renderer);
        ItemRenderer.RENDERED.clear();
        MC.render(1);
        assertInstanceOf(AVATPRenderer.AVAArmourLayer.class, layers.get(0));
        assertInstanceOf(AVATPRenderer.AVAHeldItemLayer.class, layers.get(1));
        Object[] swapped = layers.toArray();
        MC.render(1);
        // A second frame must leave the layer list exactly as the first left it, so the layers are
        // rearranged only once.
        assertArrayEquals(swapped, layers.toArray());
        assertInstanceOf(P226Model.ModifiedP226Model.class, drawn(TransformType.THIRD_PERSON_RIGHT_HAND).get(0).model);

        // The P226's held animation 2: the arms straight ahead, the kevlar's sleeves likewise.
        PlayerModel<AbstractClientPlayerEntity> model = renderer.func_217764_d();
        // The P226's pose puts -90 on field_178723_h of the player model and 200 on field_178724_i
        // of the kevlar's chest model.
        assertEquals(-90.0F, model.field_178723_h.field_78795_f);
        assertEquals(200.0F, ((AVATPRenderer.AVAArmourLayer) layers.get(0)).func_215337_a(EquipmentSlotType.CHEST).field_178724_i.field_78795_f);

        // A rifle's run animation 1 while sprinting: the arms bob with the run counter's phase.
        other.func_70031_b(true);
        for (int run : new int[]{2, 5}) {
            other.func_184611_a(Hand.MAIN_HAND, gun(Rifles.M4A1, 0, run));
            MC.render(1);
            // The run counter sets the bob: a run of 2 gives -90.5 and a run of 5 gives -90.75.
            assertEquals(run == 2 ? -90.5F : -90.75F, model.field_178724_i.field_78795_f);
        }
    }

    @Test
    void armourFitsItsSlotsAndAFullSetNarrowsTheViewSneakingOnTheGround() {
        Play play = new Play(0);
        ClientPlayerEntity player = MC.field_71439_g;
        Map<String, EquipmentSlotType> slots = Map.of("helmet", EquipmentSlotType.HEAD, "kevlar", EquipmentSlotType.CHEST,
                "trousers", EquipmentSlotType.LEGS, "boots", EquipmentSlotType.FEET);
        List<PlayerEntity> sides = List.of(player, play.player);
        for (String set : List.of("eu", "nrf")) {
            // All armour slots on both sides are emptied first, so each set is checked on its own.
            for (PlayerEntity p : sides) for (EquipmentSlotType slot : slots.values()) p.func_184201_a(slot, ItemStack.field_190927_a);
            for (Item piece : MiscItems.ITEM_MISCS) {
                String name = piece.getRegistryName().getPath();
                if (!name.startsWith(set + "_standard_")) continue;
                for (PlayerEntity p : sides) p.func_184611_a(Hand.MAIN_HAND, new ItemStack(piece));
                // The key is held for one tick, then released for a second tick, and after that
                // the piece must sit in its slot on both the client and the server.
                MC.field_71474_y.field_74313_G.func_225593_a_(true);
                MC.runTick();
                MC.field_71474_y.field_74313_G.func_225593_a_(false);
                MC.runTick();
                // The slot comes from the text after the last underscore: eu_standard_kevlar gives
                // kevlar, which is CHEST.
                EquipmentSlotType slot = slots.get(name.substring(name.lastIndexOf('_') + 1));
                for (PlayerEntity p : sides) assertSame(piece, p.func_184582_a(slot).func_77973_b(), name);
            }
            assertEquals(70.0, fov(player, true, false));
            // Only a full set, on the ground and sneaking, narrows the view, to 70 × 0.625 =
            // 43.75.
            assertEquals(70.0 * 0.625, fov(player, true, true));
            assertEquals(70.0, fov(player, false, true));
        }
        // Three pieces are no full set.
        player.func_184201_a(EquipmentSlotType.HEAD, ItemStack.field_190927_a);
        assertEquals(70.0, fov(player, true, true));
    }

    private static double fov(PlayerEntity player, boolean onGround, boolean sneaking) {
        // The flags are set directly and one frame is rendered, so renderFov shows their effect at
        // once.
        player.field_70122_E = onGround;
        player.setSneaking(sneaking);
        MC.render(1);
        return MC.renderFov;
    }

    @Test
    void theCreativeTabListsEveryGunEmpty() {
        new Play(0);
        NonNullList<ItemStack> items = NonNullList.create();
        AVAItemGroups.MAIN.fill(items);
        for (Item gun : guns()) {
            List<ItemStack> listed = items.stream().filter(s -> s.func_77973_b() == gun).collect(Collectors.toList());
            // Each gun must be listed exactly once, with its damage equal to its maximum ammo and
            // its ammo tag at 0.
            assertEquals(1, listed.size());
            assertEquals(((AVAItemGun) gun).getMaxAmmo(), listed.get(0).func_77952_i());
            assertEquals(0, ((AVAItemGun) gun).initTags(listed.get(0)).func_74762_e("ammo"));
        }
    }
}
