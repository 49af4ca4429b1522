/*
 * Saves one historical body-composition reading into Realm as a write block. It skips the reading
 * when the weight is not positive or when a history row already exists for the same device and
 * second. The class is a Function1 over MutableRealm, the shape Realm takes for a write
 * transaction. The constructor captures every measurement, and invoke runs inside the transaction.
 * Only a newly inserted row posts an UPDATE_TYPE_BO event. A skipped or duplicate reading posts
 * nothing.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.BodyCompositionModel
import com.dradanor.orunningplus.utils.GeoLogUtils
import event.EventMessage
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.query.RealmResults
import java.util.Date

class BodyCompositionWriteBlock(
    val mac: String,
    val time: Date,
    val weight: Float,
    val coolTest: Int,
    val fatFreeWeight: Float,
    val skeletalMuscle: Float,
    val bodyAge: Float,
    val bodyFat: Float,
    val bmr: Float,
    val proteinProportion: Float,
    val bmi: Float,
    val waterContent: Float,
    val boneMass: Float,
    val subcutaneousFat: Float,
    val visceralFat: Float,
    val physicalFitness: Float
) : Function1<MutableRealm, Any?> {
    override fun invoke(realm: MutableRealm): Any? {
        // Timestamps are stored in whole seconds. A Date of 1500 ms and one of 1999 ms both become
        // 1, so they count as the same reading for this mac.
        val dataList: RealmResults<BodyCompositionModel> =
            realm.query(BodyCompositionModel::class, "mac == $0 AND isHistory == $1 AND time == $2", mac, true, time.time / 1000).find()
        // A weight of zero or below ends the write with no row, no log line and no event, although
        // the query above has already run.
        if (weight > 0f) {
            if (dataList.isEmpty()) {
                realm.copyToRealm(BodyCompositionModel().apply {
                    mac = this@BodyCompositionWriteBlock.mac
                    isHistory = true
                    time = this@BodyCompositionWriteBlock.time.time / 1000
                    // coolTest is stored in the model's week field.
                    week = coolTest
                    weight = this@BodyCompositionWriteBlock.weight
                    fatFreeWeight = this@BodyCompositionWriteBlock.fatFreeWeight
                    skeletalMuscle = this@BodyCompositionWriteBlock.skeletalMuscle
                    bodyAge = this@BodyCompositionWriteBlock.bodyAge
                    bodyFat = this@BodyCompositionWriteBlock.bodyFat
                    bmr = this@BodyCompositionWriteBlock.bmr
                    proteinProportion = this@BodyCompositionWriteBlock.proteinProportion
                    bmi = this@BodyCompositionWriteBlock.bmi
                    waterContent = this@BodyCompositionWriteBlock.waterContent
                    boneMass = this@BodyCompositionWriteBlock.boneMass
                    subcutaneousFat = this@BodyCompositionWriteBlock.subcutaneousFat
                    visceralFat = this@BodyCompositionWriteBlock.visceralFat
                    physicalFitness = this@BodyCompositionWriteBlock.physicalFitness
                })
                GeoLogUtils.d("历史身体成分保存    $weight")
                app.callbacks.EventBus.getDefault().post(EventMessage().apply { type = "UPDATE_TYPE_BO" })

            } else {
                GeoLogUtils.d("历史身体成分数据重复")
            }
        }
        return Unit
    }
}
