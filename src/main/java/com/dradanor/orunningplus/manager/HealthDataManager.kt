package com.dradanor.orunningplus.manager

import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.MenstruationModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.database.RealmDatabase
import io.realm.kotlin.ext.query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import util.ModelUtils
import com.dradanor.orunningplus.utils.toDateNumber

class HealthDataManager {

    /**
     * SupervisorJob keeps one failed launched save from cancelling the scope, so later launches
     * still run.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** The device row last read (null until read, and after a reset). */
    @JvmField var cachedDeviceInfo: DeviceInfoModel? = null

    /** The stored device row, as the screens read it (settingsManager.deviceInfo). */
    val deviceInfo: DeviceInfoModel
        @JvmName("deviceInfoValue") get() = getDeviceInfo()

    /**
     * Serialised so two concurrent callers cannot both find no row and each insert a default one.
     */
    @Synchronized
    fun getDeviceInfo(): DeviceInfoModel {
        val db = RealmDatabase.db
        var model = db.query<DeviceInfoModel>("TRUEPREDICATE").find()
            .firstOrNull()
        cachedDeviceInfo = model
        if (model == null) {
            model = RealmDatabase.db.writeBlocking { copyToRealm(DeviceInfoModel()) }
        }
        return model
    }

    /** Forgets the watch: its stored row is deleted and the cached copy dropped; the next read makes an empty row. */
    @Synchronized
    fun clearDeviceInfo() {
        RealmDatabase.db.writeBlocking { delete(DeviceInfoModel::class) }
        cachedDeviceInfo = null
    }

    fun getDeviceInfoManage(): DeviceInfoManageModel {
        val info = cachedDeviceInfo
        // A cached device model that fails ModelUtils.isValid (its row was deleted) is dropped.
        if (info != null && !ModelUtils.isValid(info)) {
            cachedDeviceInfo = null
        }
        val db = RealmDatabase.db
        // With no cached device this matches the row without an address.
        val address = this.cachedDeviceInfo?.bleAddress ?: ""
        var model = db.query<DeviceInfoManageModel>("bleAddress == $0", address)
            .find()
            .firstOrNull()
        if (model == null) {
            model = RealmDatabase.db.writeBlocking {
                copyToRealm(DeviceInfoManageModel().apply { bleAddress = address })
            }
        }

        return model
    }

    fun getMenstruation(): MenstruationModel {
        val db = RealmDatabase.db
        var model = db.query<MenstruationModel>("TRUEPREDICATE").find().firstOrNull()
        // Never returns null: an empty table gets a default row persisted on first call.
        if (model == null) {
            model = RealmDatabase.db.writeBlocking { copyToRealm(MenstruationModel()) }
        }
        return model
    }

    fun saveUserInfo(userinfo: UserInfoModel, save2Db: Boolean) {
        runCatching {
            // The stored profile is sent to the watch. The callers store their change first through
            // findLatest; the copy passed here was read before that change, so it is not stored
            // over it.
            // runCatching only covers starting the coroutine; exceptions inside it go to the
            // scope.
            scope.launch {
                ManagerHolder.getUserManager().currManager?.saveUserInfo(getUserInfo())
            }
        }
    }

    fun saveMenstruation(menstruationBean: MenstruationModel) {
        GeoLogUtils.logDebug("保存用户月经信息   $menstruationBean")
        val model = getMenstruation()
        ManagerHolder.getUserManager().currManager?.saveMenstruation(model)
    }

    /** The user's profile row (made with defaults when there is none). */
    @JvmName("userInfoOf")
    fun getUserInfo(): UserInfoModel = Companion.getUserInfo()

    @JvmName("userOf")
    fun getUser(): UserInfoModel = Companion.getUser()

    val userInfo: UserInfoModel
        @JvmName("userInfoValue") get() = Companion.getUserInfo()

    /** The record tables under their DAO names (see [DaoSession]). */
    fun getDaoSession(): DaoSession = daoSession

