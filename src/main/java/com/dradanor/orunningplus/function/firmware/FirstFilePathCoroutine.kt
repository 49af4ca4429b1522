package com.dradanor.orunningplus.function.firmware

import com.dradanor.orunningplus.manager.AccountManager
import java.io.File

/**
 * Hands the file's path, not the File, to sendFile.
 */
suspend fun firstFilePathCoroutine(firstFile: File) {
        AccountManager.getBleDeviceManager().sendFile(firstFile.path)
    }
