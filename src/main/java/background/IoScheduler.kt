package background

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** RxJava's scheduler for blocking I/O work. */
object IoScheduler {
    @JvmStatic
    val io: Scheduler
        get() = Schedulers.io()

    @JvmStatic
    val scheduler: Scheduler
        get() = Schedulers.io()
}
