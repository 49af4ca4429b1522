package com.dradanor.orunningplus.function.firmware.nordicota

import android.app.Activity
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import no.nordicsemi.android.dfu.DfuBaseService

/** Nordic DFU service that updates the firmware of the Oplayer (Nordic) watches; its notification opens the firmware screen. */
class OplayerDfuService : DfuBaseService() {
    override fun getNotificationTarget(): Class<out Activity> = FirmwareUpdateActivity::class.java
}
