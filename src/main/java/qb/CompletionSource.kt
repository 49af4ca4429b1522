package qb

import com.google.android.gms.tasks.TaskCompletionSource

/** The Play services task completion source under the name MultiCallback gives it. */
typealias CompletionSource = TaskCompletionSource<Any?>
