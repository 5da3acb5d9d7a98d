// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent (see stubs/README.md).
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
