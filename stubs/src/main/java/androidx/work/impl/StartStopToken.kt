// Stand-in for WorkManager 2.9 internals (a start/stop token) that app.dispatch.CallbackRunnable (kind 11) passes; the served work-runtime 2.7.1 has no class under this name.
package androidx.work.impl

/** Names the run of one work item. */
class StartStopToken(@JvmField val workSpecId: String)
