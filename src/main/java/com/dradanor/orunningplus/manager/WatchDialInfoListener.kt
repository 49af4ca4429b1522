/*
 * Receives the stages of reading watch-face information from the watch and reports each one to the
 * debug log. Reaching the complete stage marks the file system as initialised on the shared
 * VeepooManager and then calls its serverDial. On success, it logs the photo, server and system
 * dial files twice: once as one formatted block with their paths, and once as each file's own
 * string form.
 */
package com.dradanor.orunningplus.manager

import com.inuker.bluetooth.library.jieli.dial.JLWatchFaceManager
import com.jieli.jl_fatfs.model.FatFile
import com.jieli.jl_rcsp.model.base.BaseError
import com.dradanor.orunningplus.utils.GeoLogUtils

/**
 * 获取杰理手表表盘信息的监听
 */
class WatchDialInfoListener(val manager: VeepooManager) : JLWatchFaceManager.OnWatchDialInfoGetListener {

    override fun onGettingWatchDialInfo() {
        // The log text asks that no other Bluetooth work be started while the dial information is
        // being read.
        GeoLogUtils.logDebug("获取表盘信息中... 此时请勿做其他蓝牙操作")

    }

    override fun onWatchDialInfoGetComplete() {
        GeoLogUtils.logDebug("获取表盘信息流程完成")
        // The flag is set before the check below, so serverDial runs on every completion.
        manager.isJerryFileInitialization = true

        if (manager.isJerryFileInitialization)
            manager.serverDial()

    }

    /**
     * A failure is only logged, so the flag stays unset and serverDial is not called.
     */
    override fun onWatchDialInfoGetFailed(error: BaseError?) {
        GeoLogUtils.logDebug("获取文件系统列表${error.toString()}")
    }

    override fun onWatchDialInfoGetStart() {
        GeoLogUtils.logDebug("开始获取手表表盘信息")
    }

    override fun onWatchDialInfoGetSuccess(
        systemFatFiles: MutableList<FatFile>,
        serverFatFiles: MutableList<FatFile>,
        picFatFile: FatFile?
    ) {
        val builder = StringBuilder()
        builder.append("杰理表盘系统更新=============================Start\t\t\t\n")
            .append("[照片表盘] picFatFile = ").append(if (picFatFile == null) "NULL" else picFatFile.path).append(
                "\t\t\t\n"
            )
        for (fatFile in serverFatFiles) {
            builder.append("[服务器表盘] serverFatFile = ").append(if (fatFile == null) "NULL" else fatFile.path)
                .append("\t\t\t\n")
        }
        for (fatFile in systemFatFiles) {
            builder.append("[系统表盘] systemFatFile = ").append(if (fatFile == null) "NULL" else fatFile.path)
                .append("\t\t\t\n")
        }
        // The first server file is reported as the current dial. An empty list logs a not-set
        // marker instead, so no index error can occur.
        builder.append("[当前的服务器表盘] serverFatFile = ")
            .append(if (serverFatFiles.isEmpty()) "【还未设置】" else serverFatFiles[0].path)
            .append("\n杰理表盘系统更新=============================End")
        GeoLogUtils.logDebug(builder.toString())

        for (f in systemFatFiles){
            GeoLogUtils.logDebug("系统表盘--->${f}")
        }
        for (f in serverFatFiles){
            GeoLogUtils.logDebug("服务器表盘--->${f}")
        }
        GeoLogUtils.logDebug("照片表盘--->${picFatFile}")
    }
}
