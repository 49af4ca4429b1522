// Stand-in for realm-kotlin's native references that TaskRunnable (kind 17) frees; no served package has them under this name.
package g1

/** A reference to a native object queued for freeing. */
open class b(referent: Any?, queue: java.lang.ref.ReferenceQueue<Any?>?) : java.lang.ref.PhantomReference<Any?>(referent, queue)
