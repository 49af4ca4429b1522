// Stand-in for Google sign-in's account storage internals that DeviceSyncHelper (kind 0) uses; no served package has them under this name.
package app.device.sync

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.locks.ReentrantLock

/** The stored sign-in entries in private preferences; no account is ever signed in here. */
class PreferenceStore private constructor(context: Context) {
    @JvmField val lock = ReentrantLock()
    @JvmField val preferences: SharedPreferences =
        context.getSharedPreferences("signin_store", Context.MODE_PRIVATE)

    /** The saved default account, null when none was saved. */
    fun loadSavedEntry(): Any? = preferences.getString("account", null)

    /** The saved sign-in options, null when none were saved. */
    fun loadSecondaryEntry(): Any? = preferences.getString("options", null)

    companion object {
        @Volatile private var instance: PreferenceStore? = null

        @JvmStatic
        fun getInstance(context: Context): PreferenceStore =
            instance ?: synchronized(this) { instance ?: PreferenceStore(context.applicationContext).also { instance = it } }
    }
}
