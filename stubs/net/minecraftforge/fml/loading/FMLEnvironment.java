// Stand-in for Forge's net.minecraftforge.fml.loading.FMLEnvironment (see stubs/README.md): the host runs a client.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Forge sets this at launch to the side that is running, but here it never changes.
     */
    public static final Dist dist = Dist.CLIENT;
}
