// Stand-in for Forge's event bus implementation (see stubs/README.md): calls @SubscribeEvent methods by the
// event's class and, for generic events, by the generic type argument of the method's parameter.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus implements IEventBus {
    private record Listener(Object owner, Method method, Class<?> eventType, Type generic, boolean receiveCanceled) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method method : cls.getDeclaredMethods()) {
            SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
            // A @SubscribeEvent method that does not take exactly one parameter is skipped
            // silently here, whereas Forge throws IllegalArgumentException. Because this uses
            // getDeclaredMethods, private handlers are called but inherited ones are not, unlike
            // Forge's scan of public methods.
            if (sub == null || Modifier.isStatic(method.getModifiers()) != statics || method.getParameterCount() != 1) continue;
            method.setAccessible(true);
            Type param = method.getGenericParameterTypes()[0];
            Type generic = param instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
            if (generic instanceof ParameterizedType p) generic = p.getRawType();
            listeners.add(new Listener(statics ? null : target, method, method.getParameterTypes()[0], generic, sub.receiveCanceled()));
        }
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (!l.eventType.isInstance(event)) continue;
            if (event instanceof GenericEvent<?> g && l.generic instanceof Class<?> && !l.generic.equals(g.getGenericType())) continue;
            if (event.isCanceled() && !l.receiveCanceled) continue;
            try {
                l.method.invoke(l.owner, event);
            } catch (java.lang.reflect.InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException r) throw r;
                if (e.getCause() instanceof Error err) throw err;
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
