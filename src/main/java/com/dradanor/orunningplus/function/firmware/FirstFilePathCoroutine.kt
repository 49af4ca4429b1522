package com.dradanor.orunningplus.function.firmware

import com.dradanor.orunningplus.manager.AccountManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Hands the file's path, not the File, to sendFile.
 */
suspend fun firstFilePathCoroutine(firstFile: File) {
        AccountManager.getBleDeviceManager().currManager?.updateFirmware(firstFile.path)
    }

/**
 * The launch block FirmwareUpdateActivity starts to resume an unfinished update: it runs
 * [firstFilePathCoroutine] on [file]. [completion] is the decompiled constructor's continuation
 * argument; callers pass null and the coroutine builder supplies its own.
 */
@Suppress("UNUSED_PARAMETER")
fun FirmwareDfuTask(file: File, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { firstFilePathCoroutine(file) }
