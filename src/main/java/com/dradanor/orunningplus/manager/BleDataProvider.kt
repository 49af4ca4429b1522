package com.dradanor.orunningplus.manager

import app.ble.BleDataManager
import com.dradanor.orunningplus.AppContextHolder

/** Holds the BleDataManager that ManagerHolder.dataManager hands out. */
object BleDataProvider {
    @JvmStatic
    var deviceState: BleDataManager = BleDataManager(AppContextHolder.getAppContext())
}
