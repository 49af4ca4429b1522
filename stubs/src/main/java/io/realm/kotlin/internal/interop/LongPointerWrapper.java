// Stand-in for realm-kotlin internals that KeyUtil (copyFromRealm, copyObject, createQuery) calls; no served package has them under this name.
package io.realm.kotlin.internal.interop;

/** A native pointer held as a long. */
public class LongPointerWrapper<T> {
    private final long ptr;

    public LongPointerWrapper(long ptr) {
        this.ptr = ptr;
    }

    public long getPtr$cinterop_release() {
        return ptr;
    }
}
