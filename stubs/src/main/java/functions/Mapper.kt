// Stand-in for RxJava 1 function internals that DialFileWriter and rx.internal.util.SharedModeCallbacks implement; no served package has them under this name.
package functions

/** Maps one value to another. */
interface Mapper {
    fun call(o: Any?): Any?
}
