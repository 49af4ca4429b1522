package ioscheduling

/** RxJava's I/O scheduler, [schedulers.IoScheduler]. */
typealias IoScheduler = schedulers.IoScheduler
