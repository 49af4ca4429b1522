package app.store

import app.database.RealmDatabase
import com.dradanor.db.model.GoogleDirveSynModel

/** The Google Drive backup settings (auto sync, interval) as stored, or the defaults when none are stored yet. */
object GoogleDriveSynStore {
    @JvmStatic
    fun getSynModel(): GoogleDirveSynModel =
        RealmDatabase.db.query(GoogleDirveSynModel::class, "TRUEPREDICATE").first().find() ?: GoogleDirveSynModel()
}
