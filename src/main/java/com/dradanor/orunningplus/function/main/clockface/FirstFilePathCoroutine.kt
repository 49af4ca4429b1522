package com.dradanor.orunningplus.function.main.clockface

import com.dradanor.orunningplus.manager.ManagerHolder
import java.io.File

/**
 * Only the file's path string is passed on. The File is not opened or checked here.
 */
suspend fun sendFirstFile(firstFile: File) {
    ManagerHolder.userManager.sendDial(firstFile.path)
}
