// Stand-in for the Crashlytics continuation that io.realm.kotlin.internal.SharedCallbacks (l) chains onto its worker; no served package has it under this name.
package continuations

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable

/** Runs [callable] once the previous task is done, whatever its outcome, and continues with the task it returns. */
class CallableContinuation(val callable: Callable<Task<Any?>>, val kind: Int) : Continuation<Any?, Task<Any?>> {
    override fun then(previous: Task<Any?>): Task<Any?> = callable.call()
}
