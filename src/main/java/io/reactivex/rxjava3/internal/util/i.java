package io.reactivex.rxjava3.internal.util;

import java.util.HashMap;

import jv.r_2;

/**
 * Singleton enumeration implementing a supplier of non-concurrent Map instances.
 */
public enum i implements r_2 {
    INSTANCE;

    @Override
    public final Object get() {
        // A new unsynchronized map per call, never shared between callers.
        return new HashMap<>();
    }
}
