// Stand-in for Forge's net.minecraftforge.client.model.data.EmptyModelData (see stubs/README.md): only what the mod calls.
package net.minecraftforge.client.model.data;

public enum EmptyModelData implements IModelData {
    INSTANCE
}
