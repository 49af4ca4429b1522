// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): the connection to one watch, as a
// plain simulated watch (stubs.SimulatedWatch). While connected, every setting the app sends is kept
// (and recorded in SimulatedWatch.received) and a query is answered through the callback or the
// registered listener from what was kept or from the simulated watch's own values (battery,
// firmware, steps, heart rate, sleep). Kinds of record the simulated watch does not measure are not
// answered, as a watch without such records sends none. The watch-face store lives on the vendor's
// server, which is out of reach here: its queries are answered from the local dial store
// (stubs.DialStoreServer) and report an error while none serves. With no watch connected nothing
// is sent or answered, so the app's own not-connected path runs.
package com.crrepa.ble.conn

import com.crrepa.ble.conn.bean.*
import com.crrepa.ble.conn.callback.*
import com.crrepa.ble.conn.listener.*
import com.crrepa.ble.conn.type.*
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import stubs.DialStoreServer
import stubs.SimulatedWatch
import java.io.IOException
import java.net.URL
import java.util.Calendar
import java.util.Date

class CRPBleConnection internal constructor(val device: CRPBleDevice) {
    @Volatile var connected = false
        private set
    private var state = 0

    /** The settings the app sent, by kind; queries are answered from here. */
    private val settings = HashMap<String, Any?>()
    private val alarms = java.util.TreeMap<Int, CRPAlarmInfo>()
    private val worldClocks = java.util.TreeMap<Int, CRPWorldClockInfo>()
    private val contacts = java.util.TreeMap<Int, CRPContactInfo>()

    private var connectionStateListener: CRPBleConnectionStateListener? = null
    private var sleepListener: CRPSleepChangeListener? = null
    private var stepListener: CRPStepChangeListener? = null
    private var heartRateListener: CRPHeartRateChangeListener? = null
    private var bloodPressureListener: CRPBloodPressureChangeListener? = null
    private var bloodOxygenListener: CRPBloodOxygenChangeListener? = null
    private var worldClockListener: CRPWorldClockListener? = null
    private var stressListener: CRPStressListener? = null
    private var findPhoneListener: CRPFindPhoneListener? = null
    private var ecgListener: CRPBleECGChangeListener? = null
    private var stepsCategoryListener: CRPStepsCategoryChangeListener? = null
    private var cameraListener: CRPCameraOperationListener? = null
    private var phoneOperationListener: CRPPhoneOperationListener? = null
    private var batteryListener: CRPDeviceBatteryListener? = null
    private var weatherListener: CRPWeatherChangeListener? = null
    private var drinkWaterListener: CRPDeviceDrinkWaterListener? = null
    private var trainingListener: CRPTrainingChangeListener? = null
    private var movementStateListener: CRPMovementStateListener? = null
    private var batterySavingListener: CRPBatterySavingChangeListener? = null
    private var photoWatchFaceListener: CRPPhotoWatchFaceChangeListener? = null

    /**
     * The state is set at once, before connect() returns, and no Bluetooth link is made; with the
     * SDK the state follows the connection to the watch over Bluetooth.
     */
    internal fun open(reachable: Boolean) {
        connected = reachable
        if (reachable) SimulatedWatch.connected = true
        setState(if (reachable) 2 else 0)
    }

    private fun setState(newState: Int) {
        state = newState
        connectionStateListener?.onConnectionStateChange(newState)
    }

    /** Reports the current state at once, then every change. */
    fun setConnectionStateListener(listener: CRPBleConnectionStateListener?) {
        connectionStateListener = listener
        listener?.onConnectionStateChange(state)
    }

    fun close() {
        if (!connected) return
        connected = false
        SimulatedWatch.connected = false
        setState(0)
    }

    private fun keep(kind: String, value: Any?): Boolean {
        if (!connected) return false
        settings[kind] = value
        if (value != null) SimulatedWatch.received.add(value)
        return true
    }

    private fun <T> kept(kind: String, default: T): T {
        @Suppress("UNCHECKED_CAST")
        return (settings[kind] as T?) ?: default
    }

