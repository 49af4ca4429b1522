package taskutils

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object TaskUtils {
    /** A task already completed with [result]. */
    @JvmStatic
    fun <T> forResult(result: T): Task<T> = Tasks.forResult(result)
}

object TaskCombiner {
    /** A task that completes once all [tasks] have completed. */
    @JvmStatic
    fun whenAll(vararg tasks: Task<*>): Task<Void> = Tasks.whenAll(*tasks)
}
