/*
 * Maps each of the eight primitive types to its array class, so the resolver can key a primitive
 * generic-array target by a concrete array class.
 */
package app.typemap;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 基本类型到其数组类型的映射。
 */
public final class PrimitiveArrayMap extends ConcurrentHashMap<Class<?>, Class<?>> {
    public final ClassHierarchyResolver owner;

    public PrimitiveArrayMap(ClassHierarchyResolver owner) {
        this.owner = owner;
        put(byte.class, byte[].class);
        put(short.class, short[].class);
        put(int.class, int[].class);
        put(long.class, long[].class);
        put(float.class, float[].class);
        put(double.class, double[].class);
        put(char.class, char[].class);
        put(boolean.class, boolean[].class);
    }
}
