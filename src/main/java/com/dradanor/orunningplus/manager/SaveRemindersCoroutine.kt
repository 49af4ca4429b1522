/*
 * Persists a batch of reminder settings received together and then announces the update on the
 * event bus. invokeSuspend reads ten values from one array by fixed position and writes the
 * sedentary, do-not-disturb, heart-rate, drink and gesture settings through HealthRecordQuery. It
 * then stores the screen time and notification switches in shared preferences and saves the alarms
 * last, before posting the event.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.oplayerlibrary.bean.RemindBean
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import java.math.BigInteger

class SaveRemindersCoroutine(
    anys: Any?,
) {
    val anys = anys

    fun invokeSuspend() {
        // A shorter array or a value of the wrong type at any position makes this throw before
        // anything is saved.
        val args = anys as Array<Any>
        val array = args[0] as List<RemindBean>
        val sedentaryJson = args[1] as HashMap<String, Any>
        val reserveJson = args[2] as HashMap<String, Any>
        val dataHeartbeatMeasure = args[3] as Int
        val noDisturbJson = args[4] as HashMap<String, Any>
        val heartbeatDataHashMap = args[5] as HashMap<String, Any?>
        val rIcon = args[6] as HashMap<String, Any>
        val hashMap = args[7] as HashMap<String, Any>
        AppLogger.logDebug("saveDrinkRemidns -- " + hashMap)
        val notificationStr = args[8] as String
        val notificationSwitch = args[9] as HashMap<String, Any>
        ManagerHolder.helper.run {
            HealthRecordQuery.saveGestureSettings(notificationSwitch)
            AppLogger.logDebug("久坐设置返回   " + sedentaryJson)
            AppLogger.logDebug("勿扰设置返回   " + noDisturbJson)
            AppLogger.logDebug("心率设置返回   " + heartbeatDataHashMap)
            AppLogger.logDebug("喝水设置返回   " + hashMap)
            HealthRecordQuery.saveSedentaryReminder(sedentaryJson)
            HealthRecordQuery.saveDoNotDisturbSetting(noDisturbJson)
            HealthRecordQuery.saveHeartRateCheck(heartbeatDataHashMap)
            HealthRecordQuery.saveDrinkReminds(hashMap)
            AppLogger.logDebug("系统用户抬手亮屏设置= $rIcon")

            // 亮屏时间修改
            val screenTime = rIcon["screen"] as Int
            // Values outside 1 to 254, such as 0 or 255, leave the stored screen time unchanged.
            if (screenTime in 1..254) {
                SharedPrefsUtils.putValue(screenTime, "system_screen")
            }

            SharedPrefsUtils.putValue(true, "IS_DEVICE_REMIND")
            // The string is parsed as binary, so "1011" stores 11, and any other character makes
            // BigInteger throw.
            SharedPrefsUtils.putValue(
                BigInteger(notificationStr, 2).toLong(), "NOTIFICATION_SWITCH_LONG"
            )
            SharedPrefsUtils.putValue(true, "notification_switch_support")
            AppLogger.logDebug("输出notification==" + notificationStr)
            AppLogger.logDebug("闹钟长度   " + array.size)
            saveAlarms(array)
            app.callbacks.EventBus.getDefault().post(event.EventMessage().apply { type = "UPDATE_TYPE_REMIND" })
        }
    }
}
