package com.dradanor.orunningplus.manager

import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.MenstruationModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity

/**
 * The stored user, device and menstruation rows, read and written through [HealthDataManager]. ManagerFactory(5) makes one.
 */
class StoredSettings {

    /** The stored menstruation settings; an empty table gets a default row. */
    fun getMenstruationModel(): MenstruationModel = HealthDataManager.instance.getMenstruation()

    fun saveMenstruationModel(model: MenstruationModel) = HealthDataManager.instance.saveMenstruation(model)

    /** The device type of the stored device (e.g. DEVICE_YC). */
    fun getDeviceType(): String = HealthDataManager.instance.getDeviceInfo().deviceType

    /** The user's distance goal. */
    fun getTargetDistance(): Float = HealthDataManager.getUserInfo().targetDistance.toFloat()

    /** The screens the menstruation settings open: the cycle settings (cycle, period, last period) and the pregnancy goal. */
    object Activity {
        @JvmField val MENSTRUAL_CYCLE_SETTINGS_ACTIVITY: Class<*> = PhysiologyGoalsSettingRemindActivity::class.java
        @JvmField val MENSTRUATION_GOALS_SETTING_ACTIVITY: Class<*> = PhysiologyGoalsSettingPregnancyActivity::class.java
    }

    companion object {
        @JvmField
        val instance: StoredSettings = StoredSettings()

        /** Callers take the instance under these names too before synchronising or reading it. */
        @JvmField
        val lock: StoredSettings = instance

        @JvmField
        val value: Any = instance

        @JvmStatic
        fun getInstance(): StoredSettings = instance

        @JvmStatic
        fun d(): StoredSettings = instance

        /** The manager that reads the stored device row. */
        @JvmStatic
        val mXSharedPreferenceManager: HealthDataManager get() = HealthDataManager.instance

        /** The MAC address of the stored device. */
        @JvmStatic
        @get:JvmName("macValue")
        val mac: String get() = HealthDataManager.instance.getDeviceInfo().macAddress

        @JvmStatic
        fun getMac(): String = mac

        @JvmStatic
        @get:JvmName("userInfoValue")
        val userInfo: UserInfoModel get() = HealthDataManager.getUserInfo()

        @JvmStatic
        fun getUserInfo(): UserInfoModel = HealthDataManager.getUserInfo()

        @JvmStatic
        fun getCurrentUserInfo(): UserInfoModel = app.reminder.getCurrentUserInfo()

        @JvmStatic
        fun getDeviceInfo(): DeviceInfoModel = HealthDataManager.instance.getDeviceInfo()

        @JvmStatic
        fun getUserManager(): BleDeviceManager = ManagerHolder.getUserManager()

        @JvmStatic
        fun isFeatureEnabled(): Boolean = app.reminder.isFeatureEnabled()

        @JvmStatic
        fun isCurrentUserId(id: String): Boolean = app.reminder.isCurrentUserId(id)
    }
}
