/*
 * Follows the stages of reading watch-face info from the watch and logs each stage. On completion
 * it marks file initialization done on the VeepooManager. If custom UI data is pending, it then
 * sends the background for that UI type together with dialPath. On failure it posts DIAL_SEND_END
 * with false, so any waiter on a dial send is released. Success only logs the system, server and
 * photo dial files and changes no state.
 */
package com.dradanor.orunningplus.manager

import event.EventMessage
import com.inuker.bluetooth.library.jieli.dial.JLWatchFaceManager
import com.jieli.jl_fatfs.model.FatFile
import com.jieli.jl_rcsp.model.base.BaseError
import com.dradanor.orunningplus.utils.GeoLogUtils

class CustomDialInfoListener(
    private val manager: VeepooManager,
    private val dialPath: String
) : JLWatchFaceManager.OnWatchDialInfoGetListener {
    override fun onGettingWatchDialInfo() {
        GeoLogUtils.logDebug("获取表盘信息中... 此时请勿做其他蓝牙操作")
    }

    override fun onWatchDialInfoGetComplete() {
        GeoLogUtils.logDebug("获取表盘信息流程完成")
        // The flag is set whether or not a custom UI is pending.
        manager.setJerryFileInitialization(true)
        // With no custom UI data, completion only records the initialization and sends nothing.
        if (manager.mUIDataCustom != null) {
            val customUIType = manager.mUIDataCustom!!.customUIType
            manager.sendWatchFaceBg(
                manager.getCustomWatchUI(customUIType),
                dialPath
            )
        }
    }

    override fun onWatchDialInfoGetFailed(error: BaseError) {
        GeoLogUtils.logDebug("获取表盘信息失败$error")
        // DialFileSender posts this same event and value when its own send fails.
        app.callbacks.EventBus.getDefault().post(EventMessage("DIAL_SEND_END", false))
    }

    override fun onWatchDialInfoGetStart() {
        GeoLogUtils.logDebug("开始获取手表表盘信息")
    }

    override fun onWatchDialInfoGetSuccess(
        systemFatFiles: List<FatFile?>,
        serverFatFiles: List<FatFile?>,
        photoDialFile: FatFile?
    ) {
        val stringBuilder = StringBuilder("杰理表盘系统更新=============================Start\t\t\t\n")
        stringBuilder.append("[照片表盘] picFatFile = ").append(if (photoDialFile == null) "NULL" else photoDialFile.path)
        for (fatFile in serverFatFiles) {
            stringBuilder.append("\t\t\t\n[服务器表盘] serverFatFile = ").append(if (fatFile == null) "NULL" else fatFile.path)
        }
        for (fatFile in systemFatFiles) {
            stringBuilder.append("\t\t\t\n[系统表盘] systemFatFile = ").append(if (fatFile == null) "NULL" else fatFile.path)
        }
        // The first server file is reported as the current one. An empty list prints the not-set
        // marker, but a null first entry throws at the non-null assertion.
        stringBuilder.append("\t\t\t\n[当前的服务器表盘] serverFatFile = ")
            .append(if (serverFatFiles.isEmpty()) "【还未设置】" else serverFatFiles[0]!!.path)
            .append("\n杰理表盘系统更新=============================End")

        GeoLogUtils.logDebug(stringBuilder.toString())

        for (fatFile in systemFatFiles) {
            GeoLogUtils.logDebug("系统表盘--->$fatFile")
        }

        for (fatFile in serverFatFiles) {
            GeoLogUtils.logDebug("服务器表盘--->$fatFile")
        }

        GeoLogUtils.logDebug("照片表盘--->$photoDialFile")
    }
}
