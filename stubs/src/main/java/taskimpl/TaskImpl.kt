// Stand-in for Play services task internals that SharedUtils (awaitTaskResult) and TaggedHandler (kind of the completion relay) call; no served package has them under this name.
package taskimpl

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import android.app.Activity
import java.util.concurrent.Executor

/** A task completed once by setResult, setException or setCanceled; listeners run when it completes. */
open class TaskImpl : Task<Any?>() {
    @JvmField val lock = Any()
    @JvmField var complete = false
    @JvmField var canceled = false
    private var value: Any? = null
    private var failure: Exception? = null
    private val listeners = ArrayList<Pair<Executor, OnCompleteListener<Any?>>>()

    fun setResult(result: Any?) = finish { value = result }
    fun setException(e: Exception?) = finish { failure = e ?: IllegalStateException("Task failed without an exception") }
    fun setCanceled() = finish { canceled = true }

    /** Adds a listener run on the calling thread of completion. */
    fun addListener(listener: OnCompleteListener<Any?>): Task<Any?> = addOnCompleteListener(Executor { it.run() }, listener)

    private fun finish(set: () -> Unit) {
        val toRun = synchronized(lock) {
            check(!complete) { "Task is already complete" }
            set(); complete = true
            ArrayList(listeners).also { listeners.clear() }
        }
        toRun.forEach { (executor, l) -> executor.execute { l.onComplete(this) } }
    }

    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<Any?>): Task<Any?> {
        val now = synchronized(lock) { if (complete) true else { listeners.add(executor to listener); false } }
        if (now) executor.execute { listener.onComplete(this) }
        return this
    }

    /**
     * Runs the listener on the thread that completes the task, or at once on the caller's thread
     * if the task is already complete. Play services instead calls listeners added without an
     * executor on the main thread. The failure overload below does the same.
     */
    override fun addOnSuccessListener(listener: OnSuccessListener<in Any?>): Task<Any?> =
        addOnSuccessListener(Executor { it.run() }, listener)

    /**
     * The activity is ignored, so the listener stays registered after the activity stops. Play
     * services removes activity-scoped listeners in onStop. The failure overload below does the
     * same.
     */
    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in Any?>): Task<Any?> =
        addOnSuccessListener(listener)

    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in Any?>): Task<Any?> =
        addOnCompleteListener(executor, OnCompleteListener { if (it.isSuccessful) listener.onSuccess(it.result) })

    override fun addOnFailureListener(listener: OnFailureListener): Task<Any?> =
        addOnFailureListener(Executor { it.run() }, listener)

    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): Task<Any?> =
        addOnFailureListener(listener)

    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<Any?> =
        addOnCompleteListener(executor, OnCompleteListener { t -> t.exception?.let { listener.onFailure(it) } })

    override fun getException(): Exception? = synchronized(lock) { failure }

    override fun getResult(): Any? = synchronized(lock) {
        check(complete) { "Task is not yet complete" }
        if (canceled) throw com.google.android.gms.tasks.RuntimeExecutionException(java.util.concurrent.CancellationException("Task is already canceled"))
        failure?.let { throw com.google.android.gms.tasks.RuntimeExecutionException(it) }
        value
    }

    override fun <X : Throwable> getResult(type: Class<X>): Any? {
        synchronized(lock) { failure?.let { if (type.isInstance(it)) throw type.cast(it)!! } }
        return getResult()
    }

    override fun isCanceled(): Boolean = synchronized(lock) { canceled }
    override fun isComplete(): Boolean = synchronized(lock) { complete }
    override fun isSuccessful(): Boolean = synchronized(lock) { complete && !canceled && failure == null }
}

/** The same task, under the name the completion relay casts to. */
typealias TaskState = TaskImpl
