package schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** RxJava's scheduler for blocking work (files, network, database). */
object IoScheduler {
    @JvmField
    val io: Scheduler = Schedulers.io()

    @JvmField
    val IO: Scheduler = io

    @JvmField
    val scheduler: Scheduler = io

    @JvmField
    val instance: Scheduler = io
}

typealias BackgroundSchedulers = IoScheduler

/** The Android main thread as an RxJava scheduler. */
object MainScheduler {
    @JvmStatic
    fun get(): Scheduler = mainthread.MainScheduler.get()

    @JvmStatic
    fun mainThread(): Scheduler = mainthread.MainScheduler.mainThread()
}
