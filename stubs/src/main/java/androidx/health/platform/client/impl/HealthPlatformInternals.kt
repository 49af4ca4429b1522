// Stand-in for Health Connect client internals that schema.MultiCallbackAdapter (its health-service kinds) calls; no served package has them, and Health Connect is a host service that is unavailable here.
package androidx.health.platform.client.impl

import androidx.health.platform.client.service.IHealthDataService
import com.google.common.util.concurrent.SettableFuture

/** The client that talks to the Health Connect service. */
class ServiceBackedHealthDataClient {
    companion object {
        /** Runs one request on [service]; there is no Health Connect service in this build. */
        @JvmStatic
        fun g(client: ServiceBackedHealthDataClient, service: IHealthDataService, resultFuture: SettableFuture<Any>): Unit =
            throw UnsupportedOperationException("Health Connect is not available in this build")
    }
}
