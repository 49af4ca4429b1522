// Stand-in for androidx.browser internals (its service connection pool) that app.dispatch.CallbackRunnable (kind 4) calls; androidx.browser is not served.
package androidx.browser.trusted

import android.net.Uri

/** Connections to trusted web activity services, by origin. */
class TrustedWebActivityServiceConnectionPool {
    @JvmField val connections: MutableMap<Uri, Any?> = HashMap()

    companion object {
        /** Drops the connection held for [origin]. */
        @JvmStatic
        fun a(pool: TrustedWebActivityServiceConnectionPool, origin: Uri) {
            pool.connections.remove(origin)
        }
    }
}
