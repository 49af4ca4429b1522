// Stand-in for RxJava 1 internals that DispatchCallback (the request kind) uses under these minified names.
package rx.internal.operators

/** A scheduled worker. */
interface Worker {
    fun c(action: Runnable)
}

/** A subscribe-on subscriber: the thread it runs on (i), whether requests must be rescheduled (f) and its worker (g). */
class n_2(@JvmField val g: Worker) {
    @JvmField var i: Thread? = null
    @JvmField var f: Boolean = false
}

/** Forwards a request to a producer on the worker. */
class m_2(@JvmField val producer: Any?, @JvmField val n: Long) : Runnable {
    override fun run() {
        (producer as flow.DemandSource).request(n)
    }
}
