// Stand-in for realm-kotlin's native-reference cleaner that TaskRunnable (kind 17) runs; no served package has it under this name.
package schema

import java.lang.ref.ReferenceQueue

/** Frees native objects as their references are queued (d_3). */
class c0_2 {
    @JvmField val d_3: ReferenceQueue<Any?> = ReferenceQueue()
    @JvmField var freed: Int = 0

    /** Frees one queued reference. */
    fun O(reference: g1.b) {
        reference.clear()
        freed++
    }
}
