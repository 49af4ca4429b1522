// Stand-in for RxJava 1 internals (error delivery) that app.support3.SharedResource (kind 5) calls; no served package has them under this name.
package x2

object g {
    /** Hands the error raised while delivering [value] to the subscriber. */
    @JvmStatic
    fun l(e: Throwable, subscriber: b40.h, value: Any?) {
        subscriber.onError(e)
    }
}