    // ---- listeners ----
    fun setSleepChangeListener(l: CRPSleepChangeListener?) { sleepListener = l }
    fun setStepChangeListener(l: CRPStepChangeListener?) { stepListener = l }
    fun setHeartRateChangeListener(l: CRPHeartRateChangeListener?) { heartRateListener = l }
    fun setBloodPressureChangeListener(l: CRPBloodPressureChangeListener?) { bloodPressureListener = l }
    fun setBloodOxygenChangeListener(l: CRPBloodOxygenChangeListener?) { bloodOxygenListener = l }
    fun setWorldClockListener(l: CRPWorldClockListener?) { worldClockListener = l }
    fun setStressListener(l: CRPStressListener?) { stressListener = l }
    fun setFindPhoneListener(l: CRPFindPhoneListener?) { findPhoneListener = l }
    fun setECGChangeListener(l: CRPBleECGChangeListener?, type: CRPEcgMeasureType?) { ecgListener = l }
    fun setStepsCategoryListener(l: CRPStepsCategoryChangeListener?) { stepsCategoryListener = l }
    fun setCameraOperationListener(l: CRPCameraOperationListener?) { cameraListener = l }
    fun setPhoneOperationListener(l: CRPPhoneOperationListener?) { phoneOperationListener = l }
    fun setDeviceBatteryListener(l: CRPDeviceBatteryListener?) { batteryListener = l }
    fun setWeatherChangeListener(l: CRPWeatherChangeListener?) { weatherListener = l }
    fun setDrinkWaterListener(l: CRPDeviceDrinkWaterListener?) { drinkWaterListener = l }
    fun setTrainingListener(l: CRPTrainingChangeListener?) { trainingListener = l }
    fun setMovementStateListener(l: CRPMovementStateListener?) { movementStateListener = l }
    fun setBatterySavingListener(l: CRPBatterySavingChangeListener?) { batterySavingListener = l }
    fun setPhotoWatchFaceListener(l: CRPPhotoWatchFaceChangeListener?) { photoWatchFaceListener = l }

    // ---- bonding and device ----
    fun createBond(key: ByteArray?, reset: Boolean, id: Int, callback: CRPDeviceBondStateCallback?) {
        if (!keep("bond", key?.copyOf())) return
        callback?.onBondState(1)
    }

    fun sendBondState(bonded: Boolean) { keep("bondState", bonded) }

    fun removeBond(callback: CRPRemoveBondCallback?) {
        if (connected) { settings.remove("bond"); callback?.onSuccess() } else callback?.onFail()
    }

    fun reset() {
        if (!connected) return
        settings.clear(); alarms.clear(); worldClocks.clear(); contacts.clear()
    }

    fun syncTime() { keep("time", Date()) }
    fun findDevice() { keep("findDevice", Date()) }
    /** Answered later, on the main thread, as a watch's answer comes over Bluetooth: to the listener set by then. */
    fun queryDeviceBattery() { if (connected) Handler(Looper.getMainLooper()).post { batteryListener?.onDeviceBattery(SimulatedWatch.batteryLevel) } }
    fun subscribeDeviceBattery() { if (connected) batteryListener?.onSubscribe(true) }

    /** The simulated watch's firmware in the CRP form model-chip-version. */
    fun queryFrimwareVersion(callback: CRPDeviceFirmwareVersionCallback?) {
        if (connected) callback?.onDeviceFirmwareVersion("SIM-" + SimulatedWatch.name.replace(" ", "") + "-" + SimulatedWatch.firmwareVersion)
    }

