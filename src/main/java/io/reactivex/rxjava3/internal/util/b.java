package io.reactivex.rxjava3.internal.util;

import java.util.ArrayList;

import jv.o_2;
import jv.r_2;

/**
 * Singleton that, both as function and as supplier, creates a new ArrayList on every call.
 */
public enum b implements r_2, o_2 {
    INSTANCE;

    /**
     * Ignores its argument; every call returns a fresh list, so no two callers ever share one.
     */
    @Override
    public final Object apply(Object o) {
        return new ArrayList<>();
    }

    @Override
    public final Object get() {
        return new ArrayList<>();
    }
}
