package com.dradanor.orunningplus.function.main.clockface

import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.ManagerHolder
import kotlinx.coroutines.delay
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Waits briefly, then hands the dial file to the device manager
suspend fun syncDialFile(firstFile: File) {
    // Waits 100 ms, then passes only the file path to the user manager.
    delay(100)
    val mTbWatchSender = BleDeviceManager.lock
    ManagerHolder.getUserManager().sendDial(firstFile.path)
}

/**
 * The launch block MassiveDialFragment starts once a dial download finishes: it runs
 * [syncDialFile] on [file]. [completion] is the decompiled constructor's continuation argument;
 * callers pass null.
 */
@Suppress("UNUSED_PARAMETER")
fun DialFileSendBlock(file: File, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { syncDialFile(file) }
