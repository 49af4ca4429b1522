package com.dradanor.orunningplus.bean

import android.content.Context
import constants.IntentKeys
import java.io.File

/**
 * Writes the diagnostic and export files the feedback mail and the data export attach:
 * DoNotDeleteDiagnosticLogs.json (IntentKeys.agpsDir) and AppDataExportLogs.txt
 * (IntentKeys.exportDir). Each write replaces the file.
 */
object DeviceIdUtil {
    @JvmStatic
    fun saveDeviceAuthorityManagement(text: String, context: Context) {
        write(File(IntentKeys.agpsDir, "DoNotDeleteDiagnosticLogs.json"), text)
    }

    @JvmStatic
    fun saveDeviceAuthorityManagementText(text: String, context: Context) {
        write(File(IntentKeys.exportDir, "AppDataExportLogs.txt"), text)
    }

    private fun write(file: File, text: String) {
        file.parentFile?.mkdirs()
        file.writeText(text)
    }
}
