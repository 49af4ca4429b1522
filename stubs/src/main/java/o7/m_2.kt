// Stand-in for Play services tasks internals (a queued completion listener) that app.support3.SharedResource (kind 4) drains; no served package has them under this name.
package o7

import com.google.android.gms.tasks.Task

/** A listener waiting for a task to complete. */
fun interface m_2 {
    fun a(task: Task<*>?)
}
