/*
 * Gathers a device identifier, the phone model and an OS version label, then writes all three into
 * the application's shared server parameters. doWork runs collectDeviceInfo as WorkManager work
 * and reports failure if any exception escapes it; collectDeviceInfo is also static, so callers
 * can run it directly. The identifier comes first from shared preferences, then from the system
 * ANDROID_ID setting, and a random UUID is made only when both give an empty string.
 */
package com.dradanor.orunningplus.function.welcome

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.debug.BleLogHelper
import app.device.TelephonyUtils
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import java.util.UUID
import stringutils.StringUtils

/**
 * 收集安卓id 型号 版本
 */
class AndroidInfoWorker(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {

    override fun doWork(): Result {
        try {
            collectDeviceInfo()
        } catch (e: Exception) {
            // Result.failure tells WorkManager not to retry this run, and no server parameter is
            // written because the setters run only at the end of collectDeviceInfo.
            return Result.failure()
        }
        return Result.success()
    }

    companion object {

        /**
         * android_id 型号 版本
         */
        @JvmStatic
        fun collectDeviceInfo() {
            //android_id
            var androidId = SharedPrefsUtils.getString("android_id", "")
            if (androidId.isEmpty()) {
                try {
                    // Reached only when nothing was stored. If reading the secure setting fails,
                    // the error is printed and the empty string stays, so the UUID fallback below
                    // runs.
                    androidId = Settings.Secure.getString(
                        OSportApplication.contextHolder.getAppContext().contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            if (androidId.isEmpty()) {
                // The hyphens are stripped, so the 36-character UUID text becomes 32 hex
                // characters before it is stored and logged.
                androidId = UUID.randomUUID().toString()
                androidId = StringUtils.replace(androidId, "-", "")
                SharedPrefsUtils.putValue(androidId, "android_id")
                GeoLogUtils.logDebug("随机UUID：$androidId")
            }
            //MODEL
            val phoneModel = Build.MODEL
            //版本号
            var phoneOsVersion = Build.VERSION.RELEASE
            TelephonyUtils.getSharedInstance().getDealerId()
            //是否鸿蒙系统
            val isHarmonyOs = DateUtils.isHarmonyOs()
            BleLogHelper.logBoolean("isHarmonyOs =》",isHarmonyOs)
            if (isHarmonyOs) {
                phoneOsVersion = DateUtils.getHarmonyOsVersion()
                GeoLogUtils.logDebug("HarmonyOs Version：$phoneOsVersion")
            }

            //写入服务器公共参数
            OSportApplication.commonServerParameter.apply {
                    setAndroidId(androidId)
                    setPhoneModel(phoneModel)
                    // The prefix and version are joined with no separator. On HarmonyOS the
                    // version comes from DateUtils.getHarmonyOsVersion instead of
                    // Build.VERSION.RELEASE, so a release string R becomes "AndroidR" on other
                    // systems.
                    setPhoneOsVersion(if (isHarmonyOs) "HarmonyOS$phoneOsVersion" else "Android$phoneOsVersion")
                }
        }
    }
}
