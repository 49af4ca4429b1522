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

    /** A BLE scan runs on the io threads and its results come to the main thread. */
    @JvmStatic
    val subscribeScheduler: Scheduler
        get() = io

    @JvmStatic
    val observeScheduler: Scheduler
        get() = mainthread.MainScheduler.mainThread()
}

typealias BackgroundSchedulers = IoScheduler
