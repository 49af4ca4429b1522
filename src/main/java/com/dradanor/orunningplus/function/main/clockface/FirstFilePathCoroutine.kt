package com.dradanor.orunningplus.function.main.clockface

import com.dradanor.orunningplus.manager.ManagerHolder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Only the file's path string is passed on. The File is not opened or checked here.
 */
suspend fun sendFirstFile(firstFile: File) {
    ManagerHolder.userManager.sendDial(firstFile.path)
}

/**
 * The launch block that sends a downloaded dial file: it runs [sendFirstFile] on [file].
 * [completion] is the decompiled constructor's continuation argument; callers pass null.
 */
@Suppress("UNUSED_PARAMETER")
fun DialTransferTask(file: File, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { sendFirstFile(file) }
