// Stand-in for the RxJava 2 single-with-consumer internals that DeviceSyncHelper (kind 16, its error consumer) and DispatchCallback (its value consumer) read under this minified name.
package io.reactivex.internal.operators.single

import io.reactivex.functions.Consumer

/** A single with a consumer (c) run before downstream is told. */
class c_2<T>(@JvmField val c: Consumer<Any?>)
