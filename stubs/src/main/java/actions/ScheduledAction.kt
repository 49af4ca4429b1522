// Stand-in for RxJava 1's ScheduledAction that io.realm.kotlin.internal.SharedCallbacks (call) creates; RxJava 1 is not served.
package actions

import rxcallbacks.Action
import scheduling.Scheduler

/** Runs [action] once when run. */
class ScheduledAction(val action: Action, val worker: Scheduler.Worker) : Runnable {
    override fun run() {
        action.call()
    }
}
