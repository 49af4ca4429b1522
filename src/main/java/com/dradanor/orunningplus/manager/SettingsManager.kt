package com.dradanor.orunningplus.manager

import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.utils.SharedPrefsUtils

/**
 * The stored device row, the time display settings and the menstrual-cycle mode, under the name
 * some files call them by; the rows come from the settings manager ([HealthDataManager]).
 */
class SettingsManager {

    @JvmField
    val timeSystemManager = TimeSystem()

    fun getCurrentDeviceInfo(): DeviceInfoModel = HealthDataManager.instance.getDeviceInfo()

    /** The managed-device row of the stored watch (authorisation times, ring flag ...). */
    fun getDeviceManageInfo(): DeviceInfoManageModel = HealthDataManager.instance.getDeviceInfoManage()

    /** Removes every stored record (unbinding); the getters make default rows again. */
    fun clearDatabase() = HealthDataManager.clearDatabase()

    /** The time display settings. */
    class TimeSystem {
        /** The first day of the week: 0 Sunday, 1 Monday (the default), other Saturday. */
        fun getTimeFormat(): Int = SharedPrefsUtils.getInt("time_format_week", 1)

        /** True when times are shown in 12-hour form. */
        fun getTimeSystem(): Boolean = SharedPrefsUtils.getBoolean("IS_12HOURFORMAT", false)
    }

    /** The menstrual-cycle settings. */
    class CycleConfig {
        /** The cycle mode stored with the menstruation settings (its pregnancy status). */
        fun getMode(): Int = HealthDataManager.instance.getMenstruation().pregnancyStatus
    }

    companion object {
        private val instance = SettingsManager()
        private val cycleConfig = CycleConfig()

        @JvmStatic
        fun getInstance(): SettingsManager = instance

        @JvmStatic
        fun getCycleConfig(): CycleConfig = cycleConfig
    }
}
