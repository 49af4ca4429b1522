/*
 * Unzips a DFU package and picks the firmware and UI files from the extracted list. It then starts
 * the upgrade and suspends until it finishes. Results go into the manager's dfuFirmwarePath,
 * dfuUiFilePath and isFirmwareOnlyUpdate fields. Any failure resets the reconnect flag, marks the
 * connection failed and posts FIRMWARE_UPDATE_END with false.
 */
package com.dradanor.orunningplus.manager

import android.net.Uri
import app.callbacks.EventBus
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import event.EventMessage
import kotlinx.coroutines.rx3.await
import java.io.File

internal suspend fun MelriTecDeviceManager.unpackFirmware(dfuFilePath: String, sdpathFirmware: String) {
    try {
        DateUtils.unzipFirmware(dfuFilePath, sdpathFirmware)
        DateUtils.listFiles(sdpathFirmware)?.let { files ->
            for (path in files) {
                // Names containing "._" are never chosen as firmware or UI files.
                if (!path.contains("._", false)) {
                    if (path.contains("app_MP", false)) {
                        dfuFirmwarePath = path
                    }
                    if (path.contains("JY", false)) {
                        dfuUiFilePath = path
                    }
                }
                // If no match is set yet, the current file becomes the firmware path. For [a.bin,
                // app_MP.bin, JY.res], it is first a.bin, then app_MP.bin, and the UI path is
                // JY.res.
                if (dfuFirmwarePath == "") {
                    dfuFirmwarePath = path
                }
            }
        }
        GeoLogUtils.logDebug("解析DFU地址    melriTecDfuPck  $dfuFirmwarePath")
        // With no UI file, the flag is set before the same firmware upgrade runs.
        if (dfuUiFilePath.length == 0) {
            GeoLogUtils.logDebug("UI部分为空 --直接升级固件部分   $dfuFirmwarePath")
            isFirmwareOnlyUpdate = true
            // await() suspends until the upgrade stream completes, and its errors reach the catch
            // below.
            getFirmwareUpdater().startUpgrade(1, Uri.fromFile(File(dfuFirmwarePath)), 0).await()
            return
        }
        GeoLogUtils.logDebug("MelriTec 解压文件  先升级固件 UI部分   $dfuUiFilePath")
        getFirmwareUpdater().startUpgrade(1, Uri.fromFile(File(dfuFirmwarePath)), 0).await()
    } catch (ex: Exception) {
        ex.printStackTrace()
        isDfuReconnecting = false
        AccountManager.getUserManager().updateConnectState("CONNECTION_FAILED_RECONNECT")
        EventBus.getDefault()
            .post(EventMessage("FIRMWARE_UPDATE_END", false))
        com.veepoo.protocol.OneLineHelpers.t("文件解压出错  ", ex)
    }
}
