/*
 * Syncs a backup file on Google Drive through the DriveBackupManager's driveClient, fileName and
 * callback. It finds the remote file whose name matches fileName, or uploads a new one, then
 * downloads its content, parses that content into local data, and finally backs all data up to the
 * same file id.
 */
package com.dradanor.orunningplus.function.googleDrive

import com.dradanor.orunningplus.utils.GeoLogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext

suspend fun DriveBackupManager.startSynDataLambda() {
    try {
        val helper = driveClient
        if (helper == null) {
            GeoLogUtils.logError("driveHelper 为空")
            // Code 2 is what callback receives on each failure path in this function.
            callback?.invoke(2)
            return
        }

        val backupFiles = listBackupFiles(helper)
        var fileId: String? = null
        val remoteFile = backupFiles?.files?.firstOrNull { it.name == fileName }
        if (remoteFile != null) {
            GeoLogUtils.logDebug("startSynData: 找到同步文件 = $remoteFile")
            fileId = remoteFile.id

        } else if (!fileName.isNullOrEmpty()) {
            // With no remote match, a new upload supplies the id; if fileName is null or empty,
            // fileId stays null and the check below ends the sync.
            fileId = uploadBackupFile(helper)

        }
        if (fileId == null) {
            GeoLogUtils.logError("fileId 为空")
            callback?.invoke(2)
            return

        }

        val driverData = downloadFileContent(helper, fileId)
        GeoLogUtils.logDebug("startSynData: driverData = $driverData")
        //解析json
        if (!driverData.isNullOrEmpty()) {
            // Parsing finishes before the backup below starts.
            withContext(Dispatchers.IO) {
                com.dradanor.orunningplus.function.googleDrive.FormJsonToDataCoroutine(driverData, this@startSynDataLambda)
                    .formJsonToData()
            }
        }

        // This step runs even when the downloaded content was empty.
        val syncDataToDriver = backupAllDataToDrive(helper, fileId, fileName!!)
        GeoLogUtils.logDebug("startSynData: syncDataToDriver = $syncDataToDriver")



    } catch (t: Exception) {
        // Failures in listing, uploading, downloading, parsing or backing up all end here.
        GeoLogUtils.logError("startSynData: 同步失败 = $t")
        callback?.invoke(2)
        // any failure cancels the running sync coroutine
        currentCoroutineContext().cancel(null)
    }

}
