// Stand-in for Google datatransport internals (the scheduler's upload task, merged under this minified name) that schema.QueueHolder (sendEvent) runs; no served package has it under this name.
package androidx.work.impl

/** Uploads [event] for [context]; this build has no transport backend, so [listener] is told the upload failed. */
class c_2(
    @JvmField val scheduler: i5.a_2,
    @JvmField val context: d5.j_2,
    @JvmField val listener: a5.g,
    @JvmField val event: d5.h,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        listener.a(UnsupportedOperationException("Google datatransport has no backend in this build"))
    }
}
