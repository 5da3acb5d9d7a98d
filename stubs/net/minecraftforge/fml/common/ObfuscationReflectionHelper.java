// Stand-in for Forge's net.minecraftforge.fml.common.ObfuscationReflectionHelper (see stubs/README.md): the stand-in
// runs with SRG names, so a field is found under the name given.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
    public static Field findField(Class<?> clazz, String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            // Forge throws its own UnableToFindFieldException here, where this stub throws a plain
            // RuntimeException.
            throw new RuntimeException("Unable to locate field " + fieldName + " in " + clazz.getName(), e);
        }
    }
}