    /** This manager, under the name the PAI screen reaches it by. */
    val healthDataManager: HealthDataManager get() = this

    /** The record queries ([HealthRecordQuery]). */
    fun getRecordQuery(): HealthRecordQuery = HealthRecordQuery

    fun getSession(): DaoSession = daoSession

    /** The user's row, where the unit settings and goals are kept. */
    fun getUnitInfoBean(): UserInfoModel = getUserInfo()

    private val daoSession = DaoSession()

    /** This manager under the name some screens reach the user by (settingsManager.userManager.userInfo). */
    val userManager: HealthDataManager
        get() = this

    /** The holder of the device managers, as some screens reach it (settingsManager.syncManager.deviceManager). */
    val syncManager: ManagerHolder
        get() = ManagerHolder

    /** The current watch's address, under which the user's records are stored. */
    val userId: String
        get() = com.jieli.component.utils.ComponentUtilsAliases.h()

    /** The current device's row. */
    fun getCurrentDevice(): DeviceInfoModel = getDeviceInfo()

    fun currentDevice(): DeviceInfoModel = getDeviceInfo()

    // The current device's row, under the other names callers read it by.
    fun getDevice(): DeviceInfoModel = getDeviceInfo()
    fun getDeviceState(): DeviceInfoModel = getDeviceInfo()
    fun getDeviceModel(): DeviceInfoModel = getDeviceInfo()
    val deviceSettings: DeviceInfoModel
        get() = getDeviceInfo()
    val deviceInfoTable: DeviceInfoModel
        get() = getDeviceInfo()

    // The cycle settings row, under the other names callers read it by.
    val menstruation: MenstruationModel
        @JvmName("menstruationValue") get() = getMenstruation()
    val menstruationModel: MenstruationModel
        @JvmName("menstruationModelValue") get() = getMenstruation()
    fun getMenstruationModel(): MenstruationModel = getMenstruation()
    fun getCycleInfo(): MenstruationModel = getMenstruation()

    /** The user's distance goal. */
    fun getGoalDistance(): Float = Companion.getUserInfo().distanceGoal.toFloat()

    /** The signed-in user's profile row. */
    val currentUser: UserInfoModel
        @JvmName("currentUserValue") get() = Companion.getUserInfo()

    fun getCurrentUser(): UserInfoModel = Companion.getUserInfo()

    fun currentUser(): UserInfoModel = Companion.getUserInfo()

    /** Forgets the cached device row (after the device was removed). */
    fun reset() = refresh()

    /** Drops the cached device row, so the next read takes the stored one. */
    fun refresh() {
        cachedDeviceInfo = null
    }

    /** The same refresh under the names the detail pages call it by when they open. */
    fun init() = refresh()

    fun initialize() = refresh()

    /** This manager, as the breathing page reaches its refresh (settingsManager.getSettings().refresh()). */
    fun getSettings(): HealthDataManager = this

    /** This manager again, as the glucose week page reads the day it opens on (getUserSettings().getSelectedDate()). */
    fun getUserSettings(): HealthDataManager = this

    /** The current account: the key its records are stored under and the user's name. */
    fun getCurrentAccount(): CurrentAccount = CurrentAccount(getCurrentAccountKey(), getUserInfo().name)

    class CurrentAccount(private val accountId: String, private val accountName: String) {
        fun getAccountId(): String = accountId
        fun getAccountName(): String = accountName
    }

    /** This manager and its user row, as the HRV week/month pages read them when they open (lock.getConfig().getValue()). */
    fun getConfig(): HealthDataManager = this
    fun getValue(): UserInfoModel = getUserInfo()

    /** The day the detail pages open on: today. */
    fun getSelectedDate(): java.util.Date = java.util.Date()

