package com.dradanor.orunningplus.manager

import app.ble.BleDataManager

/** Holds the BleDataManager that ManagerHolder.dataManager hands out. */
object BleDataProvider {
    @JvmStatic
    var deviceState: BleDataManager = BleDataManager()
}
