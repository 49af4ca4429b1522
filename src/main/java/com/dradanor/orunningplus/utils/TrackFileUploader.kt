/*
 * Pushes a stored track file to the watch through CrcUtils. The file is read whole and prefixed
 * with a 53-byte header from CrcUtils.buildHeader. The combined packet is logged in hex and
 * streamed through startUpgrade, after which a MultiModeCallback is set on the same shared
 * CrcUtils instance.
 */
package com.dradanor.orunningplus.utils

import app.bluetooth5.CrcUtils
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.MultiModeCallback
import debug.logTwoStrings
import hex.toHexString
import java.io.ByteArrayInputStream
import java.io.File

class TrackFileUploader(private val file: File) {
    fun upload() {
        val path: String = file.absolutePath
        // Holds the device's platform code, which is compared below.
        val deviceType = AccountManager.settingsManager.getDeviceInfo().platformCode
        GeoLogUtils.logDebug("轨迹文件推送开始" + System.currentTimeMillis() + " --")
        // A file that can't be read is not pushed.
        val byteArray = DateUtils.readFileBytes(path) ?: return
        logTwoStrings("byteArray=",byteArray.toHexString())
        // Only watches of platform "100" and "101" get the push; others stop after the file is
        // read and logged.
        if (deviceType == "100" || deviceType == "101") {
            CrcUtils.getInstance()
            val headBytes =
                CrcUtils.buildHeader(4, byteArray)

            // 包头固定占53字节
            val dataSize = byteArray.size + 53
            val byteArray1 = ByteArray(dataSize)
            // Only the first 53 header bytes are copied, and a shorter header makes arraycopy
            // throw.
            System.arraycopy(headBytes, 0, byteArray1, 0, 53)
            System.arraycopy(byteArray, 0, byteArray1, 53, byteArray.size)
            GeoLogUtils.logDebug("包大小：$dataSize")
            val hexString = byteArray.toHexString()
            val hexString1 = headBytes.toHexString()
            val totalHexString = byteArray1.toHexString()
            GeoLogUtils.logDebug(
                "输出轨迹文件推送开始" +
                        "data=" + deviceType
                                + " data" + hexString
                                + " \nheadBytes=" + hexString1
                                + " \nbyteArray=" + totalHexString
            )
            // The packet is streamed from memory, and the shared CrcUtils instance carries the
            // transfer from here.
            val byteArrayInputStream = ByteArrayInputStream(byteArray1)
            CrcUtils.getInstance().startUpgrade(byteArrayInputStream)
            CrcUtils.getInstance()
                .callback = MultiModeCallback(3 ) // 文件传输回调
        }
    }
}