    // Other names the app reads these stored rows by.
    fun getDeviceInfoModel(): DeviceInfoModel = getDeviceInfo()
    fun getBoundDevice(): DeviceInfoModel = getDeviceInfo()
    fun saveMenstruationModel(model: MenstruationModel) = saveMenstruation(model)

    companion object {
        @get:JvmName("instanceValue") val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HealthDataManager() }

        // The one manager, under the names callers reach it by.
        @JvmStatic
        fun getInstance(): HealthDataManager = instance

        val lock: HealthDataManager
            get() = instance

        @JvmStatic
        fun get(): HealthDataManager = instance

        @JvmStatic
        fun getInstances(): HealthDataManager = instance

        @JvmStatic
        fun singleHealthData(): HealthDataManager = instance

        @JvmStatic
        fun getSettingsManager(): HealthDataManager = instance

        @get:JvmName("settingsManagerValue") val settingsManager: HealthDataManager
            get() = instance

        // The user's profile row.
        @JvmStatic
        fun getCurrentUserInfo(): UserInfoModel = getUserInfo()

        @JvmStatic
        fun getUser(): UserInfoModel = getUserInfo()

        val mUser: UserInfoModel
            get() = getUserInfo()

        val userInfo: UserInfoModel
            @JvmName("userInfoStatic") get() = getUserInfo()

        val mUserInfoModel: UserInfoModel
            get() = getUserInfo()

        /** The account key (address) of the current watch. */
        @JvmStatic
        fun getCurrentAccountKey(): String = com.jieli.component.utils.ComponentUtilsAliases.h()

        val currentAccountKey: String
            @JvmName("currentAccountKeyValue") get() = getCurrentAccountKey()

        /** The current watch's family ("DEVICE_VEEPOO" ...). */
        @JvmStatic
        fun getDeviceType(): String = instance.getDeviceInfo().deviceName

        @JvmStatic
        fun getDeviceId(): Long = instance.getDeviceInfo().id

        /** Whether the current watch is of that family. */
        @JvmStatic
        fun isCurrentDevice(deviceName: String): Boolean = getDeviceType() == deviceName

        @JvmStatic
        fun isCurrentUserId(deviceName: String): Boolean = getDeviceType() == deviceName

        // Records of the health database, kept by HealthRecordQuery.
        @JvmStatic
        fun getHeartRatesForDay(mac: String, date: java.util.Date, isHistory: Boolean) =
            HealthRecordQuery.getHeartRatesForDay(mac, date, isHistory)

        @JvmStatic
        fun getHrvHistoryInRange(mac: String, start: java.util.Date, end: java.util.Date) =
            HealthRecordQuery.getHrvHistoryInRange(mac, start, end)

        @JvmStatic
        fun getSleepRecords(date: java.util.Date, section: Boolean) = HealthRecordQuery.getSleepRecords(date, section)

        @JvmStatic
        fun queryDistinctBloodPressureByDay(mac: String, date: java.util.Date) =
            HealthRecordQuery.queryDistinctBloodPressureByDay(mac, date)

        @JvmStatic
        fun queryHistoryTempsByDay(date: java.util.Date) = HealthRecordQuery.queryHistoryTempsByDay(date)

        @JvmStatic
        fun queryOxygenByDay(mac: String, date: java.util.Date, isOPlayer: Boolean) =
            HealthRecordQuery.queryOxygenByDay(mac, date, isOPlayer)

        @JvmStatic
        fun queryTempsByDay(date: java.util.Date, isHistory: Boolean) = HealthRecordQuery.queryTempsByDay(date, isHistory)

        @JvmStatic
        fun saveBloodPressure(systolic: Int, diastolic: Int) = HealthRecordQuery.saveBloodPressure(systolic, diastolic)

        /** The live heart rate from the watch, stored for the current account. */
        @JvmStatic
        fun saveHeartRate(heartRate: Int) = HealthRecordQuery.saveCurrentHeartRate(heartRate)

