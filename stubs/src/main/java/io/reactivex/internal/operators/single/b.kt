// Stand-in for the RxJava 2 onErrorReturn single that TaskHolder (the single-error kind) reads under this minified name.
package io.reactivex.internal.operators.single

/** A single with a fallback value (c). */
class b(@JvmField val c: Any?)
