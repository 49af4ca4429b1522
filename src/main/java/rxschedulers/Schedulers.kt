package rxschedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The schedulers of a BLE scan: it runs on the io threads and its results come to the main thread. */
object IoScheduler {
    @JvmStatic
    val subscribeScheduler: Scheduler
        get() = Schedulers.io()

    @JvmStatic
    val observeScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()
}

/** RxJava's shared schedulers. */
object DefaultSchedulers {
    /** The computation scheduler, which timers run on. */
    @JvmField
    val SHARED: Scheduler = Schedulers.computation()
}
