package heartbeat

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * The heart-beat dates kept in preferences: one string set of dates per user agent, the date
 * last stored and how many dates are kept. The write itself is DayBlockingTask's kind 8; this
 * holds the keys and finds or removes a date in whichever set holds it.
 */
class HeartBeatStore {

    companion object {
        @JvmField
        val LAST_STORED_DATE_KEY: Preferences.Key<String> = stringPreferencesKey("last_stored_date")

        @JvmField
        val HEART_BEAT_COUNT_KEY: Preferences.Key<Long> = longPreferencesKey("heart_beat_count")
    }

    /** The key of the user agent set that holds the date, or null when none does. */
    fun findKeyForDate(preferences: MutablePreferences, date: String): Preferences.Key<Set<String>>? {
        for ((key, value) in preferences.asMap()) {
            if (value is Set<*> && value.contains(date)) {
                return stringSetPreferencesKey(key.name)
            }
        }
        return null
    }

    /** Takes the date out of the set that holds it; a set left empty is dropped. */
    fun removeDate(preferences: MutablePreferences, date: String) {
        val key = findKeyForDate(preferences, date) ?: return
        val remaining = HashSet(preferences[key] ?: emptySet())
        remaining.remove(date)
        if (remaining.isEmpty()) preferences.remove(key) else preferences[key] = remaining
    }
}
