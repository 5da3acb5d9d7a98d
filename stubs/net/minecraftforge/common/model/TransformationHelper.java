// Stand-in for Forge's net.minecraftforge.common.model.TransformationHelper (see stubs/README.md): only what the mod calls.
package net.minecraftforge.common.model;

import net.minecraft.client.renderer.Quaternion;
import net.minecraft.client.renderer.Vector3f;

public final class TransformationHelper {
    public static Quaternion quatFromXYZ(Vector3f xyz, boolean degrees) {
        return new Quaternion(xyz.func_195899_a(), xyz.func_195900_b(), xyz.func_195902_c(), degrees);
    }
}
