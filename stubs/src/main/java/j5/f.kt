// Stand-in for Google datatransport internals (the runtime's uploader) that TaskRunnable (kind 3) runs; no served package has them under this name.
package j5

import android.content.Context

/**
 * The uploader: [a] its context, [c] its event store, [f] its synchronization guard (a k5.i) and
 * [d_3] its work scheduler. This build has no backend to upload to.
 */
class f(@JvmField val a: Context, @JvmField val c: Any?, @JvmField val f: Any, @JvmField val d_3: WorkScheduler) {
    /** Uploads the events of [request]; there is no backend here. */
    fun a(request: d5.j_2, attempt: Int) {
        throw UnsupportedOperationException("Google datatransport internals are not part of this build")
    }

    /** Schedules the upload of a transport context for a later attempt. */
    class WorkScheduler {
        fun a(request: d5.j_2, attempt: Int, force: Boolean) {
            throw UnsupportedOperationException("Google datatransport internals are not part of this build")
        }
    }
}
