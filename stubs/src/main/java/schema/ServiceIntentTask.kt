// Stand-in for Firebase Messaging internals (a service intent bound for processing) that SwitchRunnable (action 1) calls; no served package has them under this name.
package schema

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

/** An intent handed to a service, and the source of the task that finishes when it has been processed. */
class ServiceIntentTask(@JvmField val intent: Intent, @JvmField val target: TaskCompletionSource<Void?>)
