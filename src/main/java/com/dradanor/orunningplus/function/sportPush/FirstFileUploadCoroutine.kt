package com.dradanor.orunningplus.function.sportPush

import com.dradanor.orunningplus.manager.FirmwareUpdateManager
import kotlinx.coroutines.CoroutineScope
import java.io.File

/** Coroutine body that hands the path of [firstFile] to the firmware update manager. */
class FirstFileUploadCoroutine(private val firstFile: File) : suspend (CoroutineScope) -> Unit {

    /**
     * Only the path string is handed on. The file itself is not checked here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val path = firstFile.path
        FirmwareUpdateManager.lazyInstance.value.pushDialFile(path)
    }
}
