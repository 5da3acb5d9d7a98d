// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.IAttribute (see stubs/README): only what the mod calls.
package net.minecraft.entity.ai.attributes;

/**
 * Only the name here; the game's interface also has a default and clamping.
 */
public interface IAttribute {
    String func_111108_a();
}
