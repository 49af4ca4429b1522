package prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

object PreferenceKeys {
    /** When the dial list was last requested from the server, in milliseconds. */
    @JvmField
    val timeKey: Preferences.Key<Long> = longPreferencesKey("dial_request_time")
}
