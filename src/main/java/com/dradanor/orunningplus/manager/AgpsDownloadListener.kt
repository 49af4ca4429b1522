/*
 * Handles download callbacks for an AGPS file and, on success, pushes the downloaded file to the
 * watch as a flash transfer. On failure it stores in shared preferences how long has passed since
 * the construction timestamp; progress is only logged. Which secondary constructor is called fixes
 * kind, which only changes toString.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.DownloadListener
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import event.EventMessage
import app.debug.BleLogHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AgpsDownloadListener private constructor(val kind: Int, val timestamp: Long, val directory: String) : DownloadListener {

    /**
     * The order of the arguments picks kind: (timestamp, directory) gives 1, and (directory,
     * timestamp) gives 0.
     */
    constructor(timestamp: Long, directory: String): this(1, timestamp, directory)
    constructor(directory: String, timestamp: Long): this(0, timestamp, directory)

    override fun onDownloadFailed(path: String?, e: java.lang.Exception) {//后台下载
        GeoLogUtils.logDebug( "--- 后台下载AGPS文件失败 --- ")
        // Milliseconds from the stored timestamp to now; a timestamp taken 4,000 ms earlier stores
        // 4000.
        val time = Date().time - timestamp
        SharedPrefsUtils.putValue(time, "device_sync_apgs_time")
    }

    override fun onDownloadProgress(p: Int) {//后台下载
        GeoLogUtils.logDebug( "--- 后台正在下载AGPS文件 --- ")
    }

    override fun onDownloadSuccess() {

        GeoLogUtils.logDebug( "后台Agps文件下载成功！！！")
        GeoLogUtils.logDebug("后台Agps开始发送")
        // Only the first entry that listFiles returns is sent. A missing directory makes listFiles
        // return null, and then nothing happens.
        val file: File? = File(directory).listFiles()?.let { it.firstOrNull() }

        file?.let {
            BleLogHelper.logTwoStrings("表盘路径：", file.path)
            val currManager = ManagerHolder.getUserManager().currManager
            // The push runs only for a BleCommandManager that is not an OtherDeviceManager; any
            // other manager skips it silently.
            if (currManager !is OtherDeviceManager && currManager is BleCommandManager) {
                DateUtils.readFileBytes(file.path)?.let { bytes ->
                    if (bytes.isNotEmpty()) {
                        app.callbacks.EventBus.getDefault().post(EventMessage().apply { type = "update_agps_state" })
                        GeoLogUtils.logDebug("AGPS文件推送开始")
                        currManager.beginFlashTransfer(0x00, bytes)
                        // retryCount 0 marks the flash transfer as AGPS (see sendFlashPacket).
                        currManager.retryCount = 0
                    }
                }
            }
        }
    }

    override fun toString(): String = when (kind) {
        1 -> SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date(timestamp)) + directory
        else -> super.toString()
    }
}
