// Stand-in for Google datatransport internals (a transport context and the runtime's uploader) that app.tasks.BackgroundTask (kind 24) and schema.QueueHolder (sendEvent) call; no served package has them under this name.
package d5

/** Which backend an upload goes to, and at what priority. */
class j_2(@JvmField val backendName: String, @JvmField val priority: a5.d) {
    /** The same context at another priority. */
    fun a(priority: a5.d): j_2 = j_2(backendName, priority)
}

/** The transport runtime; this build has no backend to upload to. */
class t_2 {
    @JvmField val d_3 = Uploader()

    /** The event clock (a), the uptime clock (b) and the scheduler (c) (schema.QueueHolder's sendEvent reads them). */
    @JvmField val a = Clock { System.currentTimeMillis() }
    @JvmField val b = Clock { android.os.SystemClock.elapsedRealtime() }
    @JvmField val c: Any = i5.a_2()

    class Uploader {
        fun a(context: j_2, attemptNumber: Int) {
            throw UnsupportedOperationException("Google datatransport internals are not part of this build")
        }
    }

    companion object {
        private val instance = t_2()

        @JvmStatic
        fun a(): t_2 = instance
    }
}
