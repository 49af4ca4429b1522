// Stand-in for realm-kotlin's native object references that TaskRunnable (kind 22) frees; no served package has them under this name.
package io.realm.kotlin.internal.interop.gc

/** A reference to a native object; a() frees it. */
class NativeObjectReference(referent: Any?, queue: java.lang.ref.ReferenceQueue<Any?>?) :
    java.lang.ref.PhantomReference<Any?>(referent, queue) {
    fun a() {
        clear()
    }
}
