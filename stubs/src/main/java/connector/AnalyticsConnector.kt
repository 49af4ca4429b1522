// Stand-in for Firebase's analytics connector that io.realm.kotlin.internal.SharedCallbacks (onAnalyticsEvent) calls; no served package has it under this name.
package connector

import android.os.Bundle

interface AnalyticsConnector {
    fun logEvent(origin: String, name: String, params: Bundle?)
}