    fun queryBtAddress(callback: CRPBtAddressCallback?) { if (connected) callback?.onAddress(SimulatedWatch.macAddress) }
    fun sendDeviceLanguage(language: Byte) { keep("language", language.toInt()) }
    fun queryDeviceLanguage(callback: CRPDeviceLanguageCallback?) {
        if (connected) callback?.onDeviceLanguage(kept("language", 0), IntArray(25) { it })
    }
    fun sendMetricSystem(unit: Byte) { keep("metric", unit) }
    fun sendTempUnit(unit: Byte) { keep("tempUnit", unit) }
    fun sendTimeSystem(format: Byte) { keep("timeSystem", format) }
    fun sendUserInfo(info: CRPUserInfo?) { keep("userInfo", info) }
    fun sendBatterySaving(enable: Boolean) {
        if (keep("batterySaving", enable)) batterySavingListener?.onBatterSaving(enable)
    }
    fun queryBatterySaving() { if (connected) batterySavingListener?.onBatterSaving(kept("batterySaving", false)) }
    fun setMaxHeartRate(heartRate: Byte, enable: Boolean) { keep("maxHeartRate", heartRate.toInt() and 0xff); keep("maxHeartRateEnable", enable) }
    fun queryMaxHeartRate(callback: CRPDeviceMaxHeartRateCallback?) {
        if (connected) callback?.onHeartRate(kept("maxHeartRate", 0), kept("maxHeartRateEnable", false))
    }
    fun checkSupportQuickContact(callback: CRPContactConfigCallback?) {
        if (connected) callback?.onContactConfig(CRPContactConfigInfo(true, 10))
    }
    fun sendContact(info: CRPContactInfo?) { if (info != null && keep("contact", info)) contacts[info.id] = info }
    fun clearContact() { if (keep("clearContact", Date())) contacts.clear() }
    /** The avatar of contact [id]: kept, and the transfer reported as started and completed. */
    fun sendContactAvatar(id: Int, avatar: android.graphics.Bitmap?, timeoutSeconds: Int, listener: CRPFileTransListener?) {
        if (keep("contactAvatar", id)) {
            listener?.onTransProgressStarting()
            listener?.onTransCompleted()
        }
    }

    // ---- reminders and periods ----
    fun sendQuickView(enable: Boolean) { keep("quickView", enable) }
    fun queryQuickView(callback: CRPDeviceQuickViewCallback?) { if (connected) callback?.onQuickView(kept("quickView", true)) }
    fun sendQuickViewTime(info: CRPPeriodTimeInfo?) { keep("quickViewTime", info) }
    fun queryQuickViewTime(callback: CRPDevicePeriodTimeCallback?) {
        if (connected) callback?.onPeriodTime(1, kept("quickViewTime", CRPPeriodTimeInfo(0, 0, 23, 59)))
    }
    fun sendDoNotDistrubTime(info: CRPPeriodTimeInfo?) { keep("doNotDisturb", info) }
    fun queryDoNotDistrubTime(callback: CRPDevicePeriodTimeCallback?) {
        if (connected) callback?.onPeriodTime(0, kept("doNotDisturb", CRPPeriodTimeInfo(0, 0, 0, 0)))
    }
    fun sendSedentaryReminder(enable: Boolean) { keep("sedentary", enable) }
    fun querySedentaryReminder(callback: CRPDeviceSedentaryReminderCallback?) {
        if (connected) callback?.onSedentaryReminder(kept("sedentary", false))
    }
    fun sendSedentaryReminderPeriod(info: CRPSedentaryReminderPeriodInfo?) { keep("sedentaryPeriod", info) }
    fun querySedentaryReminderPeriod(callback: CRPDeviceSedentaryReminderPeriodCallback?) {
        if (connected) callback?.onSedentaryReminderPeriod(kept("sedentaryPeriod", CRPSedentaryReminderPeriodInfo(0, 0, 0, 0)))
    }
    fun sendDrinkWaterReminder(info: CRPDrinkWaterPeriodInfo?) { keep("drinkWater", info) }
    /** Answered later, as the battery query is. */
    fun queryDrinkWaterReminderPeriod() {
        if (connected) Handler(Looper.getMainLooper()).post { drinkWaterListener?.onDrinkWaterPeriod(kept("drinkWater", CRPDrinkWaterPeriodInfo())) }
    }
    fun enableTimingMeasureHeartRate(interval: Int) { keep("timingHeartRate", interval) }
    fun disableTimingMeasureHeartRate() { keep("timingHeartRate", 0) }
    fun queryTimingMeasureHeartRate(callback: CRPDeviceTimingMeasureHeartRateCallback?) {
        if (connected) callback?.onTimingMeasureHeartRate(kept("timingHeartRate", 0))
    }
    fun enableTimingMeasureBloodOxygen(interval: Int) { keep("timingBloodOxygen", interval) }
    fun disableTimingMeasureBloodOxygen() { keep("timingBloodOxygen", 0) }
    fun enableTimingStress() { if (keep("timingStress", true)) stressListener?.onTimingStressStateChange(true) }
    fun disableTimingStress() { if (keep("timingStress", false)) stressListener?.onTimingStressStateChange(false) }
    fun sendPhysiologcalPeriod(info: CRPPhysiologcalPeriodInfo?) { keep("physiologcalPeriod", info) }
    fun sendNewAlarm(info: CRPAlarmInfo?) { if (info != null && keep("alarm", info)) alarms[info.id] = info }
    fun queryAllAlarm(callback: CRPAlarmCallback?) {
        if (!connected || callback == null) return
        callback.onAlarmList(ArrayList(alarms.values))
        callback.onNewAlarmList(ArrayList(alarms.values))
    }

