// Stand-in for Forge's net.minecraftforge.fml.ModLoadingContext (see stubs/README.md): the id of the mod being loaded.
package net.minecraftforge.fml;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private String activeNamespace = "minecraft";

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public String getActiveNamespace() {
        return activeNamespace;
    }

    /** Stand-in: set by the host's loader while it loads a mod. */
    public void setActiveNamespace(String namespace) {
        activeNamespace = namespace;
    }
}
