/*
 * Turns the app's watch requests into numbered BLE commands. Most methods build a small byte
 * payload, or a NotificationCommand, and hand it with a callback object to the BleCommandSender
 * singleton. Reminders and the device record are read from or written to Realm, and unit choices
 * are read from shared preferences. Connecting is deferred through a main-thread runnable;
 * todayQuery is the pass that queries power, stores feature flags, saves the device and installs
 * the notify and real-time listeners. Firmware updates go through the Nordic DFU service with one
 * shared progress listener, and a lazy companion holds the shared instance.
 */
package com.dradanor.orunningplus.manager

import android.os.Handler
import android.os.Looper
import app.ble.command.BleCommandSender
import app.callbacks.EventDispatcher
import com.dradanor.db.model.LocalWeatherModel
import com.dradanor.db.model.MenstruationModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.WorldTimeModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.bean.NotificationDate
import com.dradanor.orunningplus.function.dialSelect.DialSyncCallback
import com.dradanor.orunningplus.function.firmware.DeviceInfoRealmWriter
import com.dradanor.orunningplus.function.firmware.nordicota.OplayerDfuService
import com.dradanor.orunningplus.function.trajectory.DispatchRunnable
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.core.BleHelper
import app.database.RealmDatabase
import app.debug.BleLogHelper
import event.EventMessage
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import notification.NotificationCommand
import packages.NotificationPkg
import text.StringConcat
import weather.WeatherData
import java.util.Date
import timer.TimeoutTimer

class WatchManager : WatchCommandInterface {

    var retryCount = 0
    var lastState = 0
    var pendingCommand: Int = 0
    var weatherOrder = 0
    var syncStep = 0
    var progress = 0
    /**
     * When set while connected, onBTOff posts an EventMessage with code 1 before changing the
     * state; nothing here clears it afterwards.
     */
    var pendingNotify = false

    /**
     * Starts at 102; isConnected is true only for 10, and onBTOff moves a connected link to 4.
     */
    var connectionState : Int = 102

    /**
     * One listener object for the manager's lifetime, so registerListener and unregisterListener
     * add and remove the same instance.
     */
    val connectListener = RingConnectionListener(this, 0)

    /**
     * The setter gets another JVM name because the property's default setter, setWatchType(int),
     * would clash with the setWatchType method declared below.
     */
    @set:JvmName("setWatchTypeValue") var watchType=1

    var syncMode=4

    /** Set once BleDeviceManager has sent the sport start; a resume is only sent after it. */
    var isSportStart = false

    // A workout started from the app: its state (2 paused, 3 running), what the watch has counted
    // so far, and the counts kept when it was last paused.
    var sportState = 0
    var runDuration = 0
    var runDistance = 0f
    var runCalories = 0f
    var pausedDuration = 0
    var pausedDistance = 0f
    var pausedCalories = 0f

    /** The sport type the sport start/pause/resume commands carry: the watch code setSportMode stored. */
    val sportType: Int
        get() = watchType

    val timer = TimeoutTimer(8, false)


    override fun onDestroy() {
    }

    /**
     * Both entry points run the same mapping, so sportType and watchType always hold the same
     * mapped code.
     */
    fun setSportMode(type: Int) = updateWatchType(type)
    fun setWatchType(type: Int) = updateWatchType(type)

    // Maps the given type code onto the watch's own type code
    fun updateWatchType(type: Int) {
        watchType = type
        // Codes missing from the table fall back to 1. For example, 22 becomes 4, 1 becomes 8 and
        // 99 becomes 1; input 2 also gives 1, so a result of 1 can't be traced back to one input.
        watchType = when (type) {
            2 -> 1
            7 -> 2
            6 -> 3
            22 -> 4
            12 -> 6
            10 -> 7
            1 -> 8
            8 -> 9
            11 -> 10
            4 -> 11
            13 -> 12
            27 -> 13
            18 -> 14
            17 -> 15
            20 -> 19
            15 -> 20
            else -> 1
        }
    }

    override fun bindBle(bluetoothLeDevice: BluetoothDeviceInfo) {
        GeoLogUtils.logDebug("$bluetoothLeDevice ")
        // Only the MAC from the scan result is used; the name passed on is empty.
        val macAddress = bluetoothLeDevice.scanResult.bleDevice.macAddress
        connDevice(macAddress, "")
    }

