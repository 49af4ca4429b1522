// Stand-in for Firebase datatransport's registrar (Google's event transport, a cloud service, not served) whose factories GpsMultiListener (kinds 19, 20 and the rest) calls: there is no transport in this build.
package com.google.firebase.datatransport

import com.google.crypto.tink.internal.t_2

object TransportRegistrar {
    @JvmStatic
    fun a(container: t_2): Any = unavailable()

    @JvmStatic
    fun b(container: t_2): Any = unavailable()

    @JvmStatic
    fun c(container: t_2): Any = unavailable()

    private fun unavailable(): Nothing =
        throw UnsupportedOperationException("Firebase datatransport is not part of this build")
}
