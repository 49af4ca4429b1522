// Stand-in for Google datatransport internals (a transport context and the runtime's uploader) that app.tasks.BackgroundTask (kind 24) calls; no served package has them under this name.
package d5

/** Which backend an upload goes to, and at what priority. */
class j_2(@JvmField val backendName: String, @JvmField val priority: a5.d) {
    /** The same context at another priority. */
    fun a(priority: a5.d): j_2 = j_2(backendName, priority)
}

/** The transport runtime; this build has no backend to upload to. */
class t_2 {
    @JvmField val d_3 = Uploader()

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
