/*
 * Drives one Bluetooth watch through a shared FcConnector: it binds and connects, pushes settings,
 * reminders, alarms, weather, notifications and language, syncs device info and health data, and
 * runs firmware and dial transfers. Most setters follow one path: build or patch a byte payload
 * with clamped values, then subscribe a writeConfig or FcCommand.send completable through
 * RxTransformers.completableTransformer with a success runnable and an error consumer. Several
 * reminder setters first copy the last known config value from connector.connectionState.values
 * when it has the expected length, so bytes they do not own keep their stored values. Shared state
 * lives in the one manager instance: connectState, bleStateDisposable, the sync flags, and the DFU
 * paths and flags. Only bindBle starts a connection here, and isDfuReconnecting decides whether a
 * disconnect is reported as a failure.
 */
package com.dradanor.orunningplus.manager

import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.AppHolder
import app.handler.TaggedHandler
import ble.FcConnector
import ble.FcDeviceInfo
import ble.FcWeatherForecast
import com.dradanor.db.model.LocalWeatherModel
import com.dradanor.db.model.MenstruationModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.bean.NotificationDate
import com.dradanor.orunningplus.melriTec.MelriTecDialDownloader
import com.dradanor.orunningplus.function.childTask.ChildTaskLog
import com.dradanor.orunningplus.function.main.clockface.DeviceEventRunnable
import com.dradanor.orunningplus.function.weight.DbWriteAction
import app.bluetooth4.FcCommand
import app.bluetooth4.FcExchange
import app.lambdas.DelegateFunction0
import app.protocol.FcProtocolPacket
import app.settings.parcel.BatteryStatus
import frame.FcPacket
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import state.ConnectionState
import transfer.FirmwareTransferOp
import app.format.CommonUtils
import com.dradanor.orunningplus.utils.LogHelper
import com.dradanor.orunningplus.utils.SpUtils
import config.ConfigBytes
import com.polidea.rxandroidble3.RxBleDevice
import com.topstep.melritec.sdk.exception.FcUnSupportFeatureException
import com.topstep.melritec.sdk.v2.model.settings.FcAlarm
import config.AppDirs
import config.NotifyPackages
import database.RealmHolder
import event.MessageEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import com.dradanor.orunningplus.utils.LocaleUtils
import logging.LogFormat
import user.UserStore
import java.io.File
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * MelriTec data manager, which encapsulates all the commands required by the business layer,
 * encapsulating the underlying operations.
 */
class MelriTecDeviceManager : WatchCommandInterface {
    /**
     * lazyInstance, instance and getDeviceManager all hand out the one manager that
     * lazyLegacyFactory creates, so every caller shares its connection state and flags.
     */
    companion object {
        /**
         * In synchronized mode the first reader on any thread builds the manager, and readers on
         * other threads wait and then get the same object.
         */
        val lazyLegacyFactory =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MelriTecDeviceManager() }

