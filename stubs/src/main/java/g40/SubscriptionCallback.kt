// Stand-in for a subscription callback that MultiCallback (onSubscription) implements; no served package has it under this name.
package g40

fun interface SubscriptionCallback {
    fun onSubscription(subscription: io.reactivex.internal.operators.flowable.i)
}
