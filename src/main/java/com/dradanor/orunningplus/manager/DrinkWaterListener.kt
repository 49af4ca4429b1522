/*
 * Takes drink-water callbacks from the connected device and acts only on the reminder-period
 * report. It logs that report's fields and saves them synchronously through
 * DrinkWaterPeriodSaveAction in the app's Realm database. All other callbacks have empty bodies,
 * so their events are dropped.
 */
package com.dradanor.orunningplus.manager

import com.crrepa.ble.conn.bean.CRPDrinkWaterPeriodInfo
import com.crrepa.ble.conn.bean.CRPNewDrinkWaterPeriodInfo
import com.crrepa.ble.conn.bean.CRPWaterIntakeInfo
import com.crrepa.ble.conn.listener.CRPDeviceDrinkWaterListener
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.database.RealmDatabase

class DrinkWaterListener : CRPDeviceDrinkWaterListener {
    override fun onDrinkWaterPeriod(period: CRPDrinkWaterPeriodInfo?) {
        // A null period is ignored, so nothing is logged or written.
        if (period != null) {
            val mac = ComponentUtilsAliases.h()
            val startHour = period.startHour
            val startMinute = period.startMinute
            val count = period.count
            val isEnable = period.isEnable
            val reminderPeriod = period.period
            val currentCups = period.currentCups
            GeoLogUtils.logDebug("Drink isEnable $isEnable,startHour $startHour,startMinute $startMinute,count $count,period $reminderPeriod,currentCups $currentCups")
            // writeBlocking holds the calling callback thread until the transaction finishes. The
            // arguments go in the constructor's order: hour, enabled, mac, minute, period. This is
            // not the order they were read above.
            RealmDatabase.db.writeBlocking(
                DrinkWaterPeriodSaveAction(startHour, isEnable, mac, startMinute, reminderPeriod)
            )
        }
    }

    /**
     * This callback and the six below have empty bodies, so new-style periods, goals, intake
     * totals, intake changes, deletions and history are not stored.
     */
    override fun onNewDrinkWaterPeriod(period: CRPNewDrinkWaterPeriodInfo?) {
    }

    override fun onDrinkWaterGoals(goals: Int) {
    }


    override fun onTodayWaterIntake(count: Int) {
    }

    override fun requestWaterIntakeHistory() {
    }

    override fun onWaterIntakeChange(info: CRPWaterIntakeInfo?) {
    }

    override fun onDeleteWaterIntake(type: CRPWaterIntakeInfo.WaterIntakeType?, time: Int) {
    }

    override fun onTodayWaterIntakeHistoryChange(history: MutableList<CRPWaterIntakeInfo>?) {
    }
}
