package com.dradanor.orunningplus.function.main.clockface

import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.ManagerHolder
import kotlinx.coroutines.delay
import java.io.File

// Waits briefly, then hands the dial file to the device manager
suspend fun syncDialFile(firstFile: File) {
    // Waits 100 ms, then passes only the file path to the user manager.
    delay(100)
    val mTbWatchSender = BleDeviceManager.lock
    ManagerHolder.getUserManager().sendDial(firstFile.path)
}
