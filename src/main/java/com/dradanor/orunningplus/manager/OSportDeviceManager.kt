package com.dradanor.orunningplus.manager

/** The connection state and dial sync of the watch, as the clock-face screen asks them of [BleDeviceManager]. */
class OSportDeviceManager private constructor() {

    fun isConnect2(): Boolean = BleDeviceManager.instance.isConnected2

    fun syncDialInfo() = BleDeviceManager.instance.syncDialInfo()

    companion object {
        private val instance = OSportDeviceManager()

        @JvmStatic
        fun getInstance(): OSportDeviceManager = instance
    }
}
