// Stand-in for Minecraft's net.minecraft.client.renderer.ItemRenderer (see stubs/README.md): only what the mod and
// the stand-in call. Rendering an item finds its inventory model, applies the model's overrides and its
// handlePerspective (Forge's camera transforms), and records the result (stand-in: RENDERED, Rendered): the final
// model, its quads and the matrix they are drawn with. Names to check against the real game: getItemModelWithOverrides,
// renderItem (both), the glint buffer is left out.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelManager;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.world.World;

public class ItemRenderer {
    /** Every rendered item, oldest first; a test clears it. */
    public static final List<Rendered> RENDERED = new ArrayList<>();
    private final ModelManager modelManager;

    public ItemRenderer(ModelManager modelManager) {
        this.modelManager = modelManager;
    }

    /** getBuffer */
    public static IVertexBuilder func_229113_a_(IRenderTypeBuffer buffers, RenderType type, boolean isItem, boolean glint) {
        // isItem and glint are ignored, so only the buffer for this type comes back; when glint is
        // true, the game joins this buffer with the item or entity glint buffer.
        return buffers.getBuffer(type);
    }

    public IBakedModel getItemModelWithOverrides(ItemStack stack, @Nullable World world, @Nullable LivingEntity entity) {
        IBakedModel model = modelManager.func_174953_a(new ModelResourceLocation(stack.func_77973_b().getRegistryName(), "inventory"));
        ItemOverrideList overrides = model.func_188617_f();
        IBakedModel result = overrides == null ? null : overrides.func_209581_a(model, stack, world, entity);
        // A null result falls back to the unmodified model here, while the game returns the
        // missing model in that case.
        return result == null ? model : result;
    }

    public void renderItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType type, boolean leftHand, MatrixStack matrixStack,
                           IRenderTypeBuffer buffers, @Nullable World world, int light, int overlay) {
        if (!stack.func_190926_b())
            renderItem(stack, type, leftHand, matrixStack, buffers, light, overlay, getItemModelWithOverrides(stack, world, entity));
    }

    public void renderItem(ItemStack stack, ItemCameraTransforms.TransformType type, boolean leftHand, MatrixStack matrixStack, IRenderTypeBuffer buffers,
                           int light, int overlay, IBakedModel model) {
        // buffers, light and overlay are never used, since nothing is drawn; the game writes the
        // quads into buffers with that light and overlay.
        if (stack.func_190926_b()) return;
        matrixStack.func_227860_a_();
        MatrixStack perspective = new MatrixStack();
        model = model.handlePerspective(type, perspective);
        Matrix4f transform = perspective.func_227866_c_().func_227870_a_();
        if (leftHand) {
            Matrix4f flipped = Matrix4f.makeScale(-1, 1, 1);
            flipped.mul(transform);
            flipped.mul(Matrix4f.makeScale(-1, 1, 1));
            transform = flipped;
        }
        matrixStack.func_227866_c_().func_227870_a_().mul(transform);
        matrixStack.func_227861_a_(-0.5D, -0.5D, -0.5D);
        List<BakedQuad> quads = new ArrayList<>();
        for (Direction side : Direction.values()) quads.addAll(model.func_200117_a(null, side, new Random(42L)));
        quads.addAll(model.func_200117_a(null, null, new Random(42L)));
        RENDERED.add(new Rendered(stack, type, model, quads, matrixStack.func_227866_c_().func_227870_a_().copy()));
        matrixStack.func_227865_b_();
    }

    /** renderItemIntoGUI: a 16x16 icon with its top left corner at (x, y). */
    public void func_175042_a(ItemStack stack, int x, int y) {
        MatrixStack matrixStack = new MatrixStack();
        // z is fixed at 100 here; the game's renderItemIntoGUI adds the renderer's zLevel to it.
        matrixStack.func_227861_a_(x + 8, y + 8, 100.0D);
        matrixStack.func_227862_a_(16.0F, -16.0F, 16.0F);
        renderItem(stack, ItemCameraTransforms.TransformType.GUI, false, matrixStack, null, 15728880, OverlayTexture.field_229196_a_,
                getItemModelWithOverrides(stack, null, null));
    }

    public static final class Rendered {
        public final ItemStack stack;
        public final ItemCameraTransforms.TransformType type;
        public final IBakedModel model;
        public final List<BakedQuad> quads;
        public final Matrix4f matrix;

        Rendered(ItemStack stack, ItemCameraTransforms.TransformType type, IBakedModel model, List<BakedQuad> quads, Matrix4f matrix) {
            this.stack = stack;
            this.type = type;
            this.model = model;
            this.quads = quads;
            this.matrix = matrix;
        }
    }
}
