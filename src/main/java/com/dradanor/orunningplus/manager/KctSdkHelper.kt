package com.dradanor.orunningplus.manager

import ble.HealthCmd
import com.kct.bluetooth.KCTBluetoothManager

/** The KCT watch SDK's Bluetooth manager and the builder of watch command frames. */
object KctSdkHelper {
    @JvmStatic
    fun getDeviceManager(): KCTBluetoothManager = KCTBluetoothManager.getInstance()

    @JvmStatic
    fun getCommandBuilder(): HealthCmd = ManagerHolder.healthManager
}
