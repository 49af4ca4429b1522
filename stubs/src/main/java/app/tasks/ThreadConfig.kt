// Stand-in for Firebase concurrency internals (a thread factory's priority and StrictMode policy) that app.tasks.BackgroundTask (kind 0) calls; no served package has them under this name.
package app.tasks

import android.os.StrictMode

/** The priority and the StrictMode thread policy (none when null) that a new thread runs under. */
class ThreadConfig(@JvmField val priority: Int, @JvmField val threadPolicy: StrictMode.ThreadPolicy?)
