// Stand-in for Forge's net.minecraftforge.fml.LogicalSide (see stubs/README.md).
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER
}
