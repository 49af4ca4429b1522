// Stand-in for RxJava 1 internals (a producer and a subscriber) that app.support3.SharedResource (kind 5) uses; no served package has them under this name.
package b40

/** Produces values once [b] requests a positive amount. */
fun interface e {
    fun b(n: Long)
}

/** Whether a subscriber has unsubscribed. */
class SubscriptionState {
    @JvmField var b: Boolean = false
}

/** A subscriber: takes values, then completion or an error; [a] tells whether it has unsubscribed. */
abstract class h {
    @JvmField val a: SubscriptionState = SubscriptionState()

    abstract fun onNext(value: Any?)

    abstract fun onCompleted()

    abstract fun onError(e: Throwable)
}
