// Stand-in for Firebase heartbeat-storage internals that CallbackDispatcher (kind 11) calls; no served package has them under this name.
package ea

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The heartbeat store: days are kept as UTC dates, and a count of stored day sets under [c]. */
class h {
    /** The UTC date of [millis], as yyyy-MM-dd. */
    fun b(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.UK).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

    companion object {
        @JvmField
        val c: Preferences.Key<Long> = longPreferencesKey("fire-count")
    }
}
