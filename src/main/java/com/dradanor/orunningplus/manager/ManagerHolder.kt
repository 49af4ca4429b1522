package com.dradanor.orunningplus.manager

import app.ble.BleDataManager
import app.bluetooth.BleConnectionHolder
import app.bluetooth5.BluetoothManager2
import app.bluetooth5.BluetoothSyncManager
import com.kct.bluetooth.KCTBluetoothManager

@Suppress("unused")
object ManagerHolder {

    /**
     * Each getter reads its provider on every access, so callers see whatever instance the
     * provider holds at that moment.
     */
    val dataManager: BleDataManager
        get() = BleDataProvider.deviceState

    val syncManager: BluetoothManager2
        get() = BleConstants.bluetoothManager2

    val healthManager: BluetoothSyncManager
        get() = BleConstants.bluetoothSyncManager

    val bluetoothManager: KCTBluetoothManager
        get() = KctBluetoothProvider.deviceHolder

    val deviceManager: DeviceConnector
        get() = DeviceConnector.lock

    val userManager: BleDeviceManager
        get() = BleDeviceManager.lock

    val connectionManager: CrpWatchManager
        get() = CrpWatchManager.one


    val settingsManager: HealthDataManager
        get() = HealthDataManager.lock


    val bleManager: BleConstants
        get() = BleConstants.bleCommandManager

    val sportManager: BleWatchManager
        get() = BleWatchManager.db

    val logManager: BleConnectionHolder
        get() = BleWatchManager.sportStore

    /**
     * Unlike the getters above, this instance is created once, when the object is first
     * initialized.
     */
    val helper = HealthRecordQuery()
}
