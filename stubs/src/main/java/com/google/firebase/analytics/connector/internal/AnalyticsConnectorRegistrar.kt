// Stand-in for Firebase Analytics' connector registrar (Firebase is a host service this build does not have) that Dispatcher calls.
package com.google.firebase.analytics.connector.internal

object AnalyticsConnectorRegistrar {
    /** Makes the analytics connector from [container]; Firebase Analytics is unavailable here. */
    @JvmStatic
    fun zza(container: Any?): Any? =
        throw UnsupportedOperationException("Firebase Analytics is not available in this build")
}
