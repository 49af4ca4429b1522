// Stand-in for Realm Java's Rx observable-factory internals that SdkHelper (its realm-object flowable kinds) calls; no served package has them under this name.
package realmrx

/** Makes flowables of realm objects; [objectRefs] holds each thread's reference counter, [returnFrozen] whether frozen copies are emitted. */
class ObservableFactory(@JvmField val returnFrozen: Boolean) {
    @JvmField
    val objectRefs: ThreadLocal<RefCounter> = ThreadLocal.withInitial { RefCounter() }
}

/** Counts the live flowables per object. */
class RefCounter {
    private val counts = HashMap<Any, Int>()

    fun acquire(obj: Any) {
        counts[obj] = (counts[obj] ?: 0) + 1
    }

    fun release(obj: Any) {
        val n = (counts[obj] ?: return) - 1
        if (n <= 0) counts.remove(obj) else counts[obj] = n
    }
}

/** Forwards an object's changes from its realm listener to [emitter]; [kind] 0 for typed objects, 1 for dynamic ones. */
class ChangeForwarder(@JvmField val owner: Any?, @JvmField val emitter: Any?, @JvmField val kind: Int)
