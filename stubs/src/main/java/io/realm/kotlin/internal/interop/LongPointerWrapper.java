// Stand-in for realm-kotlin internals that KeyUtil (copyFromRealm, copyObject, createQuery) and SupportUtils (close, closed check, version id) call; no served package has them under this name.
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

    /** The pointer, under the name SupportUtils reads. */
    public long getPtr() {
        return ptr;
    }
}
