// Stand-in for Crashlytics' analytics event receiver that io.realm.kotlin.internal.SharedCallbacks implements; no served package has it under this name.
package crashevents

import android.os.Bundle

interface AnalyticsEventReceiver {
    fun onAnalyticsEvent(bundle: Bundle?)
}
