// Stand-in for Firebase Performance internals that DispatchRunnable (kind 20) calls; no served package has them under this name.
package perfprefs

import android.content.SharedPreferences

/** The performance SDK's preference cache: the preferences file once it has been opened. */
class PerfPreferenceCache {
    @JvmField var sharedPreferences: SharedPreferences? = null
}
