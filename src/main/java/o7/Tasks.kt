package o7

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task

/*
 * The Play services task types under the names the decompiled callers give them in this package.
 */
typealias InstallationTask<T> = Task<T>
typealias PendingTask = Task<Any?>
typealias TaskContinuation<T, R> = SuccessContinuation<T, R>
typealias TaskSuccessListener<T> = OnSuccessListener<T>
typealias TaskCompleteListener = OnCompleteListener<Any?>
typealias TaskFailureListener = OnFailureListener
typealias TaskCallback = OnCompleteListener<Any?>
