package prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * One string setting kept in a DataStore: DbWriteAction (kind 20) puts the new value under
 * [valueKey] in the preferences being edited and hands it to [writeValue], which keeps it as the
 * store's current value.
 */
class PrefsStore {
    var value: String? = null
        private set

    fun writeValue(prefs: MutablePreferences, value: String) {
        prefs[valueKey] = value
        this.value = value
    }

    companion object {
        val valueKey = stringPreferencesKey("value")
    }
}
