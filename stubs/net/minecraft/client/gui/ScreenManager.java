// Stand-in for Minecraft's net.minecraft.client.gui.ScreenManager (see stubs/README.md): the screen factories by
// container type. Names to check against the real game: getScreenFactory, openScreen, IScreenFactory.createScreen.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;

public class ScreenManager {
    private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

    /** registerFactory */
    public static <M extends Container, U extends Screen & IHasContainer<M>> void func_216911_a(ContainerType<? extends M> type, IScreenFactory<M, U> factory) {
        if (FACTORIES.put(type, factory) != null) throw new IllegalStateException("Duplicate registration for " + type.getRegistryName());
    }

    @SuppressWarnings("unchecked")
    public static <T extends Container> Optional<IScreenFactory<T, ?>> getScreenFactory(ContainerType<T> type, Minecraft mc, int windowId, ITextComponent title) {
        // The arguments after the type are ignored, and a missing factory gives empty silently,
        // where the game logs a warning.
        return Optional.ofNullable((IScreenFactory<T, ?>) FACTORIES.get(type));
    }

    /** Makes the client's container of the type, its screen, and shows it; a type with no screen does nothing. */
    public static <T extends Container> void openScreen(ContainerType<T> type, Minecraft mc, int windowId, ITextComponent title) {
        getScreenFactory(type, mc, windowId, title).ifPresent(factory -> factory.createScreen(title, type, mc, windowId));
    }

    public interface IScreenFactory<T extends Container, U extends Screen & IHasContainer<T>> {
        U create(T container, PlayerInventory inventory, ITextComponent title);

        default void createScreen(ITextComponent title, ContainerType<T> type, Minecraft mc, int windowId) {
            U screen = create(type.create(windowId, mc.field_71439_g.field_71071_by), mc.field_71439_g.field_71071_by, title);
            mc.field_71439_g.field_71070_bA = screen.getContainer();
            mc.displayGuiScreen(screen);
        }
    }
}
