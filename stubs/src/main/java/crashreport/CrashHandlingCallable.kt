// Stand-in for Crashlytics crash-handling internals that io.realm.kotlin.internal.SharedCallbacks (l) calls; no served package has them under this name.
package crashreport

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import installation.ReportSender
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/** Handles one uncaught exception; this build writes no crash report. */
class CrashHandlingCallable(
    val sender: ReportSender,
    val timeMs: Long,
    val ex: Throwable,
    val thread: Thread,
    val holder: Any?
) : Callable<Task<Any?>> {
    override fun call(): Task<Any?> =
        throw UnsupportedOperationException("Crashlytics internals are not part of this build")
}

object TaskAwaiter {
    /** Waits up to 4 s for the task (a TimeoutException past that) and returns its result. */
    @JvmStatic
    fun <T> await(task: Task<T>): T = Tasks.await(task, 4, TimeUnit.SECONDS)
}
