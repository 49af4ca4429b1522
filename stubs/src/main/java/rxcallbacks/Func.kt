// Stand-in for RxJava 1 callback interfaces (rx.functions) that io.realm.kotlin.internal.SharedCallbacks uses; RxJava 1 is not served.
package rxcallbacks

interface Action {
    fun call()
}

interface Func<T, R> {
    fun call(t: T): R
}
