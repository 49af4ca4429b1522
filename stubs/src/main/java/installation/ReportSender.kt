// Stand-in for Crashlytics report-sending internals that io.realm.kotlin.internal.SharedCallbacks (l) and app.tasks.BackgroundTask (kind 15) call; no served package has them under this name.
package installation

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.Executors

open class ReportSender {
    /** A serial worker: each task is chained onto [tail] under [lock]. */
    class Worker {
        @JvmField val lock = Any()
        @JvmField var tail: Task<Any?> = Tasks.forResult(null)
        @JvmField val executor: Executor = Executors.newSingleThreadExecutor()
    }

    class BackgroundWorkers {
        @JvmField val worker = Worker()
    }

    @JvmField val backgroundWorkers = BackgroundWorkers()

    /** This build has no crash-report backend. */
    open fun send(report: String, urgent: Boolean) {
        throw UnsupportedOperationException("Crashlytics internals are not part of this build")
    }
}