        /** A heart rate the watch measured at [date], kept as a history row of the current device. */
        @JvmStatic
        fun saveHeartRate(heartRate: Int, date: java.util.Date) {
            RealmDatabase.db.writeBlocking(
                HealthRecordWriteAction(heartRate, com.jieli.component.utils.ComponentUtilsAliases.h(), date.toDateNumber(), date, 5)
            )
        }

        /** A history heart rate the watch measured at [date]: stored as [saveHeartRate] when above 0; returns whether it was. */
        @JvmStatic
        fun saveHistoryHeartRate(heartRate: Int, date: java.util.Date): Boolean {
            if (heartRate <= 0) return false
            saveHeartRate(heartRate, date)
            return true
        }

        /** The day's step total (distance and calories as the watch sent them): the day's live row, as the CRP sync keeps it. */
        @JvmStatic
        fun saveTodaySteps(date: java.util.Date, steps: Int, distance: Float, calories: Float) =
            HealthRecordQuery.saveSteps(date, steps, distance, calories)

        /** One of the watch's step records (an hour's steps): a history row at its time. */
        @JvmStatic
        fun saveHistorySteps(date: java.util.Date, steps: Int, distance: Float, calories: Float) =
            HealthRecordQuery.saveStepData(date, steps, distance, calories)

        /** One sleep segment: its start, its kind and its length. */
        @JvmStatic
        fun saveSleepSegment(date: java.util.Date?, type: Int, length: Int) {
            if (date != null) HealthRecordQuery.saveSleepData(date, type, length)
        }

        @JvmStatic
        @Synchronized
        fun getUserInfo(): UserInfoModel {
            val db = RealmDatabase.db
            var model = db.query<UserInfoModel>("TRUEPREDICATE").find().firstOrNull()
            if (model == null) {
                model = RealmDatabase.db.writeBlocking { copyToRealm(UserInfoModel()) }
            }
            return model
        }

        /** Stores whether the current watch's reminder of one kind (a REMIND_* key) is switched on. */
        @JvmStatic
        fun saveCurrentDeviceRemindSwitch(key: String, on: Boolean) =
            com.dradanor.orunningplus.utils.SharedPrefsUtils.putBoolean(on, getCurrentAccountKey() + "_" + key)

        @JvmStatic
        fun saveBpInterval(interval: String) =
            com.dradanor.orunningplus.utils.SharedPrefsUtils.putString(interval, getCurrentAccountKey() + "_bp_interval")

        @JvmStatic
        fun saveRemindDurationFit(duration: Int) =
            com.dradanor.orunningplus.utils.SharedPrefsUtils.putInt(duration, getCurrentAccountKey() + "_remind_duration_fit")

        @JvmStatic
        fun saveHeartDuration(duration: Int) =
            com.dradanor.orunningplus.utils.SharedPrefsUtils.putInt(duration, getCurrentAccountKey() + "_heart_duration")

        @JvmStatic
        fun saveStressValue(value: Int) =
            com.dradanor.orunningplus.utils.SharedPrefsUtils.putInt(value, getCurrentAccountKey() + "_stress_value")

        /**
         * The reminder settings below go to the connected watch as a RemindModel of the
         * ReminderSetActivity kind (remindType): 0 sedentary, 1 heart rate, 2 water, 6 disturb,
         * 8/13 blood pressure, 11 blood sugar, 12 SpO2, 14 HRV, 15 stress, 16 wake-up. Without a
         * connected watch manager nothing is sent, nor for a kind the watch commands have no command for
         * (all but 0, 1, 2 and 6; saveReminds is the alarm list).
         */
        private fun sendRemind(kind: Int, on: Boolean, interval: Int, startHour: Int, startMinute: Int,
                               endHour: Int, endMinute: Int, maxValue: Int = 0, minValue: Int = 0) {
            val model = com.dradanor.db.model.RemindModel().apply {
                bleMac = getCurrentAccountKey()
                remindType = kind
                remind = if (on) 1 else 0
                isOpen = on
                enable = on
                this.interval = interval
                this.startHour = startHour
                this.startMinute = startMinute
                this.endHour = endHour
                this.endMinute = endMinute
                // Every day: the week the reminder screens store (their weekRepeat).
                repeat = "1111111"
                startMin = startMinute
                endMin = endMinute
                this.maxValue = maxValue
                threshold = minValue
            }
            val manager = ManagerHolder.userManager.currManager ?: return
            when (kind) {
                0 -> manager.saveSedentaryRemidns(model)
                1 -> manager.saveHRRemidns(model)
                2 -> manager.saveDrinkRemidns(model)
                6 -> manager.saveDisturbRemidns(model)
            }
        }

