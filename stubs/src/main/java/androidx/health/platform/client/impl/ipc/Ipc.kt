// Stand-in for Health Connect client IPC internals that schema.MultiCallbackAdapter (its health-service kinds) uses; no served package has them, and Health Connect is a host service that is unavailable here.
package androidx.health.platform.client.impl.ipc

import com.google.common.util.concurrent.SettableFuture

/** An operation run against the bound service [S], completing [resultFuture]. */
interface RemoteFutureOperation<S, R> {
    fun execute(service: S, resultFuture: SettableFuture<R>)
}

/** A client of a remote service. */
class Client {
    companion object {
        /** The service's answer to a version request: there is no service, so no version is known. */
        @JvmStatic
        fun c(client: Client, version: Int): Any? =
            throw UnsupportedOperationException("Health Connect is not available in this build")
    }
}
