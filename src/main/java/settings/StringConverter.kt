package settings

import app.database.RealmDatabase
import com.dradanor.db.model.GoogleDirveSynModel
import io.realm.kotlin.ext.query

/** The Google Drive sync settings as the sync screen reads them. */
class DriveSyncPreferences(model: GoogleDirveSynModel?) {
    /** Index of the sync interval: 0, 1, 2 for every 3, 7, 30 days. */
    val syncFrequency: Int = model?.synInterval ?: 0
    val accountEmail: String? = model?.email
    val isAutoSync: Boolean = model?.isAutoSyn ?: false

    /** When the data was last synced, in milliseconds (the model keeps seconds); 0 when never. */
    val lastSyncTime: Long = (model?.syncTime ?: 0L) * 1000
}

/** Reads the Drive sync settings stored in the database. */
class StringConverter(val kind: Int) {
    companion object {
        /** The stored settings, or the defaults when none are stored. */
        @JvmStatic
        fun getPreferences(): DriveSyncPreferences =
            DriveSyncPreferences(RealmDatabase.db.query<GoogleDirveSynModel>("TRUEPREDICATE").first().find())
    }
}
