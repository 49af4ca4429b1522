// Stand-in for an RxJava 1 scheduler (rx.Scheduler) that io.realm.kotlin.internal.SharedCallbacks (call) uses; RxJava 1 is not served.
package scheduling

abstract class Scheduler {
    abstract fun createWorker(): Worker

    /** Runs scheduled actions; what is added stays with the worker until it is unsubscribed. */
    abstract class Worker {
        val subscriptions = ArrayList<Any>()

        @Synchronized
        open fun add(subscription: Any) {
            subscriptions.add(subscription)
        }

        abstract fun schedule(action: Runnable)
    }
}
