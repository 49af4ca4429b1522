package com.dradanor.orunningplus.function.googleDrive

import com.dradanor.db.model.GoogleDirveSynModel
import io.realm.kotlin.MutableRealm

/**
 * Stores the auto-sync switch in the Drive sync settings row, the one GoogleDriveSynStore reads; the row is made
 * when there is none yet. index 0 is the only kind the settings screen writes.
 */
class AutoSynUpdate(private val enabled: Boolean, private val index: Int) : (MutableRealm) -> Any? {
    override fun invoke(realm: MutableRealm): Any? {
        val model = realm.query(GoogleDirveSynModel::class, "TRUEPREDICATE").first().find()
        if (model == null) {
            realm.copyToRealm(GoogleDirveSynModel().apply { isAutoSyn = this@AutoSynUpdate.enabled })
        } else {
            model.isAutoSyn = enabled
        }
        return Unit
    }
}
