/*
 * Stores one device measurement inside a Realm write, choosing its branch by which constructor
 * built it. The (String, Date, Float, BooleanRef, Int) constructor sets type 0. That branch saves
 * a TempModel history row and reports success through the shared BooleanRef. The
 * (BelriDexActivity, …, ObjectRef) constructor sets type 1. That branch saves a
 * BodyCompositionModel from the BodyComponent held in the ObjectRef, then posts it on the event
 * bus. Because the class is a (MutableRealm) -> Unit, invoke receives a writable realm, so the
 * query and insert of each branch run in that one write scope.
 */
package com.dradanor.orunningplus.manager

import event.EventMessage
import com.dradanor.db.model.BodyCompositionModel
import com.dradanor.db.model.TempModel
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.veepoo.protocol.model.datas.BodyComponent
import io.realm.kotlin.MutableRealm
import java.io.Serializable
import java.util.Date
import kotlin.jvm.internal.Ref

class BodyMeasureSaveAction : (io.realm.kotlin.MutableRealm) -> Unit {
    val bmi: Float
    /**
     * Typed Any because it holds a String for type 0 and a BelriDexActivity for type 1. invoke
     * casts it by type, so a mismatched value throws ClassCastException.
     */
    val mac: Any
    /**
     * Holds the caller's BooleanRef for type 0 and an ObjectRef wrapping a BodyComponent for type
     * 1. Both are written or read through their shared element.
     */
    val result: Serializable
    val sourceId: Int
    val time: Date
    val type: Int

    constructor(
        mac: String,
        time: Date,
        bmi: Float,
        isHasTemp: Ref.BooleanRef,
        sourceId: Int
    ) {
        this.mac = mac
        this.time = time
        this.bmi = bmi
        this.result = isHasTemp
        this.sourceId = sourceId
        this.type = 0
    }

    constructor(
        mac: BelriDexActivity,
        time: Date,
        sourceId: Int,
        bmi: Float,
        result: Ref.ObjectRef<*>
    ) {
        this.mac = mac
        this.time = time
        this.bmi = bmi
        this.result = result
        this.sourceId = sourceId
        this.type = 1
    }

    override fun invoke(scope: io.realm.kotlin.MutableRealm) {
        when (this.type) {
            0 -> {
                // Times are stored in whole seconds. For example, 12_345_678 ms and 12_345_999 ms
                // both become 12_345, so two readings within the same second count as a duplicate
                // history row for this mac.
                val macAddress = mac as String
                val tempModelList =
                    scope.query(
                        TempModel::class,
                        "mac == $0 AND isHistory == $1 AND time == $2",
                        macAddress,
                        true,
                        time.getTime() / 1000
                    )
                        .find()
                // Only values above 35.0f are handled. A value of exactly 35.0 or lower writes
                // nothing and leaves the flag as the caller set it, and an existing row only logs.
                if (bmi > 35.0f) {
                    if (tempModelList.isNotEmpty()) {
                        GeoLogUtils.logDebug("體溫重複數據")
                    } else {
                        val tempModel = TempModel()
                        tempModel.mac = macAddress
                        tempModel.time = time.getTime() / 1000
                        tempModel.tempValue = bmi
                        // The sourceId goes into the week field, here and in the type 1 branch
                        // alike.
                        tempModel.week = sourceId
                        tempModel.isHistory = true
                        scope.copyToRealm(tempModel)
                        ChildTaskUtils.logFloat(bmi, "saveCurrTemp  temp  ")
                        (result as Ref.BooleanRef).element = true;
                        return
                    }
                }
            }

            else -> {
                val bodyCompositionModel1 = BodyCompositionModel()
                // The mac is read from the activity's device info when invoke runs. If the info or
                // its mac is null, an empty string is stored.
                bodyCompositionModel1.mac = (mac as BelriDexActivity).mDeviceInfo?.mac ?: ""
                bodyCompositionModel1.isHistory = false
                bodyCompositionModel1.time = time.getTime() / 1000
                bodyCompositionModel1.week = sourceId
                bodyCompositionModel1.bmi = bmi
                // The element must be a non-null BodyComponent. Anything else throws here, before
                // any row is copied.
                val bodyComponent = (result as Ref.ObjectRef<*>).element as BodyComponent
                bodyCompositionModel1.bodyFatRate = bodyComponent.bodyFatRate
                bodyCompositionModel1.fatRate = bodyComponent.fatRate
                bodyCompositionModel1.FFM = bodyComponent.ffm
                bodyCompositionModel1.muscleRate = bodyComponent.muscleRate
                bodyCompositionModel1.subcutaneousFat = bodyComponent.subcutaneousFat
                bodyCompositionModel1.bodyWater = bodyComponent.bodyWater
                bodyCompositionModel1.waterContent = bodyComponent.waterContent
                bodyCompositionModel1.skeletalMuscleRate = bodyComponent.skeletalMuscleRate
                bodyCompositionModel1.boneMass = bodyComponent.boneMass
                bodyCompositionModel1.proteinProportion = bodyComponent.proteinProportion
                bodyCompositionModel1.proteinMass = bodyComponent.proteinMass
                bodyCompositionModel1.basalMetabolicRate = bodyComponent.basalMetabolicRate
                scope.copyToRealm(bodyCompositionModel1)
                // This is posted after copyToRealm and carries the unmanaged
                // bodyCompositionModel1, not the managed copy that copyToRealm returns.
                app.callbacks.EventBus.getDefault().postSticky(
                    EventMessage(
                        "type_body_composition_date",
                        bodyCompositionModel1
                    )
                )
                return
            }
        }
    }
}