    override fun connDevice(address: String ,name: String) {
        // The connect work runs one second later on the main thread, so this returns at once; each
        // call posts another runnable.
        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(16, address, this), 1000)
    }

    override fun findDevice() {
        GeoLogUtils.logDebug("")
        BleCommandSender.getInstance().sendCommand(768, DialSyncCallback(25), byteArrayOf())
    }

    override fun disConnectBle() {
        GeoLogUtils.logDebug("")
        BleLogHelper.logTwoStrings("", com.jieli.component.utils.ComponentUtilsAliases.h())
        // The target is cleared and the BLE manager closed before the command queue is emptied.
        ble.BleManager.getInstance().updateTarget("", null, false)
        ble.BleManager.close(OSportApplication.getContext())
        BleHelper.clearQueue()
        // The failure state is sent to the user manager right away, without waiting for the 2000
        // passed to the timer.
        timer.o(2000, ProcessTask(this, 4))
        (ManagerHolder.getUserManager()).notifyConnectionState("CONNECTION_FAILED")
    }

    override fun todayQuery(date: Date) {
        GeoLogUtils.logDebug("")
        // Runs the same battery query as queryPower before anything else in this pass.
        queryPower()
        val support = BleHelper.hasFeature("isHasEcgRealUpload")
        val temp = BleHelper.hasFeature("isHasTemp")
        // Only the ECG result is stored in preferences; the temperature feature goes to the
        // component helper together with a string built from the ECG flag.
        SharedPrefsUtils.putValue(support, "is_ecg_support")

        val nameTag = ""
        val sequenceReader = StringBuilder(nameTag).append(support).append(" ")
        com.jieli.component.utils.ComponentUtilsAliases.A(sequenceReader, temp)


        // 设备支持心率、定时测心率、戒指
        SharedPrefsUtils.putValue(true, "device_support_hr")
        // These flags are written as true on every pass, whatever the device reports.
        SharedPrefsUtils.putValue(true, "device_active_measurement")
        SharedPrefsUtils.putValue(true, "device_ring")


        // ====== 持久化 DeviceInfoModel 到 Realm ======
        val device = ManagerHolder.getUserManager().getSavedDevice()
        // writeBlocking holds this thread until the Realm write is done, so the commands below go
        // out only after the device record is saved.
        RealmDatabase.realm.writeBlocking(DeviceInfoRealmWriter(device, 16))

        BleCommandSender.getInstance().sendCommand(544, DialSyncCallback(13), ByteArray(0))
        BleCommandSender.getInstance().enqueueFrame(777, 12, byteArrayOf(), 2, DialSyncCallback(14))

        // Both real-time listeners get the same four Ref holders, so they share one set of values;
        // each call makes fresh holders.
        val firstRef = kotlin.jvm.internal.Ref.IntRef()
        val secondRef = kotlin.jvm.internal.Ref.IntRef()
        val thirdRef = kotlin.jvm.internal.Ref.IntRef()
        val valueRef = kotlin.jvm.internal.Ref.ObjectRef<String>()
        val health = RealTimeDataListener(firstRef, valueRef, secondRef, thirdRef)
        BleCommandSender.getInstance().healthCallback = health
        val runData = RealTimeDataListener(firstRef, valueRef, secondRef, thirdRef)
        BleCommandSender.getInstance().auxCallback = runData
        // Notify callbacks for 1286, 1288, 1289, 1282 and 1284, each with its own DialSyncCallback
        // index.
        BleHelper.addNotifyCallback(1286, DialSyncCallback(15))
        BleHelper.addNotifyCallback(1288, DialSyncCallback(16))
        BleHelper.addNotifyCallback(1289, DialSyncCallback(17))
        BleHelper.addNotifyCallback(1282, DialSyncCallback(18))
        BleHelper.addNotifyCallback(1284, DialSyncCallback(19))

        BleCommandSender.getInstance().sendCommand(798, TaskDispatcher(3), byteArrayOf(2))
    }


    override fun delReminds(reminds: RemindModel) {
        // The passed model is not read; the watch receives whatever the first matching remind in
        // Realm holds at this moment.
        syncRemindSettings()
    }



    /**
     * A single listener instance, registered with the DFU helper each time startDfu runs.
     */
    val dfuProgressListener = UpgradeProgressListener(1)

    override fun isCameraActivityTop(): Boolean {
        return DeviceManagerHelper.isCameraActivityTop()
    }

    override fun isOpenCamera(open: Boolean) {
        GeoLogUtils.logDebug("输出codecode4$open")
        // Commands still queued are dropped before the camera command goes out; its payload is 1
        // to open and 0 to close.
        BleHelper.clearQueue()
        val callback = ProcessTask(this, 5)
        BleCommandSender.getInstance().sendCommand(782, callback, byteArrayOf((if (open) 1 else 0).toByte()))
    }

    /**
     *  开始DFU固件升级
     */
    override suspend fun updateFirmware(filePath: String) {
        // The target MAC comes from the settings manager's current device, not from the file.
        startDfu(filePath, ManagerHolder.getSettingsManager().getCurrentDevice().macAddress)

    }


    override fun isConnected() = connectionState == 10


    override fun onTempChange(isTemp: Boolean) {
        // saveUserInfo builds its bytes from shared preferences, so the new unit must be stored
        // there before this call for the watch to get it.
        saveUserInfo(ManagerHolder.getSettingsManager().getUserInfo())
    }



    fun syncRemindSettings() {
        // Only the first match is sent, and an empty result sends nothing.
        val allReminds = RealmDatabase.realm.query(RemindModel::class, "bleMac == $0 AND type == $1", com.jieli.component.utils.ComponentUtilsAliases.h(), false).find()
        if (allReminds.isEmpty()) return

        val model = allReminds.first()
        val minute = model.minute

        val hour = model.hour
        val number = model.sequence
        val list = ArrayList<Any>()
        val days = model.repeatDays
        // A null repeatDays also sends nothing.
        if (days != null) {
            var u = 0
            // Each "1" in the day string sets that day's bit
            for (i in 0 until days.length) {
                // Position 0 gives 2 through position 5 giving 64, and position 6 gives 1;
                // characters other than "1" and positions past 6 add nothing. For example,
                // "1000001" gives 3 and "1111100" gives 62.
                if (days.substring(i, i + 1) == "1") {
                    when (i) {
                        0 -> u += 2

                        1 -> u += 4

                        2 -> u += 8

                        3 -> u += 16

                        4 -> u += 32

                        5 -> u += 64

                        6 -> u += 1
                    }
                }
            }
            var v = if (model.isOpen) 1 else 0
            // Byte order is 1, sequence, minute, hour, day mask, on flag, with minute before hour.
            val bytes = byteArrayOf(1, number.toByte(), minute.toByte(), hour.toByte(), u.toByte(), v.toByte())
            BleCommandSender.getInstance().sendCommand(257, DialSyncCallback(21), bytes)

            com.jieli.component.utils.ComponentUtilsAliases.x("", list)
        }


    }

    override fun saveHRRemidns(reminds: RemindModel) {



        // Intervals of 10 or less are replaced by 30: 10 becomes 30 and 15 stays 15. toByte keeps
        // only the low 8 bits, so 300 arrives as 44.
        var h = if (reminds.interval > 10) reminds.interval else 30
        GeoLogUtils.logDebug("$reminds")
        var v = if (reminds.isOpen) 1 else 0
        BleCommandSender.getInstance().sendCommand(268, DialSyncCallback(26), byteArrayOf(v.toByte(), h.toByte()))

        var v2 =  if (reminds.isOpen) 1 else 0
        // The same two bytes go out a second time as command 262's sibling 294, with its own
        // callback.
        BleCommandSender.getInstance().sendCommand(294, DialSyncCallback(27), byteArrayOf(v2.toByte(), h.toByte()))
    }

    override fun saveSedentaryRemidns(reminds: RemindModel) {

        val map = HashMap<Any, Any>()
        var isEnable = reminds.isOpen
        var h = reminds.minute
        var hour = reminds.hour
        var startT = reminds.startTime
        var endT = reminds.endTime
        // Integer division by 30 for the log: 90 gives 3, 20 gives 0, and 0 or less gives 1.
        var Interval= if (reminds.interval > 0) reminds.interval / 30 else 1
        GeoLogUtils.logDebug(StringConcat.build("输出Interval==", "++", Interval, startT, "++").append(endT).toString())

    }


    override fun registerListener() {
        val sender = BleCommandSender.getInstance()
        // The sender's list is created on first use; each call adds the listener again without
        // checking for an existing entry.
        if (sender.connectionListeners == null) {
            sender.connectionListeners = ArrayList<Any?>()
        }
        sender.connectionListeners.add(connectListener)
        GeoLogUtils.logDebug("onConnectState: 连接=")
    }





    override fun unregisterListener() {
        BleHelper.removeConnectListener(connectListener)

    }

    override fun onMetricUnitChange(isMetric: Boolean) {

    }

    override fun resetWatch() {
        val callback = DialSyncCallback(29)
        val contentBytes = byteArrayOf()
        // Command 270 with an empty payload.
        BleCommandSender.getInstance().sendCommand(270, callback, contentBytes)
    }



    override fun saveReminds(remindList: List<*>?) {
        // The cast checks only that the value is a List, so a null argument throws here and wrong
        // element types fail later, when they are read.
        @Suppress("UNCHECKED_CAST") remindList as List<RemindModel>
        DeviceManagerHelper.saveReminds(remindList)
        syncRemindSettings()
    }


    override fun saveTempRemidns(reminds: RemindModel) {
        var h =  if (reminds.isOpen) 1 else 0
        var value = reminds.interval


        // Unlike the heart-rate reminder, the interval is sent as stored, with no minimum.
        BleCommandSender.getInstance().sendCommand(288, DialSyncCallback(28), byteArrayOf(h.toByte(), value.toByte()))
    }

    override fun SendWeather2Device(
        city: String,
        currentTemp: Double,
        maxTemp: Double,
        minTemp: Double,
        todayWeatherCode: Int,
        weatherList: List<*>?
    ) {
        // A null list throws at this cast.
        @Suppress("UNCHECKED_CAST") weatherList as MutableList<LocalWeatherModel?>

        val maxT= maxTemp.toInt()
        var minT = minTemp.toInt()

        val nowT = currentTemp.toInt()

        val weather = HashMap<String,Any>()
        if (minT == maxT) {
            // Equal extremes are pulled apart by one: 25 and 25 become 24 and 25.
            minT--
        }
        weather.put("", minT)
        weather.put("highTemp", maxT)
        weather.put("code",todayWeatherCode)
        weather.put("temp",nowT)

        val today = Date()
        val data = ArrayList<WeatherData>()

        // Today's entry goes first, then one entry per non-null forecast item in list order.
        val today3 = WeatherData()
        today3.maxTemp = maxT
        today3.minTemp = minT
        today3.currentTemp = nowT
        today3.code = todayWeatherCode
        data.add(today3)

        for (bean in weatherList) {
            val item = bean ?: continue
            val weather = WeatherData()
            // toInt drops the fraction toward zero, so -3.7 becomes -3 and 21.9 becomes 21.
            weather.maxTemp = item.maxTemp.toInt()
            weather.minTemp = item.minTemp.toInt()
            weather.currentTemp = item.currentTemp.toInt()
            weather.code = item.weatherCode
            data.add(weather)
        }
    }


    override fun saveDisturbRemidns(reminds: RemindModel) {

    }

    override fun saveDrinkRemidns(reminds: RemindModel) {


    }


    override fun syncAgps() {
    }

    override fun onBTOff() {
        var string = "输出isConnected=" + isConnected()
        GeoLogUtils.logDebug(string)
        // Only a connected link is changed; after the state becomes 4 isConnected is false, so a
        // second call does nothing.
        if (isConnected()) {
            if (pendingNotify) {
                val message = EventMessage()
                message.code = 1
                EventDispatcher.getDefault()
                    .post(message)
            }
            connectionState = 4
        }
    }

    override fun syncWorldClock(list: List<*>?) {
        @Suppress("UNCHECKED_CAST") list as List<WorldTimeModel>
    }


    override fun sendNotification(notification: NotificationDate) {
        GeoLogUtils.logDebug("sendNotification=  ${notification.contentTitle}     ${notification.contentText}")

        // Packages not listed share type 4 with one of the listed ones, so the watch can't tell
        // them apart.
        val type = when (notification.pkg) {
            NotificationPkg.PHONE -> 0
            NotificationPkg.SMS -> 1
            "com.tencent.mobileqq" -> 4
            "com.tencent.mm" -> 5
            "com.twitter.android" -> 7
            "com.facebook.katana" -> 8
            "com.facebook.orca" -> 9
            "com.whatsapp" -> 10
            "com.linkedin.android" -> 11
            "com.instagram.android" -> 12
            "com.skype.raider" -> 13
            "jp.naver.line.android" -> 14
            "com.snapchat.android" -> 15
            "org.telegram.messenger.web" -> 16
            else -> 4
        }

        // A null or empty title or text sends nothing.
        notification.contentTitle ?: return
        notification.contentText ?: return

        GeoLogUtils.logDebug("type=￥$type")
        val contentTitle = notification.contentTitle!!
        val contentText = notification.contentText!!
        val callback = DialSyncCallback(21)
        if (contentTitle.length < 1 || contentText.length < 1) {
            return
        }
        // Title, text and type travel inside the command object; the byte payload passed next to
        // it is empty.
        val notification01 = NotificationCommand(contentTitle, contentText, type, callback)
        val bytes = ByteArray(0)
        BleCommandSender.getInstance().sendCommand(523, notification01 ,bytes)

    }



    override fun phoneIDLE() {
    }


    override fun editDialActivity(editMode: Boolean, clickRow: Boolean) {
    }

    /**
     * Sends the phone's current time to the watch: command 256 in the layout the link's handshake
     * sends (year low and high byte, month 1-12, day, hour, minute, second, weekday Monday = 0).
     */
    fun syncDeviceTime() {
        // Uses the phone's default time zone.
        val calendar = java.util.Calendar.getInstance()
        val year = calendar.get(java.util.Calendar.YEAR)
        // Calendar counts Sunday as 1, so Sunday becomes 6, Monday 0 and Saturday 5.
        val dayOfWeek = (calendar.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7
        // The year is split low byte first, and 1 is added to the month because Calendar months
        // start at 0.
        val bytes = byteArrayOf(
            year.toByte(), (year shr 8).toByte(), (calendar.get(java.util.Calendar.MONTH) + 1).toByte(),
            calendar.get(java.util.Calendar.DAY_OF_MONTH).toByte(), calendar.get(java.util.Calendar.HOUR_OF_DAY).toByte(),
            calendar.get(java.util.Calendar.MINUTE).toByte(), calendar.get(java.util.Calendar.SECOND).toByte(), dayOfWeek.toByte()
        )
        // No callback is passed, so no reply is handled for this command.
        BleCommandSender.getInstance().sendCommand(256, null, bytes)
    }

    override fun switchTimeType(is24Hour: Boolean) {

        // Same as onTempChange: the flag is not read, and the payload comes from preferences.
        saveUserInfo(ManagerHolder.getSettingsManager().getUserInfo())
    }



    override fun chageLanguage() {

    }



    override fun queryPower() {
        // 输出查询设备电量
        GeoLogUtils.logDebug("S输出查询设备电量")
        val dispatcher = TaskDispatcher(2)
        // Command 512 with an empty payload; todayQuery also calls this first.
        BleCommandSender.getInstance().sendCommand(512, dispatcher, byteArrayOf())

    }

    override fun saveMenstruation(menstruationModel: MenstruationModel) {

    }

    override fun saveUserInfo(userinfo: UserInfoModel) {

        val weightUnit: Int = SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)
        // Weight unit preference 0 gives 0, 1 gives 1, and any other value, such as 5, gives 2.
        var weight = if (weightUnit != 0) {
            if (weightUnit != 1) 2 else 1
        } else {
            0
        }
        val unit: Int = if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 1) 1 else 0
        try {
            // The xor flips the test result, so a stored 0 sends 0 and any other stored value
            // sends 1.
            var temp = (if (SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 0) 1 else 0) xor 1
            var t =  if (SharedPrefsUtils.getBoolean("", false)) 1 else 0
            val callback= DialSyncCallback(20)
            // Six bytes: length unit, weight unit, temperature unit, a flag from a boolean
            // preference, then two zeros.
            val bytes = byteArrayOf(unit.toByte(), weight.toByte(), temp.toByte(),t.toByte(),0,0)

            BleCommandSender.getInstance().sendCommand(260, callback, bytes)


        }catch (exception: Exception){
            // A failure is only printed; the caller is not told the settings did not go out.
            exception.printStackTrace()
        }




    }

    fun startDfu(
        filePath: String,
        mac: String,
    ) {

        GeoLogUtils.logInfo("startFirmware : DfuServiceListener")

        // Register for progress updates
        DfuServiceListenerHelper.registerProgressListener(
            OSportApplication.getAppContext(),
            dfuProgressListener
        )

        // Sends the zip at filePath to the given MAC in the background with no notification, and
        // allows buttonless entry into secure DFU.
        val initiator = DfuServiceInitiator(mac)
            .setDeviceName(
                (ManagerHolder.getSettingsManager()).getCurrentDevice().deviceName
            )
            .setZip(filePath)
            .setForeground(false)
            .setDisableNotification(true)
            .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
        try {
            // A failed start is only logged; the progress listener stays registered and the log
            // line below still runs.
            initiator.start(OSportApplication.getAppContext(), OplayerDfuService::class.java)
        } catch (exception: Exception) {
            GeoLogUtils.logDebug(exception)
        }
        GeoLogUtils.logDebug("开始nodic 升级  filePath $filePath   $mac ")

    }

    override suspend fun reConnDfuDevice(mac: String) {
        startDfu(mac, ManagerHolder.getSettingsManager().getCurrentDevice().macAddress)

    }

    companion object {
        /**
         * Created on first access under a lock; the constructor stays public, so this is the
         * shared instance only for callers that go through it.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WatchManager() }
    }


}