        /**
         * Supplies the connector that is read into context; ManagerFactory(7) runs once, on first
         * access, under the same synchronized rules.
         */
        val lazyMelriTecFactory = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ManagerFactory(7))

        /** The one manager, as callers reach it under the name FirmwareUpdateManager. */
        val lazyInstance: Lazy<MelriTecDeviceManager>
            get() = lazyLegacyFactory

        val instance: MelriTecDeviceManager
            get() = lazyLegacyFactory.value

        /**
         * Gives Java callers the same object as instance, through a static method.
         */
        @JvmStatic
        fun getDeviceManager(): MelriTecDeviceManager = lazyLegacyFactory.value

        /** The settings sync of [manager], as the coroutine started after a connect runs it. */
        @JvmStatic
        suspend fun runSyncAfterConnect(manager: MelriTecDeviceManager) {
            // Runs the private sync, which returns early on its own when a sync is already
            // running.
            manager.syncMelriTecSettings()
        }
    }

    /**
     * Read once, when the manager is constructed; the cast throws ClassCastException if the
     * factory yields anything other than an FcConnector.
     */
    val context: FcConnector = lazyMelriTecFactory.value as FcConnector

    /** The watch connector, under the name some callers read it by: [context]. */
    val connector: FcConnector
        get() = context
    val melriTecHelper = MelriTecDialDownloader()
    /**
     * The running health-data sync. While it is set and not disposed, syncMelriTecSettings refuses
     * to start another one.
     */
    private var connectSubscription: Disposable? = null
    /**
     * Set under a lock on this manager for the length of one sync start, so two concurrent calls
     * cannot both pass the guard.
     */
    private var isSyncing = false
    /**
     * The lcd value from the last device info that had a screen; it is also stored under
     * fit_cloud_lcd.
     */
    private var lcdVersion: Int = 0

    /**
     * Compared with STATE_CONNECTING and STATE_BINDING in bindBle. The initial 0 is none of the
     * three states declared below, so a fresh manager connects.
     */
    var connectState = 0
    /**
     * Subscription to connection state changes. bindBle replaces it and both disconnect paths
     * dispose it, so at most one stays live.
     */
    private var bleStateDisposable: Disposable? = null
    var isConnectingFlag = false

    /**
     * Replaced only by device info that reports a screen; otherwise it keeps its older value.
     */
    var deviceInfoCache: FcDeviceInfo? = null
    /**
     * Set to true when a firmware package has no UI file; nothing in this class sets it back to
     * false.
     */
    var isFirmwareOnlyUpdate = false

    /**
     * Instance values, not constants. Both disconnect paths set STATE_DISCONNECTED, and bindBle
     * skips connecting while connectState equals STATE_CONNECTING or STATE_BINDING.
     */
    val STATE_CONNECTING = 1
    val STATE_BINDING = 2
    val STATE_DISCONNECTED = 3


    /**
     * Builds the updater through firmwareUpdater on the first call, and the cast throws if the
     * lazy yields another type. onDestroy also calls this, so destroying the manager creates the
     * updater if no transfer ever used it.
     */
    fun getFirmwareUpdater(): FirmwareTransferOp = firmwareUpdater.value as FirmwareTransferOp

    /**
     * Created on first access in the default synchronized lazy mode.
     */
    val firmwareUpdater = lazy(DelegateFunction0(this, 13))

    /**
     * Cleared at the start of every non-dial update and set again only by the .bin branch of
     * updateFirmwareOrDial.
     */
    var dfuFirmwarePath: String = ""
    var dfuUiFilePath: String = ""

    /**
     * True while a firmware update runs, which stops the disconnect paths from reporting
     * CONNECTION_FAILED. A dial transfer or a failed firmware update sets it back to false.
     */
    var isDfuReconnecting = false
    private var isDialUpdate = false


    /**
     * Connects to the scanned watch unless a connect or bind is already in progress, and on every
     * call resubscribes to connection state changes. Before connecting it stores a fixed user id
     * and a body profile (gender, age 18, height, weight) on the connector. It asks for
     * re-authentication or a profile resend only when those values changed and the link is at
     * least PRE_CONNECTED.
     */
    override fun bindBle(bluetoothLeDevice: BluetoothDeviceInfo) {
        val state = connectState
        LogFormat.logFlag(" MelriTec isDisconnectDevice ", state != STATE_CONNECTING && state != STATE_BINDING)
        if (connectState != STATE_CONNECTING && connectState != STATE_BINDING) {
            val model = UserStore.getUserInfo()
            val isBind = !UserStore.isUnbound()
            // Gender 0 is stored as isMale true, and any other value as false.
            val genderFlag = model.gender == 0
            val height = model.height
            val weight = model.weight
            LogFormat.logFlag(" MelriTec 连接设备, isBind = ", isBind)
            val connector = context
            val macAddress =
                bluetoothLeDevice.scanResult.bleDevice.macAddress
            val mode = rs.a_2.AUTO
            val logger = n40.a_2.a
            logger.X("Fc#Connector")
            ic.c_2.P(macAddress, "1", mode, genderFlag, 18, height, weight)

            // Switching to another user id forces a new authentication
            val authOperation = connector.auth
            // The check and update run under a lock on the auth operation, so concurrent binds see
            // one consistent user id. needsAuth is set only when the stored id differs, and the
            // block returns whether it was already "1".
            val sameUser = synchronized(authOperation) {
                logger.X("Fc#AuthOperation")
                ic.c_2.P(authOperation.needsAuth, "1", mode)
                val equals = authOperation.userId == "1"
                authOperation.userId = "1"
                if (!equals) {
                    authOperation.needsAuth = true
                }
                equals
            }
            logger.X("Fc#Connector")
            ic.c_2.P(!sameUser)
            // A changed user id always sets needsAuth, but an auth request is emitted only while
            // the link is already PRE_CONNECTED or beyond.
            if (!sameUser && connector.connection.state() >= ConnectionState.PRE_CONNECTED) {
                connector.connection.authRequests.onNext(Unit)
            }

            // Out-of-range body values fall back to 170 cm / 50 kg
            val profile = connector.userProfile
            // Both bounds are checked the same way: a value of 0 or 620 becomes the fallback,
            // while exactly 500 is kept. The checked values, not the raw ones, are compared with
            // the stored profile below.
            val validHeight = if (height <= 0.0f || height > 500.0f) 170.0f else height
            val validWeight = if (weight <= 0.0f || weight > 500.0f) 50.0f else weight
            val profileChanged: Boolean
            // The profile is updated in place, so a second bindBle with the same user finds equal
            // values and sets profileChanged to false.
            if (profile.isMale == genderFlag && profile.age == 18 && profile.height == validHeight && profile.weight == validWeight) {
                profileChanged = false
            } else {
                profile.isMale = genderFlag
                profile.age = 18
                profile.height = validHeight
                profile.weight = validWeight
                profileChanged = true
            }
            val connectionState = connector.connection.state()
            logger.X("Fc#Connector")
            ic.c_2.P(profileChanged, connectionState)
            // Below PRE_CONNECTED the updated profile is only stored on the connector, and nothing
            // is resent.
            if (profileChanged && connectionState >= ConnectionState.PRE_CONNECTED) {
                val previous = connector.profileResend
                // Any pending profile resend is disposed first, so at most one is active and
                // stored in connector.profileResend.
                if (previous != null) {
                    previous.dispose()
                }
                // Waits at most 30 seconds for the first state, starting with the current one,
                // that passes hr.c_2.c, then runs the completable from hr.d. A timeout ends the
                // chain with an error, which goes to hr.c_2.b.
                val completable = connector.connection.stateChanges.startWithItem(connectionState).filter(hr.c_2.c).firstOrError()
                    .timeout(30L, TimeUnit.SECONDS).flatMapCompletable(hr.d(connector, 0))
                val subscribed = completable.doOnSubscribe(hr.c_2.e_2)
                val terminated = subscribed.doOnTerminate(hr.e.b)
                // The disposable is kept on the connector so that the next profile change can
                // cancel this resend.
                connector.profileResend = terminated.subscribe(hr.e.c, hr.c_2.b)
            }

            val bleConnector = connector.connection
            // If getBleDevice throws, the error is kept in lastError, connect is called with null
            // and an rs.d() is emitted on failures.
            runCatching { bleConnector.getBleDevice(macAddress) }
                .onSuccess { device: RxBleDevice ->
                    n40.a_2.a.X(bleConnector.logTag)
                    ic.c_2.P(macAddress)
                    bleConnector.userDisconnected = false
                    bleConnector.connect(device)
                }
                .onFailure { throwable ->
                    n40.a_2.a.X(bleConnector.logTag)
                    ic.c_2.d0(macAddress)
                    bleConnector.lastError = rs.h(throwable)
                    bleConnector.connect(null)
                    bleConnector.failures.onNext(rs.d())
                }
            LogHelper.d(
                "连接属性== " + bluetoothLeDevice.scanResult.bleDevice.macAddress + " " + height + "  " + weight
            )
        }
        // Runs even when connecting was skipped above, so a previous state listener never stays
        // subscribed next to the new one.
        if (bleStateDisposable != null) {
            bleStateDisposable?.dispose()
            bleStateDisposable = null
        }
        // TaggedHandler(this, 14) receives each state change, and LoggingConsumer.kindSixteen
        // receives any error.
        bleStateDisposable = context.connection.stateChanges
            .subscribe(TaggedHandler(this, 14), LoggingConsumer.kindSixteen)
    }


    /**
     * Send watch settings: units, time format and wearing hand
     */
    fun sendWatchSettings() {
        // Does nothing while disconnected. Otherwise it builds a 2-byte value from four stored
        // preferences and two fixed flags, and writes it as config key 26.
        LogHelper.d("初始化配置type")
        val value = ByteArray(2)
        if (isConnected()) {
            // Any non-zero int counts as set, so a stored 2 behaves like 1; the same holds for
            // CURR_UNIT_TEMP below.
            val unit = SpUtils.getInt("CURR_UNIT", 0) != 0
            val currTempUnit = SpUtils.getInt("CURR_UNIT_TEMP", 0)
            val is12Hour = SpUtils.getBoolean(
                "IS_12HOURFORMAT",
                false
            )
            val isWristWear = SpUtils.getBoolean("WATCH_WEAR", false)

            // Each call passes byte index 1 and a different position from 0 to 5. Position 1
            // always gets false and position 5 always gets true.
            yg.b.z(value, 1, 2, is12Hour)
            yg.b.z(value, 1, 4, currTempUnit != 0)
            yg.b.z(value, 1, 3, unit)
            yg.b.z(value, 1, 0, isWristWear)
            yg.b.z(value, 1, 1, false)
            yg.b.z(value, 1, 5, true)
            val settings = context
            val transaction: ConfigBytes = ConfigBytes(2, 4, value)
            // Remember the weather switch locally when the device cannot report it
            if (!settings.connectionState.versionInfo.isSupported(279)) {
                val data = transaction.payload
                // A null payload counts as the weather switch being off.
                val weatherSwitch = if (data == null) false else yg.b.x(1, 5, data)
                val prefs: SharedPreferences = settings.preferences
                // The preference is written only when it changes, so repeated calls with the same
                // settings leave it alone.
                if (weatherSwitch != prefs.getBoolean("weather_switch2", false)) {
                    prefs.edit().putBoolean("weather_switch2", weatherSwitch).apply()
                }
            }
            // Key 26 is written with the payload that ConfigBytes(2, 4, value) builds, not with
            // the raw 2-byte array.
            settings.writeConfig(26.toByte(), transaction.payload).compose(RxTransformers.completableTransformer)
                .subscribe(DeviceEventRunnable(16), LoggingConsumer.kindTwenty)
        }
    }

    /**
     * Language change
     */

    override fun chageLanguage() {
        // Has the same effect as calling sendLanguage directly.
        sendLanguage()
    }

    /**
     * Sets the watch's clock to the phone's time (after a connect).
     */
    fun syncTime() {
        // The phone time is taken when this call runs, not when the write reaches the watch.
        context.setTime(System.currentTimeMillis()).compose(RxTransformers.completableTransformer)
            .subscribe(DeviceEventRunnable(4), LoggingConsumer.kindTwenty)
    }

    /**
     * Sends the stored user's goals to the watch (after a connect).
     */
    fun syncUserInfo() {
        // Goes through saveUserInfo, so only the stored user's step, distance and calorie goals
        // are sent.
        saveUserInfo(UserStore.getUserInfo())
    }

    /**
     * Release the firmware upgrader
     */
    override fun onDestroy() {
        LogHelper.d("服务被销毁")
        // getFirmwareUpdater creates the updater here if no transfer ever used it, and the updater
        // is then released.
        getFirmwareUpdater().release()
    }

    override fun queryPower() {
        LogHelper.d("queryPower ")
        // The reply must have at least three bytes; a shorter array throws inside map and reaches
        // the observer as an error. Byte 0 becomes the flag (any non-zero byte is true), bytes 1
        // and 2 pass through unchanged, and the result is delivered on the main thread.
        context.requestBattery().map { BatteryStatus(it[0] != 0.toByte(), it[1], it[2]) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(CrpCallbackHandler(27) as io.reactivex.rxjava3.core.SingleObserver<Any>)
    }

    override fun todayQuery(date: Date) {
        // Starts a settings sync in GlobalScope and asks for the battery right away, without
        // waiting for the sync to finish.
        LogHelper.d("melritec todayQuery")

        GlobalScope.launch { syncMelriTecSettings() }
        queryPower()
    }

    /**
     * Read the device info once, then start the periodic settings sync
     */
    private suspend fun syncMelriTecSettings() {
        // Runs at most one sync at a time. It reads device info when feature 263 is supported and
        // caches parts of it, sends one extra packet when the app is in front during the morning
        // window, then subscribes the health-data sync and keeps its disposable in
        // connectSubscription.
        val connector = context
        // Returning early here, when a sync is running or the screen is null below, also skips
        // the periodic settings sync at the end. An exception inside the try block does not skip it.
        if (connector.sync.isSyncing) {
            return
        }
        // The flag test and the flag set sit in one synchronized block, so two callers cannot both
        // see isSyncing as false.
        synchronized(this) {
            val subscription = connectSubscription
            if (isSyncing || (subscription != null && !subscription.isDisposed)) {
                return
            }
            isSyncing = true
        }
        try {
            if (connector.connectionState.versionInfo.isSupported(263)) {
                // Suspends until the device answers; an error or a cancellation lands in the catch
                // below.
                val deviceInfo: FcDeviceInfo = connector.requestDeviceInfo().await()
                // Device info without a screen is dropped. deviceInfoCache keeps its old value and
                // the function returns before the settings sync.
                if (deviceInfo.screen == null) {
                    // The flag is cleared here because this return skips the reset at the end of
                    // the function.
                    synchronized(this) { isSyncing = false }
                    return
                }
                deviceInfoCache = deviceInfo
                val features = connector.connectionState.versionInfo
                val isExtGui = features.isSupported(286)
                LogHelper.d("onsuccess getLcd     " + deviceInfo.lcd)
                LogHelper.d("onsuccess getToolVersion  " + deviceInfo.toolVersion)
                LogHelper.d("onsuccess getToolVersion  " + features)
                // SpUtils.put takes the value first and the key second.
                SpUtils.put(deviceInfo.toolVersion, "fit_cloud_tool_version")
                SpUtils.put(features.toString(), "fit_cloud_raw_version")
                SpUtils.put(isExtGui, "fit_cloud_gui")
                LogHelper.d("isExtGUi:=$isExtGui")
                lcdVersion = deviceInfo.lcd
                SpUtils.put(lcdVersion, "fit_cloud_lcd")
                // Posts DialRefreshRunnable(7) to the main thread 3 seconds after a device info
                // read that had a screen.
                Handler(Looper.getMainLooper()).postDelayed(com.huawei.hms.locationSdk.DialRefreshRunnable(7), 3000L)
            }
        } catch (e: Exception) {
            // The device info is optional, the settings sync below still runs
        }
        val syncManager = connector.sync
        // Until the app gave the sync its process lifecycle, the app does not count as in front.
        if ((syncManager.processLifecycle as MyProcessLifecycleManager?)?.isForeground == true) {
            val calendar = Calendar.getInstance()
            // Both ends of the window are inclusive. For example, 07:30 gives 7 * 60 + 30 = 450
            // and is inside, while 12:01 gives 721 and is skipped.
            val minuteOfDay = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
            // Only between 04:00 and 12:00
            if (minuteOfDay >= 240 && minuteOfDay <= 720) {
                n40.a_2.a.X("Fc#Sync")
                ic.c_2.P()
                // Packet with type 2, key 57 and no payload. Its reply elements are ignored, the
                // completable is handed to c_2(completable, 7).g(), and no disposable is kept.
                val operation = FcPacket(2.toByte(), 57.toByte(), null)
                val completable = connector.operation(operation).ignoreElements()
                io.reactivex.rxjava3.internal.operators.completable.c_2(completable, 7).g()
            }
        }
        // defer makes syncManager.syncData() run only when the chain below is subscribed.
        val source = io.reactivex.rxjava3.core.Observable.defer { syncManager.syncData() }
        // Items move to the main thread and then to io with delayError true, before
        // HealthDataSyncHandler turns each one into a completable. DeviceEventRunnable(9) runs on
        // completion, and CrpCallbackHandler.syncDataErrorHandler receives failures.
        connectSubscription = source.observeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io(), true)
            .flatMapCompletable(HealthDataSyncHandler() as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.CompletableSource>)
            .doOnComplete(DeviceEventRunnable(9)).compose(RxTransformers.completableTransformer)
            .subscribe(DeviceEventRunnable(10), CrpCallbackHandler.syncDataErrorHandler)
        // Cleared as soon as the chain is subscribed, not when it ends; from then on the
        // non-disposed connectSubscription is what blocks a new run.
        synchronized(this) { isSyncing = false }
    }

    /**
     * Send alarm reminders
     */
    fun sendAlarmList() {
        // Reads the alarms through a blocking Realm write, packs each alarm into a variable-length
        // record, joins the records and sends them as packet type 2, key 2. With no alarms the
        // packet payload is null.
        val alists = ArrayList<Any?>()
        val updateTime = com.jieli.component.utils.ComponentUtilsAliases.h()
        // alists is handed to the blocking write and read only after the write returns, so the
        // records are built from whatever DbWriteAction(6, ...) leaves in it.
        RealmHolder.db.writeBlocking(DbWriteAction(6, updateTime, alists))
        val client = context
        val operationStack = alists.map { alarm ->
            (alarm as FcAlarm).b()
            var finalHour = alarm.b
            var day = alarm.c
            // When b is above 2000, 2000 is taken off and c grows by one before packing. For
            // example, b 2003 with c 4 packs as 3 and 5.
            if (finalHour > 2000) {
                finalHour = alarm.b - 2000
                day = alarm.c + 1
            }
            val labelTime = alarm.i
            var labelLen = 0
            var labelData: ByteArray? = null

            if (!labelTime.isNullOrEmpty()) {
                // toByteArray uses UTF-8, and at most 32 of its bytes go into the record.
                labelData = labelTime.toByteArray()
                labelLen = Math.min(labelData.size, 32)
            }
            // Byte 0 of each record holds the count of bytes after it (5 plus the label length),
            // bytes 1 to 5 hold the packed fields, and the label follows. For example, the label
            // "Wake" is 4 bytes, so the record is 10 bytes with byte 0 set to 9; with no label the
            // record is 6 bytes with byte 0 set to 5.
            val recordLen = 6 + labelLen
            val record = ByteArray(recordLen)

            record[0] = (5 + labelLen).toByte()
            // The fields straddle byte boundaries. Byte 1 gets finalHour shifted left by 2 plus
            // the top bits of day; byte 2 gets the low 2 bits of day, then d, then the top of e;
            // byte 3 gets the low bits of e over the top of f; byte 4 gets the low bits of f over
            // a. toByte keeps only the low 8 bits of each result.
            record[1] = (finalHour shl 2 or (day shr 2)).toByte()
            record[2] =
                (day shl 6 or (alarm.d shl 1) or (alarm.e.toInt() shr 4)).toByte()
            record[3] = (alarm.e shl 4 or (alarm.f shr 2)).toByte()
            record[4] = (alarm.f.toInt() shl 6 or (alarm.a shl 3)).toByte()

            // Bit 7 of byte 5 comes from e() and the lower bits come from g; a g of 128 or more
            // overlaps bit 7.
            val flag = (if (alarm.e()) 1 shl 7 else 0) or alarm.g
            record[5] = flag.toByte()

            if (labelData != null && labelLen > 0) {
                System.arraycopy(labelData, 0, record, 6, labelLen)
            }
            record
        }.takeIf { it.isNotEmpty() }?.let { myByteArrays ->
            var offset = 0
            // Records go out back to back in list order, and each one is delimited by its own
            // length byte.
            val totalLength = myByteArrays.sumOf { it.size }
            ByteArray(totalLength).also { output ->
                myByteArrays.forEach { array ->
                    System.arraycopy(array, 0, output, offset, array.size)
                    offset += array.size
                }
            }
        }
        val transaction = FcProtocolPacket(2.toByte(), 2.toByte(), operationStack)
        FcCommand.send(client, transaction).compose(RxTransformers.completableTransformer)
            .subscribe(DeviceEventRunnable(5), CrpCallbackHandler.alarmErrorHandler)
    }

    override fun delReminds(reminds: RemindModel) {
        // Any reminder deletion resends the whole alarm list instead of removing a single entry.
        sendAlarmList()
    }

    override fun syncAgps() {

    }


    override fun onBTOff() {
        // A connected link is dropped; in any other state nothing happens.
        if (isConnected()) {
            context.disconnect()
        }
    }

    /**
     * Send drink water reminder
     */
    override fun saveDrinkRemidns(reminds: RemindModel) {
        // Writes config key 42 as 9 bytes: the on/off byte, then the interval and the start and
        // end minute of day, each as 16 bits with the high byte first. Bytes 7 and 8 keep the
        // stored key 42 value, or zero when no 9-byte value is stored.
        val supplier = context
        var oldAlarm = supplier.connectionState.values.get(42.toByte()) as ByteArray?
        var oldDotString: ByteArray? = null
        // A stored value of any length other than 9 is discarded, and the record starts from
        // zeros.
        if (oldAlarm?.size != 9) {
            oldAlarm = null
        }
        if (oldAlarm != null && oldAlarm.isNotEmpty()) {
            oldDotString = ByteArray(oldAlarm.size)
            System.arraycopy(oldAlarm, 0, oldDotString, 0, oldAlarm.size)
        }
        if (oldDotString == null || oldDotString.size != 9) {
            oldDotString = ByteArray(9)
        }
        val startMin = reminds.startMinute
        val endMin = reminds.endMinute
        var startHour = reminds.startHour
        var endHour = reminds.endHour
        var hz = reminds.interval
        // Hour 0 is sent as hour 1, so a reminder at 00:30 goes out as 01:30, which is 90.
        if (startHour == 0) startHour = 1
        if (endHour == 0) endHour = 1

        // For example, 8:30 gives 510, sent as bytes 0x01 0xFE; the value is held between 0 and
        // 1439.
        var startTime = startHour * 60 + startMin
        if (startTime < 0) startTime = 0
        if (startTime > 23 * 60 + 59) startTime = 23 * 60 + 59
        oldDotString[3] = ((startTime shr 8) and 0xFF).toByte()
        oldDotString[4] = (startTime and 0xFF).toByte()

        var endTime = endHour * 60 + endMin
        if (endTime < 0) endTime = 0
        if (endTime > 23 * 60 + 59) endTime = 23 * 60 + 59
        oldDotString[5] = ((endTime shr 8) and 0xFF).toByte()
        oldDotString[6] = (endTime and 0xFF).toByte()

        // The interval is held between 30 and 180; for example, 200 becomes 180 and is sent as
        // 0x00 0xB4.
        if (hz < 30) hz = 30
        if (hz > 180) hz = 180
        oldDotString[1] = ((hz shr 8) and 0xFF).toByte()
        oldDotString[2] = (hz and 0xFF).toByte()

        oldDotString[0] = (if (reminds.isOpen) 1 else 0).toByte()

        LogHelper.d(" 发送喝水提醒  ")

        // Key 42 is written with the payload that ConfigBytes builds from this array.
        val wrapper = ConfigBytes(0, oldDotString, false)
        val obsWriteCharacteristic = supplier.writeConfig(42.toByte(), wrapper.payload)
        obsWriteCharacteristic.compose(RxTransformers.completableTransformer)
            .subscribe(DeviceEventRunnable(8), LoggingConsumer.kindTwentyNine)
    }

    /**
     * Time format change
     */
    override fun switchTimeType(switchTimeType: Boolean) {
        // The time format is read back from IS_12HOURFORMAT, so that preference must be stored
        // before this call.
        sendWatchSettings()
    }

    /**
     * Send event reminders
     */
    override fun saveReminds(reminds: MutableList<*>?) {
        // DeviceManagerHelper.saveReminds runs first, and then sendAlarmList reads its alarms
        // through the blocking Realm write.
        DeviceManagerHelper.saveReminds(reminds)
        sendAlarmList()
    }

    override fun resetWatch() {
        // Sends packet type 2, key 64 with no payload only while connected; otherwise it only
        // logs.
        if (isConnected()) {
            val supplier = context
            val transaction = FcProtocolPacket(2.toByte(), 64.toByte(), null)
            val obsWriteCharacteristic = FcCommand.send(supplier, transaction)
            obsWriteCharacteristic.compose(RxTransformers.completableTransformer)
                .subscribe(DeviceEventRunnable(6), LoggingConsumer.kindTwentySeven)
        } else {
            LogHelper.d("设备未连接")
        }
    }

    override fun syncWorldClock(list: List<*>) {
    }

    override fun findDevice() {
        val supplier = context
        // Packet type 2, key 59, with no payload; it is sent without checking the connection
        // state.
        val transaction = FcProtocolPacket(2.toByte(), 59.toByte(), null)
        val obsWriteCharacteristic = FcCommand.send(supplier, transaction)
        obsWriteCharacteristic.compose(RxTransformers.completableTransformer)
            .subscribe(DeviceEventRunnable(14), LoggingConsumer.kindNineteen)
    }

    override fun phoneIDLE() {
        LogHelper.d("通話結束")
        // Sends id 3 with an empty title and empty text.
        val obsWriteCharacteristic =
            context.sendNotification(3, "", "").compose(RxTransformers.completableTransformer)
        obsWriteCharacteristic.subscribe(DeviceEventRunnable(12), LoggingConsumer.kindTwentyThree)
    }

    /**
     * Send current weather and forecast
     */
    override fun SendWeather2Device(
        uV: String?,
        maxTemp: Double,
        minTemp: Double,
        tempNow: Double,
        weatherCode: Int,
        weatherLit: MutableList<*>?
    ) {
        // Runs only when feature 4 is supported. It sends the current weather plus up to seven
        // forecast days as type 2, key 54, and skips the write when the bytes match the last
        // weather sent. The uV string fills the name field of the packet.
        val connector = context
        if (connector.connectionState.versionInfo.isSupported(4)) {
            val weatherlist = ArrayList<FcWeatherForecast>()
            var weatherlight: List<FcWeatherForecast> = weatherlist
            // weatherLit must not be null, because the !! throws. Null items are skipped, and
            // items of another type throw on the cast.
            for (item in weatherLit!!) {
                val localWeatherModel = item as LocalWeatherModel?
                if (localWeatherModel != null) {
                    weatherlist.add(
                        FcWeatherForecast(
                            when (localWeatherModel.weatherType) {
                                0 -> 0
                                1 -> 2
                                2 -> 7
                                3 -> 10
                                else -> 1
                            },
                            localWeatherModel.maxTemp.toInt(),
                            localWeatherModel.minTemp.toInt()
                        )
                    )
                }
            }
            // Only the first seven forecasts are sent, and subList returns a view over
            // weatherlist.
            if (weatherlist.size > 7) {
                weatherlight = weatherlist.subList(0, 7)
            }
            val curTemp = tempNow.toInt()
            val minValue = minTemp.toInt()

            val weatherCodeNew = when (weatherCode) {
                0 -> 0
                1 -> 2
                2 -> 7
                3 -> 10
                else -> 1
            }
            val maxValue = maxTemp.toInt()
            val todayTime = System.currentTimeMillis()
            val uvLevel = uV ?: ""
            val feature = connector
            val features = feature.connectionState.versionInfo
            val completable = if (!features.isSupported(4)) {
                io.reactivex.rxjava3.core.Completable.error(FcUnSupportFeatureException())
            } else {
                val withForecast = features.isSupported(276)
                // 13 is used when the watch reported no weather version.
                val weatherVersion = feature.weatherVersion ?: 13
                // The location name is cut to 64 bytes
                var nameLength = 64
                val nameBytes: ByteArray?
                if (!TextUtils.isEmpty(uvLevel)) {
                    nameBytes = uvLevel.toByteArray()
                    // A name longer than 64 bytes keeps nameLength at 64, so only its first 64
                    // bytes are copied.
                    if (nameBytes.size <= 64) {
                        nameLength = nameBytes.size
                    }
                } else {
                    nameLength = 0
                    nameBytes = null
                }
                // Without forecast the size is nameLength + 14: 5 header bytes, the name, 4 bytes
                // from yg.a_2.h(0) and 5 zero bytes. With forecast, 4 time bytes, a count byte and
                // 3 bytes per day are added, giving nameLength + 19 + 3 * days. For example, a
                // 6-byte name with 7 days gives 6 + 19 + 21 = 46 bytes.
                val data = if (!withForecast) {
                    ByteArray(nameLength + 14)
                } else {
                    ByteArray(weatherlight.size * 3 + nameLength + 19)
                }
                // Temperatures are truncated to Int and then to one byte each, so -5 goes as 0xFB.
                data[0] = maxValue.toByte()
                data[1] = curTemp.toByte()
                data[2] = minValue.toByte()
                data[3] = js.a_2.a(weatherCodeNew, weatherVersion).toByte()
                data[4] = nameLength.toByte()
                if (nameLength > 0) {
                    System.arraycopy(nameBytes!!, 0, data, 5, nameLength)
                }
                var offset = nameLength + 5
                if (withForecast) {
                    // Four bytes from js.a_2.d(todayTime) follow the name, and the day count sits
                    // at nameLength + 9.
                    System.arraycopy(js.a_2.d(todayTime), 0, data, offset, 4)
                    data[nameLength + 9] = weatherlight.size.toByte()
                    offset = nameLength + 10
                    for (forecast in weatherlight) {
                        data[offset] = forecast.high.toByte()
                        data[offset + 1] = forecast.low.toByte()
                        data[offset + 2] = js.a_2.a(forecast.code, weatherVersion).toByte()
                        offset += 3
                    }
                }
                // The first four bytes of yg.a_2.h(0) are placed right after the name, or after
                // the last forecast day.
                val reserved = yg.a_2.h(0)
                data[offset] = reserved[0]
                data[offset + 1] = reserved[1]
                data[offset + 2] = reserved[2]
                data[offset + 3] = reserved[3]
                // The last five bytes stay zero
                val packet = FcProtocolPacket(2.toByte(), 54.toByte(), data)
                // When the packet data equals the last weather data written, nothing is written and
                // the completable finishes at once.
                if (Arrays.equals(packet.keyData, feature.lastWeatherData)) {
                    io.reactivex.rxjava3.core.Completable.complete()
                } else {
                    // lastWeatherData is set only after a successful send, so after a failed send
                    // the next call sends again, even with equal data.
                    FcCommand.send(feature, packet).doOnComplete { feature.lastWeatherData = packet.keyData }
                }
            }
            completable.compose(RxTransformers.completableTransformer).subscribe(DeviceEventRunnable(17), LoggingConsumer.kindFifteen)
        }
    }

    override fun sendNotification(notification: NotificationDate) {
        // Maps the source package to a watch app id, 255 for any package not listed, and sends the
        // title and the text. Notifications from com.android.incallui are dropped after the
        // mapping.
        LogHelper.d("fit Cloud  准备发送通知消息  " + notification + " ")
        val pkgid = Ref.IntRef()
        pkgid.element = 255
        // The default text is the title and the text joined by ":"; message notifications send
        // only the text.
        var age = notification.contentTitle + ":" + notification.contentText
        var title = notification.contentTitle
        when (notification.pkg) {
            "com.tencent.mobileqq" -> {
                pkgid.element = 5
            }

            "com.tencent.mm" -> {
                pkgid.element = 6
            }

            "com.whatsapp" -> {
                pkgid.element = 12
            }

            "com.facebook.orca" -> {
                pkgid.element = 14
            }

            "com.twitter.android" -> {
                pkgid.element = 8
            }

            "com.linkedin.android" -> {
                pkgid.element = 9
            }

            "com.instagram.android" -> {
                pkgid.element = 10
            }

            "com.facebook.katana" -> {
                pkgid.element = 7
            }

            NotifyPackages.MESSAGE_APP -> {
                pkgid.element = 4
                age = notification.contentText.toString()

            }

            NotifyPackages.CALL_APP -> {
                pkgid.element = 1
                title = notification.contentTitle
            }

            "jp.naver.line.android" -> {
                pkgid.element = 13
            }

            "com.viber.voip" -> {
                pkgid.element = 19
            }

            "com.skype.raider" -> {
                pkgid.element = 16
            }

            "org.telegram.messenger.web" -> {
                pkgid.element = 18
            }
        }

        // This check runs after the when, so the mapping above has no effect for these
        // notifications.
        if (notification.pkg == "com.android.incallui") {
            LogHelper.d("来电的垃圾消息")
            return
        }
        ChildTaskLog.log(
            "发送通知 " + pkgid.element + " " + title + "  ",
            age
        )

        val obsWriteCharacteristic =
            context.sendNotification(pkgid.element, title, age).compose(RxTransformers.completableTransformer)
        // The IntRef holding the id goes to DispatchRunnable, which is the success callback.
        val callback = DispatchRunnable(pkgid, 0)
        obsWriteCharacteristic.subscribe(
            callback,
            CrpCallbackHandler.notificationErrorHandler
        )
    }

    /**
     * Save sedentary reminder
     */
    override fun saveSedentaryRemidns(reminds: RemindModel) {
        // Writes config key 39 as 7 bytes: a flag byte, then the start and end minute of day and
        // the interval, each as 16 bits with the high byte first. A stored 5-byte value goes
        // through sr.a_2.a(7, ...) and is used only if that gives 7 bytes; any other length starts
        // from zeros.
        val supplier = context
        var oldAlarm = supplier.connectionState.values.get(39.toByte()) as ByteArray?
        // Older devices store a 5 byte record
        oldAlarm = if (oldAlarm != null) {
            when (oldAlarm.size) {
                5 -> sr.a_2.a(7, oldAlarm)
                7 -> oldAlarm
                else -> null
            }
        } else {
            null
        }
        if (oldAlarm?.size != 7) {
            oldAlarm = null
        }

        var oldDotString: ByteArray? = null
        if (oldAlarm != null && oldAlarm.isNotEmpty()) {
            oldDotString = ByteArray(oldAlarm.size)
            System.arraycopy(oldAlarm, 0, oldDotString, 0, oldAlarm.size)
        }
        oldDotString = if (oldDotString != null) {
            when (oldDotString.size) {
                5 -> sr.a_2.a(7, oldDotString)
                7 -> oldDotString
                else -> null
            }
        } else {
            null
        }
        if (oldDotString == null || oldDotString.size != 7) {
            oldDotString = ByteArray(7)
        }

        // Only whole hours are used, so 9:45 goes as 540, and any value past 23:59 is held at
        // 1439.
        var startTime = reminds.startHour * 60
        if (startTime < 0) startTime = 0
        if (startTime > 23 * 60 + 59) startTime = 23 * 60 + 59
        oldDotString[1] = ((startTime shr 8) and 0xFF).toByte()
        oldDotString[2] = (startTime and 0xFF).toByte()

        var endTime = reminds.endHour * 60
        if (endTime < 0) endTime = 0
        if (endTime > 23 * 60 + 59) endTime = 23 * 60 + 59
        oldDotString[3] = ((endTime shr 8) and 0xFF).toByte()
        oldDotString[4] = (endTime and 0xFF).toByte()

        var interval = reminds.interval
        // The interval is held between 10 and 720; for example, 5 becomes 10 and is sent as 0x00
        // 0x0A.
        if (interval < 10) interval = 10
        if (interval > 720) interval = 720
        oldDotString[5] = ((interval shr 8) and 0xFF).toByte()
        oldDotString[6] = (interval and 0xFF).toByte()

        // Byte 0 starts from its stored value and passes through yg.b.y twice: first with 0 and 2,
        // then with 1 and the on/off state.
        oldDotString[0] = yg.b.y(oldDotString[0].toInt() and 0xFF, 0, 2).toByte()
        oldDotString[0] = yg.b.y(oldDotString[0].toInt() and 0xFF, 1, if (reminds.isOpen) 1 else 0).toByte()
        LogHelper.d(" 发送久坐提醒 ")
        val transaction = ConfigBytes(oldDotString, 2)
        supplier.writeConfig(39.toByte(), transaction.payload)
            .compose(RxTransformers.completableTransformer)
            .subscribe(DeviceEventRunnable(15), CrpCallbackHandler.reminderSendErrorHandler)
    }

    override fun saveHRRemidns(reminds: RemindModel) {
        // Heart-rate and temperature reminders both go through sendIntervalRemind, so each call
        // writes config key 36 with that reminder's values.
        sendIntervalRemind(reminds)
    }

    override fun saveTempRemidns(reminds: RemindModel) {
        sendIntervalRemind(reminds)
    }

    override fun saveDisturbRemidns(reminds: RemindModel) {
        // Runs only when feature 264 is supported, and otherwise sends nothing. It writes config
        // key 78 as 6 bytes: a zero byte, the on/off byte, then the start and end minute of day
        // with the high byte first. Unlike the drink and interval reminders, hour 0 is kept.
        LogHelper.d("勿扰模式信息  $reminds  ")
        var oldAlarm = context.connectionState.values.get(78.toByte()) as ByteArray?
        var oldDotString: ByteArray? = null
        if (oldAlarm?.size != 6) {
            oldAlarm = null
        }
        if (oldAlarm != null && oldAlarm.isNotEmpty()) {
            oldDotString = ByteArray(oldAlarm.size)
            System.arraycopy(oldAlarm, 0, oldDotString, 0, oldAlarm.size)
        }
        if (oldDotString == null || oldDotString.size != 6) {
            oldDotString = ByteArray(6)
        }
        if (context.connectionState.versionInfo.isSupported(264)) {
            oldDotString[0] = 0
            oldDotString[1] = (if (reminds.isOpen) 1 else 0).toByte()
            val startHour = reminds.startHour
            val endHour = reminds.endHour

            // For example, 22:00 gives 1320, sent as 0x05 0x28, and 07:15 gives 435, sent as 0x01
            // 0xB3.
            var startTime = startHour * 60 + reminds.startMinute
            if (startTime < 0) startTime = 0
            if (startTime > 23 * 60 + 59) startTime = 23 * 60 + 59
            oldDotString[2] = ((startTime shr 8) and 0xFF).toByte()
            oldDotString[3] = (startTime and 0xFF).toByte()

            var endTime = endHour * 60 + reminds.endMinute
            if (endTime < 0) endTime = 0
            if (endTime > 23 * 60 + 59) endTime = 23 * 60 + 59
            oldDotString[4] = ((endTime shr 8) and 0xFF).toByte()
            oldDotString[5] = (endTime and 0xFF).toByte()

            val transaction = ConfigBytes(oldDotString, 3)
            val completable = if (!context.connectionState.versionInfo.isSupported(264)) {
                io.reactivex.rxjava3.core.Completable.error(FcUnSupportFeatureException())
            } else {
                context.writeConfig(78.toByte(), transaction.payload)
            }
            completable.compose(RxTransformers.completableTransformer)
                .subscribe(DndSendTask(startHour, endHour), LoggingConsumer.kindTwentyEight)
        }
    }

    /**
     * Send the user's step, distance and calorie goals
     */
    override fun saveUserInfo(model: UserInfoModel) {
        // Sends a 12-byte payload as type 2, key 6: the step goal, the distance goal times 100000
        // and the calorie goal times 1000, each as the four bytes from yg.a_2.h. The goals are
        // truncated to Int first.
        val client = context
        val stepGoal = model.stepGoal
        val distanceGoal = model.distanceGoal.toInt()
        val calorieGoal = model.calorieGoal.toInt()
        val stepValue = stepGoal
        // For example, distance 5 gives 500000 and calories 300 give 300000. The products are Int,
        // so they stay in range only while distanceGoal is at most 21474 and calorieGoal at most
        // 2147483.
        val distanceValue = distanceGoal * 100000
        val calorieValue = calorieGoal * 1000
        val stepBytes = yg.a_2.h(stepValue)
        val distanceBytes = yg.a_2.h(distanceValue)
        val calorieBytes = yg.a_2.h(calorieValue)
        val payload = ByteArray(12)
        System.arraycopy(stepBytes, 0, payload, 0, 4)
        System.arraycopy(distanceBytes, 0, payload, 4, 4)
        System.arraycopy(calorieBytes, 0, payload, 8, 4)
        val transaction = FcProtocolPacket(2.toByte(), 6.toByte(), payload)
        FcCommand.send(client, transaction)
            .compose(RxTransformers.completableTransformer)
            .subscribe(DeviceEventRunnable(13), CrpCallbackHandler.sportGoalErrorHandler)
    }

    override fun unregisterListener() {
    }

    override fun saveMenstruation(mens: MenstruationModel) {
        // Builds a 10-byte value for config key 89 from the period record, or from the pregnancy
        // record in mode 2. It is sent only when the matching setting flag and women's health are
        // both on; lastPeriodTime and dueDate are seconds, so they are multiplied by 1000.
        var lastTime = Date(mens.lastPeriodTime * 1000L)
        val cycle = mens.cycleDays
        val time = mens.periodDays
        val remindTime_ = SpUtils.getInt("REMINDTIMEDAY", 0)
        val pattern = Integer.parseInt(CommonUtils.getMenstruationMode())
        // Mode 0 maps to type 2, mode 2 to type 3, and anything else to type 1; a non-numeric mode
        // string makes parseInt throw.
        val type =
            when (pattern) {
                0 -> 2
                2 -> 3
                else -> 1
            }
        var remindTime = remindTime_
        var menstruationDate = mens.remindMinute
        var isSwitch = false
        // Modes other than 1 and 2 leave isSwitch false, so nothing is sent.
        if (CommonUtils.getWomenHealthMode() == 1) {
            isSwitch = SpUtils.getBoolean("first_womens_health_setting", false) && CommonUtils.isWomenHealthOn()
        } else if (CommonUtils.getWomenHealthMode() == 2) {
            // Mode 2 uses the due date only when it is set, and otherwise keeps the last period
            // time.
            if (mens.dueDate != 0L) {
                lastTime = Date(mens.dueDate * 1000L)
            }
            menstruationDate = mens.pregnancyRemindMinute
            remindTime = SpUtils.getInt("PREGNANCY_REMIND_TIME_DAY", 0)
            isSwitch = SpUtils.getBoolean("first_pregnancy_setting", false) && CommonUtils.isWomenHealthOn()
        }
        if (isSwitch) {
            val timeByte = ByteArray(10)
            val calendarNew = Calendar.getInstance()
            calendarNew.time = lastTime
            // Byte map: 0 is the type, 1 the remind days, 2 and 3 the remind minute, 4 and 8 both
            // the cycle length, 5 the period length, 6 and 7 the packed date, and 9 zero.
            timeByte[5] = time.toByte()
            timeByte[1] = remindTime.toByte()
            timeByte[8] = cycle.toByte()
            timeByte[4] = timeByte[8]
            // Date packed as 6 bit year since 2000, 4 bit month and 5 bit day
            val year = calendarNew[Calendar.YEAR] - 2000
            val month = calendarNew[Calendar.MONTH] + 1
            val day = calendarNew[Calendar.DAY_OF_MONTH]
            // Byte 6 holds the year in bits 1 to 6 and bit 3 of the month in bit 0. Byte 7 holds
            // the low three month bits above the five day bits. The 0x7e mask keeps six year bits,
            // so a year offset of 64 packs as 0.
            timeByte[6] = ((year shl 1 and 0x7e) or (1 and (month shr 3))).toByte()
            timeByte[7] = (((month and 7) shl 5) or (day and 0x1f)).toByte()
            timeByte[0] = type.toByte()
            timeByte[9] = 0
            // The remind minute is held between 0 and 1439 and sent with the high byte first.
            val time = when {
                menstruationDate < 0 -> 0
                menstruationDate > 23 * 60 + 59 -> 23 * 60 + 59
                else -> menstruationDate
            }
            timeByte[2] = ((time shr 8 and 255).toByte())
            timeByte[3] = ((time and 255).toByte())
            val settings = context
            val transaction = ConfigBytes(10, 7, timeByte)
            // Without feature 11 the completable is an FcUnSupportFeatureException error, which
            // goes to healthSendErrorHandler.
            val completable = if (!settings.connectionState.versionInfo.isSupported(11)) {
                io.reactivex.rxjava3.core.Completable.error(FcUnSupportFeatureException())
            } else {
                settings.writeConfig(89.toByte(), transaction.payload)
            }
            completable.compose(RxTransformers.completableTransformer)
                .subscribe(DeviceEventRunnable(19), CrpCallbackHandler.healthSendErrorHandler)
        }
    }

    /**
     * Save interval reminders for heart rate and body temperature
     */
    private fun sendIntervalRemind(reminds: RemindModel) {
        // Writes config key 36 as 7 bytes: the on/off byte, then the start and end minute of day
        // and the interval, each as 16 bits with the high byte first. The stored key 36 value,
        // after ea.d.b, is reused only when it has 7 bytes.
        val supplier = context

        val startMinute = reminds.startMinute
        val endMinute = reminds.endMinute
        val startHour = reminds.startHour
        val endHour = reminds.endHour
        val hz = reminds.interval

        var oldAlarm = ea.d.b(supplier.connectionState.values.get(36.toByte()) as ByteArray?)

        if (oldAlarm?.size != 7) {
            oldAlarm = null
        }

        var oldDotString: ByteArray? = null
        if (oldAlarm != null && oldAlarm.size != 0) {
            oldDotString = ByteArray(oldAlarm.size)
            System.arraycopy(oldAlarm, 0, oldDotString, 0, oldAlarm.size)
        }

        oldDotString = ea.d.b(oldDotString)
        if (oldDotString == null || oldDotString.size != 7) {
            oldDotString = ByteArray(7)
        }

        // Hour 0 is sent as hour 1, so 00:20 goes as 80, while 06:20 goes as 380.
        var startTime =
            (if (startHour == 0) 1 else startHour) * 60 + startMinute
        if (startTime < 0) startTime = 0
        if (startTime > 23 * 60 + 59) startTime = 23 * 60 + 59
        oldDotString[1] = ((startTime shr 8) and 0xFF).toByte()
        oldDotString[2] = (startTime and 0xFF).toByte()

        var endTime = (if (endHour == 0) 1 else endHour) * 60 + endMinute
        if (endTime < 0) endTime = 0
        if (endTime > 23 * 60 + 59) endTime = 23 * 60 + 59
        oldDotString[3] = ((endTime shr 8) and 0xFF).toByte()
        oldDotString[4] = (endTime and 0xFF).toByte()


        // An interval of 0 becomes 30, and other values are held between 5 and 720; for example, 3
        // becomes 5 and 900 becomes 720.
        var myhz = if (hz == 0) 30 else hz
        if (myhz < 5) myhz = 5
        if (myhz > 12 * 60) myhz = 12 * 60
        oldDotString[5] = ((myhz shr 8) and 0xFF).toByte()
        oldDotString[6] = (myhz and 0xFF).toByte()

        oldDotString[0] = (if (reminds.isOpen) 1 else 0).toByte()
        val wrapper = ConfigBytes(oldDotString, 1)
        val obsWriteCharacteristic = supplier.writeConfig(36.toByte(), wrapper.payload)
            .compose(RxTransformers.completableTransformer)
        obsWriteCharacteristic.subscribe(DeviceEventRunnable(20), CrpCallbackHandler.heartRateCheckErrorHandler)
    }

    override suspend fun updateFirmware(path: String) {
        LogHelper.d("-- updateFirmware")
        // The DFU flag is set before the update, so a disconnect during the update is not reported
        // as CONNECTION_FAILED.
        isDfuReconnecting = true

        updateFirmwareOrDial(false, path)
    }


    override fun isCameraActivityTop(): Boolean {
        return DeviceManagerHelper.isCameraActivityTop()
    }

    override fun isConnected(): Boolean {
        // Compares the enum name, so only the exact CONNECTED state counts, and PRE_CONNECTED
        // returns false.
        return context.connection.state().name == "CONNECTED"
    }

    override fun isOpenCamera(open: Boolean) {
        val supplier = context
        // Opening sends 0 and closing sends 1, as the single payload byte of packet type 7, key 2.
        val value = if (open) byteArrayOf(0) else byteArrayOf(1)
        val transaction = FcProtocolPacket(7.toByte(), 2.toByte(), value)
        FcCommand.send(supplier, transaction)
            .compose(RxTransformers.completableTransformer)
            .subscribe(DeviceEventRunnable(11), LoggingConsumer.kindTwentyOne)
    }

    override fun editDialActivity(open: Boolean, isAltitude: Boolean) {
        // Writes config key 45 as 9 bytes, starting from the stored 9-byte value or from zeros.
        // Only byte 0 depends on the arguments, through isAltitude; bytes 1 to 4 get fixed values,
        // and bytes 5 to 8 keep what was stored.
        var oldAlarm = context.connectionState.values.get(45.toByte()) as ByteArray?
        var oldDotString: ByteArray? = null
        if (oldAlarm?.size != 9) {
            oldAlarm = null
        }
        if (oldAlarm != null && oldAlarm.isNotEmpty()) {
            oldDotString = ByteArray(oldAlarm.size)
            System.arraycopy(oldAlarm, 0, oldDotString, 0, oldAlarm.size)
        }
        if (oldDotString == null || oldDotString.size != 9) {
            oldDotString = ByteArray(9)
        }
        oldDotString[2] = 0
        oldDotString[1] = oldDotString[2]
        oldDotString[3] = 5
        oldDotString[4] = 77
        oldDotString[0] = (if (isAltitude) 1 else 0).toByte()

        val transaction = ConfigBytes(6, oldDotString, false)

        context.writeConfig(45.toByte(), transaction.payload).compose(RxTransformers.completableTransformer)
            .subscribe(WristWakeSendTask(isAltitude), LoggingConsumer.kindEighteen)
    }

    override fun connDevice(mac: String, bleAddress: String?) {

    }

    override fun registerListener() {

    }

    /**
     * Send language
     */
    fun sendLanguage() {
        // Joins language and country as "language_country" and picks the first matching watch
        // code. The checks use case-sensitive contains on the whole string, so their order
        // matters. For example, "zh_TW" gives 2 before the zh test, "zh_CN" gives 1, "pt_BR" gives
        // 7, and an unlisted language falls back to 3, the same code as en.
        val language = LocaleUtils.getLocale(AppHolder.context).language
        // The language "us" is read as "en".
        val languageStr = (if (language == "us") "en" else language) + "_" +
            LocaleUtils.getLocale(AppHolder.context).country
        val mylanguage =
            if (languageStr.contains("TW") || languageStr.contains("HK")) {
                2
            } else if (languageStr.contains("zh")) {
                1
            } else if (languageStr.contains("en")) {
                3
            } else if (languageStr.contains("ja")) {
                9
            } else if (languageStr.contains("ko")) {
                22
            } else if (languageStr.contains("de")) {
                4
            } else if (languageStr.contains("fr")) {
                8
            } else if (languageStr.contains("es")) {
                6
            } else if (languageStr.contains("ar")) {
                10
            } else if (languageStr.contains("ru")) {
                5
            } else if (languageStr.contains("pl")) {
                25
            } else if (languageStr.contains("uk")) {
                40
            } else if (languageStr.contains("it")) {
                12
            } else if (languageStr.contains("iw")) {
                18
            } else if (languageStr.contains("nl")) {
                11
            } else if (languageStr.contains("hu")) {
                20
            } else if (languageStr.contains("sv")) {
                28
            } else if (languageStr.contains("th")) {
                29
            } else if (languageStr.contains("fi")) {
                42
            } else if (languageStr.contains("da")) {
                16
            } else if (languageStr.contains("no")) {
                36
            } else if (languageStr.contains("cs") || languageStr.contains("cz")) {
                15
            } else if (languageStr.contains("bg")) {
                39
            } else if (languageStr.contains("ro")) {
                26
            } else if (languageStr.contains("sk")) {
                37
            } else if (languageStr.contains("lv")) {
                34
            } else if (languageStr.contains("pt")) {
                7
            } else if (languageStr.contains("tr")) {
                30
            } else {
                3
            }

        // The chosen code goes to the watch's language service, and on success to
        // LanguageCodeSendTask.
        val obsWriteCharacteristic =
            context.languageService.setLanguage(
                mylanguage.toByte(),
            ).compose(RxTransformers.completableTransformer)
        obsWriteCharacteristic.subscribe(
            LanguageCodeSendTask(mylanguage.toByte()),
            CrpCallbackHandler.languageSyncErrorHandler
        )
    }

    override fun disConnectBle() {
        // Set before anything else, so a later bindBle will connect again.
        connectState = STATE_DISCONNECTED
        try {
            val client = context
            val operation = FcProtocolPacket(3.toByte(), 21.toByte(), null)
            // The watch answers the request with a packet of key 22.
            val response = FcExchange.sendAndReceive(client, operation, FcProtocolPacket(3.toByte(), 22.toByte(), null))
            // Only the arrival of the key 22 reply matters, and its content is ignored. The
            // completable is then wrapped by c_2(completable, 7) and followed by
            // DispatchRunnable(this, 1).
            val completable = response.ignoreElement()
            io.reactivex.rxjava3.internal.operators.completable.c_2(completable, 7)
                .andThen(io.reactivex.rxjava3.core.Completable.fromAction(DispatchRunnable(this, 1)))
                .subscribe(DeviceEventRunnable(7), LoggingConsumer.kindSeventeen)
        } catch (e: Exception) {
            // Only errors thrown while building the chain are caught here; errors from the request
            // itself go to LoggingConsumer.kindSeventeen.
            LogHelper.e("melritec disConnectBle ", e)
        }
        if (bleStateDisposable != null) {
            bleStateDisposable?.dispose()
            bleStateDisposable = null
        }
        // During a DFU no CONNECTION_FAILED is reported.
        if (!isDfuReconnecting) {
            AccountManager.getUserManager().updateConnectState("CONNECTION_FAILED")
        }

    }

    /**
     * Update firmware or dial
     */
    suspend fun updateFirmwareOrDial(
        isDial: Boolean,
        path: String
    ) {
        // Chooses the path by kind and extension. Dials go to the updater as type 3; .zip packages
        // disconnect and are unpacked in a new coroutine; .bin paths are unzipped here and their
        // firmware file is sent as type 1; any other extension posts FIRMWARE_UPDATE_END false.
        // The path must have at least four characters, or substring throws.
        isDialUpdate = isDial

        LogHelper.d("updateFirmwareOrDial isDial  $isDial+$path ++${Uri.parse(path)}")
        // A dial push uses type 3. Its end posts DIAL_SEND_END (true once the watch has it, false on a failure)
        // and frees the manager for the next transfer; the function returns without disconnecting.
        if (isDial) {
            try {
                val up = getFirmwareUpdater()
                up.startUpgrade(3, Uri.parse(path), 0).await()
                // Posted only after the transfer completes, and the flag reset below runs after
                // both success and failure.
                app.callbacks.EventBus.getDefault().post(MessageEvent("DIAL_SEND_END", true))
            } catch (e: Exception) {
                app.callbacks.EventBus.getDefault().post(MessageEvent("DIAL_SEND_END", false))
            }
            isDfuReconnecting = false
            return
        }
        // The package paths of an earlier update are cleared for both unpacking paths.
        dfuFirmwarePath = ""
        dfuUiFilePath = ""
        // The extension check is case-sensitive, so "FW.ZIP" takes the failure branch.
        if (path.substring(path.length - 4) != ".bin") {
            if (path.substring(path.length - 4) == ".zip") {
                // Drops the link and the state listener first; because the DFU flag is set, no
                // CONNECTION_FAILED is reported.
                disconnectAndClear(context)
                // Each run gets its own folder under the firmware dir, named by the current time
                // in milliseconds.
                val dirPath = AppDirs.firmwareDir.toString() + "/" + System.currentTimeMillis()
                val fileNew = File(dirPath)
                if (!fileNew.exists()) {
                    fileNew.mkdirs()
                    LogFormat.logText("文件夹不存在 创建   ", dirPath)
                }
                // Launched without waiting, so this function returns before unpacking finishes.
                GlobalScope.launch { unpackFirmware(path, dirPath) }
            } else {
                isDfuReconnecting = false
                app.callbacks.EventBus.getDefault().post(MessageEvent("FIRMWARE_UPDATE_END", false))
            }
            return
        }

        val dirPath = AppDirs.firmwareDir.toString() + "/" + System.currentTimeMillis()
        val fileNew = File(dirPath)
        if (!fileNew.exists()) {
            fileNew.mkdirs()
            LogFormat.logText("文件夹不存在 创建   ", dirPath)
        }
        try {
            val filePathList = CommonUtils.unzipFile(path)
            if (filePathList != null) {
                // Names containing "._" are never matched as the firmware or UI file. The first
                // entry still becomes the firmware path as a fallback, and a later app_MP name
                // replaces it.
                for (filePath in filePathList) {
                    if (!filePath.contains("._")) {
                        // Pick the firmware file and the UI file out of the package
                        if (filePath.contains("app_MP")) {
                            dfuFirmwarePath = filePath
                        }
                        if (filePath.contains("JY")) {
                            dfuUiFilePath = filePath
                        }
                    }

                    if (dfuFirmwarePath == "") {
                        dfuFirmwarePath = filePath
                    }

                }
            }
            // When the list is null or empty, the package path itself is sent.
            if (dfuFirmwarePath == "") {
                dfuFirmwarePath = path
            }

            LogHelper.d("解析DFU地址    melriTecDfuPck  $dfuFirmwarePath")

            // Without a UI file the firmware goes as type 1 and isFirmwareOnlyUpdate is set. With
            // a UI file the same firmware transfer runs, and the UI path stays in dfuUiFilePath.
            if (dfuUiFilePath.isEmpty()) {
                LogHelper.d("UI部分为空 --直接升级固件部分   $dfuFirmwarePath")
                isFirmwareOnlyUpdate = true
                val up = getFirmwareUpdater()
                val result = up.startUpgrade(1,
                    Uri.fromFile(File(dfuFirmwarePath)),
                    0
                )
                // Suspends until the transfer completes; a failure throws into the catch below.
                result.await()
                return
            }

            LogHelper.d("MelriTec 解压文件  先升级固件 UI部分   $dfuUiFilePath")
            // Firmware upgrade
            val up = getFirmwareUpdater()
            val result = up.startUpgrade(1,
                Uri.fromFile(File(dfuFirmwarePath)),
                0
            )
            result.await()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure in unzipping or transfer clears the DFU flag, reports
            // CONNECTION_FAILED_RECONNECT and posts FIRMWARE_UPDATE_END false.
            isDfuReconnecting = false
            AccountManager.getUserManager().updateConnectState("CONNECTION_FAILED_RECONNECT")

            app.callbacks.EventBus.getDefault().post(MessageEvent("FIRMWARE_UPDATE_END", false))
            com.veepoo.protocol.OneLineHelpers.t("文件解压出错  ", e)
        }
    }

    /**
     * Makes the same state changes as disConnectBle, but calls the connector's disconnect directly
     * instead of sending the key 21 request.
     */
    private fun disconnectAndClear(b: FcConnector) {
        // Disconnect Bluetooth to reset the status
        connectState = STATE_DISCONNECTED
        try {
            b.disconnect()
        } catch (e: java.lang.Exception) {
            LogHelper.e("melritec disConnectBle ", e)
        }
        if (bleStateDisposable != null) {
            bleStateDisposable?.dispose()
            bleStateDisposable = null
        }
        if (!isDfuReconnecting) {
            AccountManager.getUserManager().updateConnectState("CONNECTION_FAILED")
        }
    }

    override suspend fun reConnDfuDevice(path: String) {
        // Works like updateFirmware: it sets the DFU flag, then runs the non-dial path.
        isDfuReconnecting = true
        updateFirmwareOrDial(false, path)
    }

    /**
     * Push dial
     */
    suspend fun pushDialFile(filePath: String) {
        // Returns without any report while disconnected.
        if (!isConnected()) {
            return
        }
        try {
            // Uses transfer type 4, where the dial branch of updateFirmwareOrDial uses type 3.
            getFirmwareUpdater().startUpgrade(4,
                Uri.parse(filePath),
                0
            ).await()
        } catch (e: java.lang.Exception) {
            // Cancellation is expected and not reported
            if (e !is CancellationException) {
                com.veepoo.protocol.OneLineHelpers.t("e:E", e)
            }
        }
    }

    override fun onMetricUnitChange(isMetric: Boolean) {
        // Units are read from CURR_UNIT, not from the argument, so that preference must be stored
        // before this call.
        sendWatchSettings()
    }

    override fun onTempChange(isCelsius: Boolean) {
        // The temperature unit is read from CURR_UNIT_TEMP, so that preference must be stored
        // before this call.
        sendWatchSettings()
    }
}
