/*
 * Listens to the watch-face manager's dial-information query and, when the query finishes, starts
 * sending one dial file to the watch. The success callback only logs the photo, server and system
 * dial paths. The completion callback sets the VeepooManager's initialisation flag, then calls
 * setJLWatchDial with the file's absolute path and a new DialSendListener, which reports the
 * transfer through events. The completion callback does not check whether the success or the
 * failure callback ran before it.
 */
package com.dradanor.orunningplus.manager

import com.inuker.bluetooth.library.jieli.dial.JLWatchFaceManager
import com.jieli.jl_fatfs.model.FatFile
import com.jieli.jl_rcsp.model.base.BaseError
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.veepoo.protocol.VPOperateManager
import java.io.File

class WatchDialSender(
    val mManager: VeepooManager,
    val dialFile: File
) : JLWatchFaceManager.OnWatchDialInfoGetListener {

    override fun onWatchDialInfoGetStart() {
        GeoLogUtils.logDebug("开始获取手表表盘信息")
    }

    override fun onGettingWatchDialInfo() {
        GeoLogUtils.logDebug("获取表盘信息中... 此时请勿做其他蓝牙操作")
    }

    override fun onWatchDialInfoGetSuccess(
        systemFatFiles: MutableList<FatFile?>,
        serverFatFiles: MutableList<FatFile?>,
        picFatFile: FatFile?
    ) {
        val sb =
            StringBuilder("杰理表盘系统更新=============================Start\t\t\t\n")
        sb.append("[照片表盘] picFatFile = ").append(picFatFile?.path ?: "NULL")
        for (fatFile in serverFatFiles) {
            sb.append("\t\t\t\n[服务器表盘] serverFatFile = ").append(fatFile?.path ?: "NULL")
        }
        for (fatFile in systemFatFiles) {
            sb.append("\t\t\t\n[系统表盘] systemFatFile = ").append(fatFile?.path ?: "NULL")
        }
        // The first server file is logged as the current dial. An empty list logs a placeholder
        // instead.
        sb.append("\t\t\t\n[当前的服务器表盘iTextAlarmDataListener] serverFatFile = ")
            .append(
                if (serverFatFiles.isEmpty())
                    "【还未设置】"
                else
                    serverFatFiles[0]!!.path
            )
        sb.append("\n杰理表盘系统更新=============================End")
        GeoLogUtils.logDebug(sb.toString())
        for (fatFile in systemFatFiles) {
            GeoLogUtils.logDebug("系统表盘--->$fatFile")
        }
        for (fatFile in serverFatFiles) {
            GeoLogUtils.logDebug("服务器表盘--->$fatFile")
        }
        GeoLogUtils.logDebug("照片表盘--->$picFatFile")
    }

    override fun onWatchDialInfoGetFailed(error: BaseError?) {
        GeoLogUtils.logDebug("获取文件系统列表$error")
    }

    override fun onWatchDialInfoGetComplete() {
        GeoLogUtils.logDebug("获取表盘信息流程完成")
        // The flag is set immediately before it is tested, so the send below runs on every
        // completion.
        mManager.isJerryFileInitialization = true
        if (mManager.isJerryFileInitialization) {
            GeoLogUtils.logDebug("【杰理表盘传输】onStart---> ")
            VPOperateManager.getInstance().setJLWatchDial(dialFile.absolutePath, DialSendListener())
        }
    }
}
