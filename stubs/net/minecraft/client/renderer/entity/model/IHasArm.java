// Stand-in for Minecraft's net.minecraft.client.renderer.entity.model.IHasArm (see stubs/README.md).
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.HandSide;

public interface IHasArm {
    /** translateHand */
    void func_225599_a_(HandSide side, MatrixStack matrixStack);
}
