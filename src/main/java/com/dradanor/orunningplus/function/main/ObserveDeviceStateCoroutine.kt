/*
 * Turns the firmware updater's Bluetooth device state into a Flow and collects it with a b1_2
 * built from the device manager and 1. run stays suspended for as long as the collection lasts.
 */
package com.dradanor.orunningplus.function.main

import com.google.firebase.sessions.b1_2
import com.dradanor.orunningplus.manager.FirmwareUpdateManager
import kotlinx.coroutines.rx3.asFlow

internal object ObserveDeviceStateCoroutine {
    suspend fun run() {
        val deviceManager: FirmwareUpdateManager = FirmwareUpdateManager.getDeviceManager()
        val btState = deviceManager.firmwareUpdater.bluetoothDeviceState
        btState.asFlow()
            .collect(
                b1_2(
                    deviceManager,
                    1
                )
            )
    }
}
