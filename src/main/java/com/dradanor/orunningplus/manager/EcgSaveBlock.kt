/*
 * Is a Realm write block that saves one ECG record unless one already exists for the same mac
 * address and the same time in seconds. It posts an UPDATE_TYPE_ECG event with the time only when
 * it inserts. The new model is also placed in savedModel so the caller can read it after the
 * write; when a match exists, savedModel is left untouched. It always returns Unit.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.ECGModel
import app.database.RealmDatabase
import event.EventMessage
import helpers.queryAsList
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.query.Sort
import app.callbacks.EventBus
import storage.resolveErrorType
import java.util.Date
import kotlin.jvm.internal.Ref

class EcgSaveBlock(
    val macAddress: String,
    val time: Date,
    val savedModel: Ref.ObjectRef<ECGModel?>,
    val deviceName: String,
    val rhythm: String,
    val remark: String,
    val sampleRate: Int,
    val heartRate: Int,
    val duration: Int,
) : (MutableRealm) -> Any? {

    override fun invoke(scope: MutableRealm): Any? {
        val realm = RealmDatabase.db
        // The duplicate check reads through RealmDatabase.db rather than the write scope, and
        // compares time in seconds.
        val existing = realm.query(
            ECGModel::class,
            "macAddress == $0 AND time == $1",
            macAddress, time.time / 1000).queryAsList(Sort.ASCENDING
        )
        if (existing.isEmpty()) {
            val ecgModel = ECGModel()
            ecgModel.macAddress = macAddress
            ecgModel.time = time.time / 1000
            ecgModel.dateStr = deviceName
            ecgModel.ecgDataArr = rhythm
            ecgModel.ppgDataArr = remark
            ecgModel.ecgHR = sampleRate
            ecgModel.ecgSBP =0
            ecgModel.ecgDBP= heartRate
            ecgModel.healthHrvIndex = duration
            ecgModel.healthFatigueIndex = 0
            ecgModel.healthLoadIndex = 0;
            ecgModel.healthBodyIndex = 0;
            ecgModel.healtHeartIndex = 0;
            savedModel.element = ecgModel
            scope.resolveErrorType(ecgModel)
            EventBus.getDefault().post(EventMessage("UPDATE_TYPE_ECG", time))
        }
        return Unit
    }
}
