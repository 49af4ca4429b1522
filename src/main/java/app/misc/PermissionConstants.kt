package app.misc

import app.database.RealmDatabase
import com.dradanor.orunningplus.utils.SharedPrefsUtils

/**
 * The camera screen's EventBus key, and the wiping of the user's data when the account is
 * withdrawn or logged out.
 */
object PermissionConstants {

    /** Key of the events that start, shoot and end the watch-controlled camera. */
    const val CAMERA_EVENT = "CAMERA_EVENT"

    @JvmStatic
    fun getInstance(): PermissionConstants = this

    /** Deletes everything stored for the user: the app's preferences and every database record. */
    fun clearUserData() {
        SharedPrefsUtils.preferences.edit().clear().commit()
        RealmDatabase.db.writeBlocking { deleteAll() }
    }
}
