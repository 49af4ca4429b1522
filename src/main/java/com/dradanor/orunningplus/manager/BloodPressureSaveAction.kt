/*
 * Builds one blood-pressure history record from a single reading and stores it in the Realm
 * transaction it is invoked with, then sets the shared saved flag so the caller can tell the write
 * ran.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.BPModel
import dbutils.resolveErrorType
import io.realm.kotlin.MutableRealm
import java.util.Date
import kotlin.jvm.internal.Ref

// 血压：保存历史数据； 已保存
class BloodPressureSaveAction(val saved: Ref.BooleanRef, val mac: String, val date: Date, val systolic: Int, val diastolic: Int, val heartRate: Int) :
    Function1<MutableRealm, Unit> {
    override fun invoke(realm: MutableRealm) {

        val bpModel = BPModel()
        bpModel.mac = mac
        bpModel.sbp = systolic
        bpModel.dbp = diastolic
        bpModel.week = heartRate
        // Milliseconds become whole seconds by truncation, so 1,500 ms is stored as 1.
        bpModel.time = (date.time / 1000)
        bpModel.isHistory = true
        realm.resolveErrorType(bpModel)
        // This is set only after resolveErrorType returns, so if that call throws, the flag keeps
        // its earlier value.
        saved.element = true
    }
}
