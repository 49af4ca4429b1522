package com.dradanor.orunningplus.manager

/** The manager of the connected watch's kind (null while none is set), as the weather sender reaches it. */
class DeviceManagerProvider private constructor() {

    val deviceConnector
        get() = BleDeviceManager.instance.currManager

    companion object {
        private val instance = DeviceManagerProvider()

        @JvmStatic
        fun getInstance(): DeviceManagerProvider = instance
    }
}
