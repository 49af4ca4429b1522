package scheduler

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object SchedulerHolder {
    /** The scheduler timers and delays run on (RxJava's computation scheduler). */
    @JvmField
    val defaultScheduler: Scheduler = Schedulers.computation()
}
