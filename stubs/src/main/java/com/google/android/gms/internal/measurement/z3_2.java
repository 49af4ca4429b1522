// Stand-in for a Firebase/measurement internal (minified z3: a key store and its file name) that DispatchRunnable (kind 25) calls, and that schema.QueueHolder (its annotation-visitor kind) writes into; no served package has it under this name.
package com.google.android.gms.internal.measurement;

public class z3_2 {
    /** The store written to. */
    public Object b;
    /** The name written under. */
    public Object d;
    /** The arguments an annotation visitor collects, by name (schema.QueueHolder's visitor kind puts into it). */
    public Object c;

    public z3_2(Object store, Object name) {
        this.b = store;
        this.d = name;
    }
}
