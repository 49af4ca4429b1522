package androidschedulers

/** The Android main thread as an RxJava scheduler, [mainthread.MainScheduler]. */
typealias MainScheduler = mainthread.MainScheduler
