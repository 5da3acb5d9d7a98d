// Stand-in for Minecraft's net.minecraft.client.MainWindow (see stubs/README.md): a fixed-size window (427x240 scaled).
package net.minecraft.client;

public final class MainWindow {
    private final int scaledWidth, scaledHeight;

    public MainWindow(int scaledWidth, int scaledHeight) {
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
    }

    /** getScaledWidth */
    public int func_198107_o() {
        return scaledWidth;
    }

    /** getScaledHeight */
    public int func_198087_p() {
        return scaledHeight;
    }
}