        /** The blood pressure measuring interval alone (0 switches it off). */
        @JvmStatic
        fun configRemindBloodPressure(interval: Int) = sendRemind(8, interval != 0, interval, 0, 0, 23, 59)

        @JvmStatic
        fun configRemindBloodPressure(on: Boolean, interval: Int, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) =
            sendRemind(13, on, interval, startHour, startMinute, endHour, endMinute)

        @JvmStatic
        fun configRemindBloodPressure(on: Boolean, interval: Int, maxValue: Int, minValue: Int,
                                      startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) =
            sendRemind(13, on, interval, startHour, startMinute, endHour, endMinute, maxValue, minValue)

        /**
         * Sedentary reminder; its interval is the duration the screen stored (saveRemindDurationFit),
         * the last two values go to the watch as the model's maxValue and threshold.
         */
        @JvmStatic
        fun configRemindSportReminder(on: Boolean, startHour: Int, endHour: Int, endMinute: Int, value1: Int, value2: Int) =
            sendRemind(0, on, com.dradanor.orunningplus.utils.SharedPrefsUtils.getInt(getCurrentAccountKey() + "_remind_duration_fit", 0),
                startHour, 0, endHour, endMinute, value1, value2)

        @JvmStatic
        fun configRemindHeartReminder(on: Boolean, interval: Int, startHour: Int, startMinute: Int, endHour: Int,
                                      endMinute: Int, maxValue: Int, minValue: Int) =
            sendRemind(1, on, interval, startHour, startMinute, endHour, endMinute, maxValue, minValue)

        @JvmStatic
        fun configRemindWater(on: Boolean, startHour: Int, startMinute: Int, interval: Int, endHour: Int, endMinute: Int) =
            sendRemind(2, on, interval, startHour, startMinute, endHour, endMinute)

        @JvmStatic
        fun configRemindDisturb(on: Boolean, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) =
            sendRemind(6, on, 0, startHour, startMinute, endHour, endMinute)

        @JvmStatic
        fun configRemindBloodSugar(on: Boolean, interval: Int, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) =
            sendRemind(11, on, interval, startHour, startMinute, endHour, endMinute)

        @JvmStatic
        fun configRemindSpo2(on: Boolean, interval: Int, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) =
            sendRemind(12, on, interval, startHour, startMinute, endHour, endMinute)

        @JvmStatic
        fun configRemindHRV(on: Boolean, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) =
            sendRemind(14, on, 0, startHour, startMinute, endHour, endMinute)

        @JvmStatic
        fun configRemindStress(on: Boolean, interval: Int, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) =
            sendRemind(15, on, interval, startHour, startMinute, endHour, endMinute)

        @JvmStatic
        fun configRemindWake(on: Boolean, startHour: Int, startMinute: Int, interval: String, endHour: Int, endMinute: Int) =
            sendRemind(16, on, interval.toIntOrNull() ?: 0, startHour, startMinute, endHour, endMinute)

        @JvmStatic
        fun clearDatabase() {
            // Removes every object of every type; later getters recreate default rows, and the
            // cached deviceInfo is dropped.
            RealmDatabase.db.writeBlocking { deleteAll() }
            instance.cachedDeviceInfo = null
        }
    }
}
