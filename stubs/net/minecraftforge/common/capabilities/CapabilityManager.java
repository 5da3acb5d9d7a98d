// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityManager (see stubs/README.md):
// register fills the @CapabilityInject fields of the classes the loader scanned.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public enum CapabilityManager {
    INSTANCE;

    private final Map<String, Capability<?>> providers = new HashMap<>();
    private final List<Field> injections = new ArrayList<>();

    /** Stand-in for the loader's scan data: the classes whose @CapabilityInject fields are filled. */
    public void injectCapabilities(Collection<Class<?>> classes) {
        // Collects only fields, so annotated static methods are never called here, unlike Forge,
        // which also calls each such method with the newly registered capability.
        for (Class<?> cls : classes)
            for (Field field : cls.getDeclaredFields())
                if (field.isAnnotationPresent(CapabilityInject.class)) injections.add(field);
    }

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        String name = type.getName().intern();
        if (providers.containsKey(name)) throw new IllegalArgumentException("Cannot register a capability implementation multiple times : " + name);
        Capability<T> cap = new Capability<>(name, storage, factory);
        providers.put(name, cap);
        for (Field field : injections) {
            if (field.getAnnotation(CapabilityInject.class).value() != type) continue;
            try {
                field.setAccessible(true);
                field.set(null, cap);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
