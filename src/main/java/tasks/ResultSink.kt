package tasks

import com.google.android.gms.tasks.TaskCompletionSource

/** The Play services task completion source, as the callers that set a result or an exception name it. */
typealias ResultSink = TaskCompletionSource<Any?>
