// Stand-in for Forge's net.minecraftforge.client.event.ModelRegistryEvent (see stubs/README.md).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ModelRegistryEvent extends Event {
}
