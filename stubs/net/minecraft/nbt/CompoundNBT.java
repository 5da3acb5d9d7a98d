// Stand-in for Minecraft's net.minecraft.nbt.CompoundNBT (see stubs/README): only what the mod calls.
// Numbers, strings and int arrays are held in one private tag class instead of the game's IntNBT, FloatNBT, ...
// As in the game, a getter returns 0 / false / "" / an empty array / an empty compound when the key is absent or
// holds another kind of tag, and numbers read across types (a boolean is a byte).
// Names to check against the real game: putLong, getLong, putDouble, getDouble, putByte, getByte, keySet, isEmpty.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nullable;

public class CompoundNBT implements INBT {
    /**
     * Keys keep insertion order here, whereas the game's compound uses a HashMap, so its keySet
     * order need not follow insertion.
     */
    private final Map<String, INBT> tagMap = new LinkedHashMap<>();

    @Nullable
    public INBT func_218657_a(String key, INBT value) {
        return tagMap.put(key, value);
    }

    public void putByte(String key, byte value) {
        tagMap.put(key, new Value(value));
    }

    public void func_74768_a(String key, int value) {
        tagMap.put(key, new Value(value));
    }

    public void putLong(String key, long value) {
        tagMap.put(key, new Value(value));
    }

    public void func_74776_a(String key, float value) {
        tagMap.put(key, new Value(value));
    }

    public void putDouble(String key, double value) {
        tagMap.put(key, new Value(value));
    }

    public void func_74778_a(String key, String value) {
        tagMap.put(key, new Value(Objects.requireNonNull(value)));
    }

    public void func_74783_a(String key, int[] value) {
        tagMap.put(key, new Value(value));
    }

    public void func_74757_a(String key, boolean value) {
        putByte(key, (byte) (value ? 1 : 0));
    }

    public boolean func_74764_b(String key) {
        return tagMap.containsKey(key);
    }

    public Set<String> keySet() {
        return tagMap.keySet();
    }

    public boolean isEmpty() {
        return tagMap.isEmpty();
    }

    private Number number(String key) {
        INBT tag = tagMap.get(key);
        return tag instanceof Value && ((Value) tag).value instanceof Number ? (Number) ((Value) tag).value : 0;
    }

    public byte getByte(String key) {
        return number(key).byteValue();
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public long getLong(String key) {
        return number(key).longValue();
    }

    public float func_74760_g(String key) {
        return number(key).floatValue();
    }

    public double getDouble(String key) {
        return number(key).doubleValue();
    }

    public boolean func_74767_n(String key) {
        return getByte(key) != 0;
    }

    public String func_74779_i(String key) {
        INBT tag = tagMap.get(key);
        return tag instanceof Value && ((Value) tag).value instanceof String ? (String) ((Value) tag).value : "";
    }

    public int[] func_74759_k(String key) {
        INBT tag = tagMap.get(key);
        return tag instanceof Value && ((Value) tag).value instanceof int[] ? (int[]) ((Value) tag).value : new int[0];
    }

    public CompoundNBT func_74775_l(String key) {
        INBT tag = tagMap.get(key);
        return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
    }

    @Override
    public CompoundNBT copy() {
        CompoundNBT copy = new CompoundNBT();
        tagMap.forEach((k, v) -> copy.tagMap.put(k, v.copy()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundNBT && tagMap.equals(((CompoundNBT) o).tagMap);
    }

    @Override
    public int hashCode() {
        return tagMap.hashCode();
    }

    @Override
    public String toString() {
        // This prints Java map form, key=value without type suffixes, not the game's SNBT text
        // such as {Damage:0}.
        return tagMap.toString();
    }

    // One number, string or int array.
    private static final class Value implements INBT {
        private final Object value;

        private Value(Object value) {
            this.value = value;
        }

        @Override
        public INBT copy() {
            return value instanceof int[] ? new Value(((int[]) value).clone()) : this;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Value && Objects.deepEquals(value, ((Value) o).value);
        }

        @Override
        public int hashCode() {
            return value instanceof int[] ? Arrays.hashCode((int[]) value) : value.hashCode();
        }

        @Override
        public String toString() {
            return value instanceof int[] ? Arrays.toString((int[]) value) : String.valueOf(value);
        }
    }
}