    // ---- messages, calls, music, camera, weather, world clocks ----
    fun sendMessage(info: CRPMessageInfo?) { keep("message", info) }
    fun sendCall0ffHook() { keep("callOffHook", Date()) }
    fun sendLyrics(lyrics: String?) { keep("lyrics", lyrics) }
    fun sendSongTitle(title: String?) { keep("songTitle", title) }
    fun setMusicPlayerState(state: Byte) { keep("musicState", state) }
    fun sendMaxVolume(volume: Int) { keep("maxVolume", volume) }
    fun sendCurrentVolume(volume: Int) { keep("currentVolume", volume) }
    fun enterCameraView() { keep("camera", true) }
    fun exitCameraView() { if (keep("camera", false)) cameraListener?.onExitCamera() }
    fun sendTodayWeather(info: CRPTodayWeatherInfo?) { keep("todayWeather", info) }
    fun sendFutureWeather(info: CRPFutureWeatherInfo?) { keep("futureWeather", info) }
    fun querySupportWorldClock() { if (connected) worldClockListener?.onSupportWorldClock(CRPSupportWorldClockInfo(5)) }
    fun sendWorldClock(info: CRPWorldClockInfo?) {
        if (info == null || !keep("worldClock", info)) return
        if (info.city != null) worldClocks[info.id.toInt()] = info else worldClocks.clear()
    }
    fun deleteWorldClock(id: Byte) { if (keep("deleteWorldClock", id)) worldClocks.remove(id.toInt()) }

    // ---- movement ----
    fun startMovement(type: Byte) {
        if (!keep("movement", type)) return
        if (type >= 0) movementStateListener?.onStartSuccess(type.toInt()) else movementStateListener?.onMeasureState(type.toInt())
    }

    // ---- health records ----
    private fun stepInfo(daysAgo: Int): CRPStepInfo {
        val steps = if (daysAgo == 0) SimulatedWatch.steps else 0
        // Stride 0.7 m and 0.04 kcal a step.
        return CRPStepInfo(steps, steps * 7 / 10, steps * 4 / 100, (startOfDay(daysAgo) / 1000).toInt())
    }

