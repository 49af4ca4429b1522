// Stand-in for the RxJava 1 backpressure producer that CompositeHandler (its request kind) implements; RxJava 1 is not served.
package producers

/** Asked for [n] more items. */
interface RequestProducer {
    fun request(n: Long)
}
