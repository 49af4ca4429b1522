// Stand-in for RxJava 3 internals (a deferred observable source and its factory, under these minified names) that Dispatcher implements; no served package has it under this name.
package io.reactivex.rxjava3.internal.operators.observable

/** Makes the source to subscribe to. */
interface d5_2<T> {
    fun call(): g5_2<T>
}

/** An observable source. */
interface g5_2<T>

/** The source of kind [kind]. */
class m5_2(@JvmField val kind: Int) : g5_2<Any?>