    private fun startOfDay(daysAgo: Int): Long {
        val c = Calendar.getInstance()
        c.add(Calendar.DAY_OF_MONTH, -daysAgo)
        c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0)
        return c.timeInMillis
    }

    fun syncStep() { if (connected) stepListener?.onStepChange(stepInfo(0)) }
    fun queryHistoryStep(day: CRPHistoryDay) { if (connected) stepListener?.onHistoryStepChange(day, stepInfo(day.ordinal)) }
    fun queryStepsCategory(day: CRPCategoryHistoryDay) {
        if (!connected) return
        // Half-hour buckets of the day; today's steps fall evenly into the half hours gone by.
        val buckets = ArrayList<Int>(48)
        val now = Calendar.getInstance()
        val done = if (day == CRPCategoryHistoryDay.TODAY) now.get(Calendar.HOUR_OF_DAY) * 2 + now.get(Calendar.MINUTE) / 30 + 1 else 0
        val steps = if (day == CRPCategoryHistoryDay.TODAY) SimulatedWatch.steps else 0
        for (i in 0 until 48) buckets.add(if (i < done) steps / done + (if (i < steps % done) 1 else 0) else 0)
        stepsCategoryListener?.onStepsCategoryChange(CRPStepsCategoryInfo(day, 30, buckets))
    }

    /** A night (the watch sleeps alike every night): light sleep from 23:00, then deep sleep, ending in the morning. */
    private fun sleepInfo(): CRPSleepInfo {
        val light = SimulatedWatch.lightSleepMinutes
        val deep = SimulatedWatch.deepSleepMinutes
        val start = 23 * 60
        val lightEnd = (start + light) % 1440
        val deepEnd = (lightEnd + deep) % 1440
        val info = CRPSleepInfo()
        info.details = arrayListOf(CRPSleepInfo.DetailBean(1, start, lightEnd), CRPSleepInfo.DetailBean(2, lightEnd, deepEnd))
        info.lightTime = light
        info.restfulTime = deep
        info.soberTime = 0
        info.remTime = 0
        info.totalTime = light + deep
        return info
    }

    fun syncSleep() { if (connected) sleepListener?.onSleepChange(sleepInfo()) }
    fun syncRemSleep() {}
    fun queryHistorySleep(day: CRPHistoryDay) { if (connected) sleepListener?.onHistorySleepChange(day, sleepInfo()) }

    /** Type 1 is the day's timed readings, every 5 minutes, one an hour taken so far. */
    fun queryTodayHeartRate(type: Int) {
        if (!connected || type != 1) return
        val now = Calendar.getInstance()
        val slots = now.get(Calendar.HOUR_OF_DAY) * 12 + now.get(Calendar.MINUTE) / 5
        val list = ArrayList<Int>(288)
        for (i in 0 until 288) list.add(if (i <= slots && i % 12 == 0) SimulatedWatch.heartRate else 0)
        heartRateListener?.on24HourMeasureResult(CRPHeartRateInfo(startOfDay(0), 5, list))
    }
    fun queryHistoryTimingHeartRate(day: CRPHistoryDay) {}
    fun queryLastDynamicRate(type: CRPHistoryDynamicRateType) {}
    fun queryLast24HourBloodOxygen() {}
    fun queryTimingBloodOxygen(type: CRPBloodOxygenTimeType) {}
    fun queryHistoryBloodOxygen() {}
    fun queryLast24HourBloodPressure() {}
    fun queryHistoryBloodPressure() {}
    fun querySupportStress() { if (connected) stressListener?.onSupportStress(true) }
    fun queryHistoryStress() {}
    fun queryTimingStressState() { if (connected) stressListener?.onTimingStressStateChange(kept("timingStress", false)) }
    fun queryTimingStress(date: CRPStressDate) {}
    fun queryHistoryTraining() { if (connected) trainingListener?.onHistoryTrainingChange(ArrayList()) }
    fun queryTraining(id: Int) {}

    // ---- watch faces ----
    /** The simulated watch has a JieLi chip: it supports the store's watch faces of type 1. */
    fun querySupportWatchFace(callback: CRPDeviceSupportWatchFaceCallback?) {
        if (connected) callback?.onJieliSupportWatchFace(CRPJieliSupportWatchFaceInfo(arrayListOf(1)))
    }
    fun queryWatchFaceLayout(callback: CRPDeviceWatchFaceLayoutCallback?) {
        if (connected) callback?.onWatchFaceLayoutChange(CRPWatchFaceLayoutInfo(240, 240, 140, 140))
    }
    fun queryJieliWatchFaceInfo(callback: CRPJieliWatchFaceCallback?) {
        if (connected) callback?.onWatchFaceInfo(CRPJieliWatchFaceInfo(kept("watchFaceId", 0), 36.toByte(), 3))
    }
    fun queryAvailableStorage(callback: CRPAvailableStorageCallback?) {
        if (connected) callback?.onAvailableSize(FLASH_SIZE - kept("watchFaceBytes", 0))
    }
    fun queryPhotoWatchFaceAvailableSize() {
        if (connected) photoWatchFaceListener?.onAvailableSize(FLASH_SIZE - kept("watchFaceBytes", 0), FLASH_SIZE)
    }
    fun queryJieliPhotoWatchFaceLayout() {
        if (!connected) return
        photoWatchFaceListener?.onJieliWatchFaceLayout(CRPJieliWatchFaceLayoutInfo())
        photoWatchFaceListener?.onJieliWatchFaceConfig(CRPJieliWatchFaceConfigInfo(240, 240, 140, 140))
    }
    fun queryJieliPhotoWatchFace() { if (connected) photoWatchFaceListener?.onJieliPhotoWatchFace(CRPJieliPhotoWatchFaceInfo()) }

    /** The screen types of the last store request: a dial's details are looked up among their dials. */
    private var storeTypes: List<Int> = emptyList()

    /**
     * The store (the local dial store in the vendor's server's place): a tag for each of the request's screen types that
     * has dials, each type's dials page by page, and a dial's details with its file. Asked on a thread of the SDK's own,
     * answered on the main thread.
     */
    fun queryWatchFaceStoreTagList(request: CRPWatchFaceStoreRequestInfo?, callback: CRPWatchFaceStoreTagCallback?) {
        storeTypes = request?.supportList ?: emptyList()
        fromStore(callback?.let { it::onError }, { tags -> callback?.onWatchFaceStoreTagChange(tags) }) {
            storeTypes.map { CRPWatchFaceStoreTagInfo(it, "$it", storeFaces(it)) }.filter { it.list.isNotEmpty() }
        }
    }
    fun queryWatchFaceStoreList(request: CRPWatchFaceStoreRequestInfo?, tagId: Int, callback: CRPWatchFaceStoreCallback?) {
        fromStore(callback?.let { it::onError }, { faces ->
            callback?.onWatchFaceStoreChange(CRPWatchFaceStoreInfo(faces.size, faces.drop((request!!.pageIndex - 1) * request.pageSize).take(request.pageSize)))
        }) { storeFaces(tagId) }
    }
    fun queryWatchFaceDetail(request: CRPWatchFaceDetailsRequestInfo?, callback: CRPWatchFaceDetailsCallback?) {
        fromStore(callback?.let { it::onError }, { face -> callback?.onNewWatchFaceChange(CRPWatchFaceDetailsInfo(face.id, face.file, face.preview)) }) {
            storeTypes.flatMap(::storeFaces).first { it.id == request!!.id }
        }
    }

    private fun <T> fromStore(error: ((String) -> Unit)?, answer: (T) -> Unit, query: () -> T) {
        Thread {
            val result = runCatching(query)
            Handler(Looper.getMainLooper()).post { result.fold(answer) { error?.invoke(STORE_UNREACHABLE) } }
        }.start()
    }

    /** The store's dials for screens of [type], in the listing's form (id, imgUrl, binUrl). */
    private fun storeFaces(type: Int): List<CRPWatchFaceStoreInfo.WatchFaceBean> {
        val base = DialStoreServer.address ?: throw IOException(STORE_UNREACHABLE)
        val data = JSONObject(URL("$base/?lcd=$type").readText()).getJSONArray("data")
        return (0 until data.length()).map { data.getJSONObject(it) }
            .map { CRPWatchFaceStoreInfo.WatchFaceBean(it.getInt("id"), it.getString("imgUrl"), it.getString("binUrl")) }
    }

    /** Sends a watch-face file: progress in steps of 10 %, then completion; errors when not connected or no file. */
    fun sendWatchFace(info: CRPWatchFaceInfo?, listener: CRPWatchFaceTransListener?, timeout: Int) {
        val file = info?.file
        if (!connected || file == null || !file.isFile) { listener?.onError(if (connected) 2 else 1); return }
        val bytes = file.readBytes()
        listener?.onTransProgressStarting()
        // Every progress step is reported in this loop before the method returns, and no Bluetooth
        // transfer takes place; with the SDK the file goes to the watch over Bluetooth and
        // progress follows that transfer.
        for (p in 10..100 step 10) listener?.onTransProgressChanged(p)
        SimulatedWatch.written.add(bytes)
        settings["watchFaceBytes"] = bytes.size
        listener?.onTransCompleted()
    }
    fun sendJieliWatchFaceId(id: Int, install: Boolean) { keep("watchFaceId", id) }
    fun sendDisplayWatchFace(id: Byte) { keep("watchFaceId", id.toInt() and 0xff) }
    fun sendJieliPhotoWatchFace(info: CRPPhotoWatchFaceInfo?, done: (() -> Unit)?) {
        if (!keep("photoWatchFace", info)) return
        done?.invoke()
    }

    companion object {
        const val FLASH_SIZE = 4 * 1024 * 1024
        const val STORE_UNREACHABLE = "watch face store unreachable"
    }
}
