/*
 * Collects all data through DateUtils.getAllData and copies its text into a StringBuffer. When
 * that text is non-empty, it saves the text through DeviceIdUtil and posts an
 * update_app_date_export_end event on MessageBus. Any exception along this path is logged, not
 * thrown to the caller.
 */
package com.dradanor.orunningplus.function.main.profile.activity

import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.bean.DeviceIdUtil
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.callbacks.MessageBus
import event.EventMessage
import java.lang.StringBuffer

suspend fun exportDataJob(activity: LimitUserInfoActivity) {
    var sb = DateUtils.getAllData(activity)
    try {
        GeoLogUtils.logDebug("objobjobj=" + sb)
        val strExportData = sb.toString()
        val sb2 = StringBuffer()
        try {
            sb2.append(strExportData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An empty export skips both the save and the end event, so listeners get no notification.
        if (sb2.length > 0) {
            val exportData = sb2.toString()
            // save exported device-authority text
            val context = OSportApplication.appContext
            DeviceIdUtil.saveDeviceAuthorityManagementText(exportData, context)
            // notify listeners that the data export finished
            val msg = EventMessage()
            msg.action = "update_app_date_export_end"
            MessageBus.getDefault().post(msg)
        }
    } catch (e: Exception) {
        GeoLogUtils.logError(e)
    }
}
