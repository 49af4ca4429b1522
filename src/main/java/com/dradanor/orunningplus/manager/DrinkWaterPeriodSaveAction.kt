package com.dradanor.orunningplus.manager

import com.dradanor.db.model.RemindModel
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query

/**
 * Realm write block for the drink-water reminder a CRP watch reports: replaces the stored drink
 * reminder (type 2) of mac with the watch's start time, period in minutes and on/off state.
 */
class DrinkWaterPeriodSaveAction(
    private val startHour: Int,
    private val isEnable: Boolean,
    private val mac: String,
    private val startMinute: Int,
    private val period: Int
) : (MutableRealm) -> Any? {

    override fun invoke(realm: MutableRealm): Any? {
        realm.delete(realm.query<RemindModel>("bleMac == $0 AND type == $1", mac, 2).find())
        return realm.copyToRealm(RemindModel().apply {
            bleMac = this@DrinkWaterPeriodSaveAction.mac
            type = 2
            // A reminder (alarms are the rows with remind 0), of the drinking kind the lists read.
            remind = 1
            remindType = 2
            startHour = this@DrinkWaterPeriodSaveAction.startHour
            startMinute = this@DrinkWaterPeriodSaveAction.startMinute
            interval = this@DrinkWaterPeriodSaveAction.period
            enabled = this@DrinkWaterPeriodSaveAction.isEnable
        })
    }
}
