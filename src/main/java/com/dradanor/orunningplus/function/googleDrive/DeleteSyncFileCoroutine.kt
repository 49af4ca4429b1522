package com.dradanor.orunningplus.function.googleDrive

import com.dradanor.orunningplus.utils.EasyLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Finds the sync file on Google Drive by its name and deletes it, reporting the outcome through the callback.
 */
class DeleteSyncFileCoroutine(private val backupManager: DriveBackupManager) {

    suspend fun deleteSyncFile(scope: CoroutineScope) {
        val driveHelper = backupManager.driveClient
        if (driveHelper != null) {
            try {
                val files = backupManager.listFiles(driveHelper)
                val currentFile = files.files.firstOrNull { it.name == backupManager.fileName }
                EasyLog.logDebug("deleteSynFile: 文件遍历完毕")
                if (currentFile != null) {
                    EasyLog.logDebug("deleteSynFile: 找到同步文件 = $currentFile")
                    // A missing id or a failed delete are both reported as "fileId 为空"
                    currentFile.id?.let { fileId ->
                        backupManager.deleteDriveFile(driveHelper, fileId)
                    } ?: run {
                        EasyLog.logError("fileId 为空")
                        backupManager.callback?.invoke(5)
                    }
                } else {
                    EasyLog.logError("currentFile 为空")
                    backupManager.callback?.invoke(5)
                }
            } catch (e: java.lang.Exception) {
                backupManager.callback?.invoke(3)
                scope.cancel(null)
            }
        } else {
            EasyLog.logError("driveHelper 为空")
            backupManager.callback?.invoke(5)
        }
    }
}
