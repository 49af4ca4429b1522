package rxschedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The schedulers of a BLE scan, [schedulers.IoScheduler]. */
typealias IoScheduler = schedulers.IoScheduler

/** RxJava's shared schedulers. */
object DefaultSchedulers {
    /** The computation scheduler, which timers run on. */
    @JvmField
    val SHARED: Scheduler = Schedulers.computation()
}
