/*
 * Hands the firmware file path to the user manager's reconnectDfu as one suspend step.
 */
package com.dradanor.orunningplus.function.firmware

import com.dradanor.orunningplus.manager.AccountManager

class FirmwareUploadWork(private val filePath: String) {
    suspend fun run() {
        AccountManager.getUserManager().reconnectDfu(filePath)
    }
}
