// Stand-in for RxJava 1 operator internals that CompositeHandler (its request kind) calls under this minified name; RxJava 1 is not served.
package rx.internal.operators

import java.util.concurrent.atomic.AtomicLong

/** A producer: [j] counts the items requested, [h] emits what it can. */
open class k_2 {
    @JvmField
    val j = AtomicLong()

    open fun h() {
        throw UnsupportedOperationException("RxJava 1 operator internals are not part of this build")
    }
}
