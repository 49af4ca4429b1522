package com.dradanor.orunningplus.manager

/** The connection manager and the stored device row, as the sport-file push reaches them. */
object ManagerHub {
    @JvmStatic
    fun deviceManager(): BleDeviceManager = BleDeviceManager.instance

    @JvmStatic
    fun settingsManager(): DeviceManager = DeviceManager.getInstance()
}
