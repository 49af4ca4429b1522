package tasks

import com.google.android.gms.tasks.OnCompleteListener as GmsOnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

/*
 * The Play services task types under the names the decompiled callers use. Callers that name the
 * task without a type argument get Task<Any?>, the form most of them expect.
 */

/** A Play services task, as the callers that read isSuccessful and result see it. */
typealias InstallationTask = Task<Any?>

/** A Play services task, as the completion listeners receive it. */
typealias TaskResult = Task<Any?>

/** Told once a task finishes, whatever its outcome. */
typealias CompleteListener = GmsOnCompleteListener<Any?>

/** Told once a task finishes; the type argument is not used, since the task's result is read as Any?. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias OnCompleteListener<T> = GmsOnCompleteListener<Any?>

/** Told once a task finishes, whatever its outcome. */
typealias TaskCompleteListener = GmsOnCompleteListener<Any?>

/** Told the result of a task that succeeded. */
interface SuccessListener<T> : OnSuccessListener<T>

/** Told the exception of a task that failed. */
typealias FailureListener = OnFailureListener

/** Told the exception of a task that failed. */
typealias TaskFailureListener = OnFailureListener

/** Goes on from the result of one task to the next step. */
fun interface TaskContinuation<T, R> {
    fun continueWith(value: T): R
}

/** Told when a SwitchButton is turned on or off. */
typealias CheckedChangeListener = com.suke.widget.SwitchButton.OnCheckedChangeListener
