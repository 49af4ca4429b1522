/*
 * Switches debug logging on or off for the BLE log and both geo log flags, based on whether the
 * app is built debuggable.
 */
package com.dradanor.orunningplus.init

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.startup.Initializer
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import bleutils.BleDebugLog

class LogInitializer : Initializer<Boolean> {
    override fun create(context: Context): Boolean {
        // The flag comes from FLAG_DEBUGGABLE in the application info; any exception while reading
        // it falls back to false, so logs stay off.
        val isDebug = try {
            val applicationInfo = context.applicationInfo
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (e: Exception) {
            false
        }

        BleDebugLog.enabled = isDebug

        GeoLogUtils.isDebug = isDebug
        GeoLogUtils.showDebugLog = isDebug
        LogTags.d("App日志库初始化成功！！！")
        return true
    }


    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
