/*
 * Cancels one of two resources, chosen by kind: kind 0 disposes ref as a DisposableHandle, and any
 * other kind disconnects the HttpURLConnection held inside ref.
 */
package app.ota

import disposable.DisposableHandle
import io.reactivex.rxjava3.functions.Cancellable
import java.net.HttpURLConnection
import kotlin.jvm.internal.Ref
import logging.Logger

class CancelDisposable(val ref: Any, val kind: Int) : Cancellable {

    override fun cancel() {
        when (kind) {
            0 -> {
                val disposable = ref as DisposableHandle
                disposable.dispose()
            }
            else -> {
                // The connection is read from the ref only when cancel runs, so whichever
                // connection was stored last is the one disconnected; exceptions from disconnect
                // are caught and not rethrown.
                val connectionRef = ref as Ref.ObjectRef<*>
                try {
                    (connectionRef.element as HttpURLConnection).disconnect()
                } catch (e: Exception) {
                    Logger.tree.error()
                }
            }
        }
    }
}
