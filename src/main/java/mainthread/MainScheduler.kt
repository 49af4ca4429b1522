/*
 * Hands out the Android main thread as an RxJava scheduler through two methods that return the
 * same thing, and under two more type names.
 */
package mainthread

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** The Android main thread as an RxJava scheduler. */
object MainScheduler {
    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * Gives the same result as mainThread(), for callers that use this name.
     */
    @JvmStatic
    fun get(): Scheduler = AndroidSchedulers.mainThread()
}

/**
 * Both aliases name the same MainScheduler object.
 */
typealias MainSchedulers = MainScheduler
typealias MainThreadSchedulers = MainScheduler
