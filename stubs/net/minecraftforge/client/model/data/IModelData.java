// Stand-in for Forge's net.minecraftforge.client.model.data.IModelData (see stubs/README.md): the type only.
package net.minecraftforge.client.model.data;

public interface IModelData {
}
