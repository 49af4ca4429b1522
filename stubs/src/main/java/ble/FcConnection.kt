// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): the connector's link to the watch, its authentication, the user profile, the data sync and the device info, over the one plain simulated watch (stubs.SimulatedWatch). Only the members MelriTecDeviceManager calls.
package ble

import com.polidea.rxandroidble3.RxBleDevice
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.transfer.Connector
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import feature.DeviceState
import state.ConnectionState
import stubs.SimulatedWatch
import java.util.Calendar

/**
 * The link of a connector. [connect] with a device connects through it (only the simulated watch
 * connects) and walks the states CONNECTING, PRE_CONNECTED, AUTHENTICATING, CONNECTED; a failed connect or
 * [disconnect] goes back to DISCONNECTED. A connect gives [state] the settings the watch holds (SimulatedWatch.fcSettings).
 */
class FcConnection(private val state: DeviceState) {
    /** The current state and its changes (the current state first). */
    val stateChanges: BehaviorSubject<ConnectionState> = BehaviorSubject.createDefault(ConnectionState.DISCONNECTED)

    /** Asks the link to authenticate again (the user changed). */
    val authRequests: PublishSubject<Unit> = PublishSubject.create()

    /** Connect failures, as they happen. */
    val failures: PublishSubject<Any> = PublishSubject.create()

    /** The tag the link logs under. */
    val logTag: String = "Fc#Connection"

    /** Set when the user closed the link; a connect clears it. */
    @Volatile
    var userDisconnected: Boolean = false

    /** Why the last connect failed; null when it did not. */
    @Volatile
    var lastError: Any? = null

    @Volatile
    private var link: Disposable? = null

    fun state(): ConnectionState = stateChanges.value ?: ConnectionState.DISCONNECTED

    fun getBleDevice(macAddress: String): RxBleDevice = RxBleDevice(macAddress)

    /** Connects to [device]; null closes the link. */
    fun connect(device: RxBleDevice?) {
        link?.dispose()
        link = null
        if (device == null) {
            stateChanges.onNext(ConnectionState.DISCONNECTED)
            return
        }
        stateChanges.onNext(ConnectionState.CONNECTING)
        link = device.establishConnection(false).subscribe({
            lastError = null
            state.values.putAll(SimulatedWatch.fcSettings)
            stateChanges.onNext(ConnectionState.PRE_CONNECTED)
            stateChanges.onNext(ConnectionState.AUTHENTICATING)
            stateChanges.onNext(ConnectionState.CONNECTED)
        }, { error ->
            lastError = error
            stateChanges.onNext(ConnectionState.DISCONNECTED)
            failures.onNext(error)
        })
    }

    /** Closes the link at the user's wish. */
    fun disconnect() {
        userDisconnected = true
        connect(null)
    }
}

/** The authentication of a connector: the user it was made for, and whether it must be made again. */
class FcAuth {
    @Volatile
    var userId: String? = null

    @Volatile
    var needsAuth: Boolean = false
}

/** The user profile the watch gets: gender, age, height (cm) and weight (kg). */
class FcUserProfile {
    @Volatile
    var isMale: Boolean = false

    @Volatile
    var age: Int = 0

    @Volatile
    var height: Float = 0f

    @Volatile
    var weight: Float = 0f
}

/**
 * The data sync of a connector: whether one is running, the app's process lifecycle it checks, and
 * the synced data. With the simulated watch connected, [syncData] hands over its history as the raw
 * batches the app's parser (app.sync2.SyncDataParser) reads: per batch an 8-byte header (record count,
 * the packed start time, the interval in minutes; two-byte values high byte first) and the records.
 * Steps: today's count in the current hour (12 bytes: steps, distance m, calories cal, four bytes each, as in the
 * totals packet). Heart rate: the watch's rate in the current five minutes
 * (1 byte). Sleep: last night from 23:00 in 30-minute records, deep (1) then light (2), as many as
 * the watch's minutes fill. Today's totals (type 255) last: a 30-byte packet (four-byte values high byte first:
 * steps at 0, distance m at 4, calories cal at 8, heart rate at 20) and the watch's time (8 bytes, milliseconds).
 * With no watch connected the sync fails with [BleDisconnectedException].
 */
class FcSync(private val device: DeviceState) {
    @Volatile
    var isSyncing: Boolean = false

    /** The app's process lifecycle observer, as the app gives it; null until given. */
    @Volatile
    var processLifecycle: Any? = null

    fun syncData(): Observable<Any> {
        if (!SimulatedWatch.connected) return Observable.error(BleDisconnectedException(SimulatedWatch.macAddress))
        val now = Calendar.getInstance()
        val hour = (now.clone() as Calendar).apply { set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
        val fiveMinutes = (now.clone() as Calendar).apply { set(Calendar.MINUTE, get(Calendar.MINUTE) / 5 * 5); set(Calendar.SECOND, 0) }
        val night = (hour.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1); set(Calendar.HOUR_OF_DAY, 23) }
        val steps = SimulatedWatch.steps
        val sleep = ByteArray(SimulatedWatch.deepSleepMinutes / 30) { 1 } + ByteArray(SimulatedWatch.lightSleepMinutes / 30) { 2 }
        val batches = listOf(
            Connector(1, listOf(header(1, hour, 60) + stepsDistanceCalories()), device.versionInfo),
            Connector(3, listOf(header(1, fiveMinutes, 5) + byteArrayOf(SimulatedWatch.heartRate.toByte())), device.versionInfo),
            Connector(2, listOf(header(sleep.size, night, 30) + sleep), device.versionInfo),
            Connector(255, listOf(todayTotals(), u64(now.timeInMillis)), device.versionInfo),
        )
        return Observable.fromIterable<Any>(batches)
            .doOnSubscribe { isSyncing = true }
            .doFinally { isSyncing = false }
    }

    private fun u16(value: Int): ByteArray = byteArrayOf((value shr 8).toByte(), value.toByte())

    private fun u32(value: Int): ByteArray = u16(value shr 16) + u16(value)

    private fun u64(value: Long): ByteArray = u32((value shr 32).toInt()) + u32(value.toInt())

    /** Today's steps, distance (m) and calories (cal), four bytes each. */
    private fun stepsDistanceCalories(): ByteArray = SimulatedWatch.steps.let {
        u32(it) + u32(Math.round(it * SimulatedWatch.metresPerStep)) + u32(Math.round(it * SimulatedWatch.kcalPerStep * 1000))
    }

    /** Today's steps, distance (m), calories (cal) and heart rate in the totals packet's places. */
    private fun todayTotals(): ByteArray = stepsDistanceCalories() + ByteArray(8) + u32(SimulatedWatch.heartRate) + ByteArray(6)

    /** Count, the start time packed as 6 bits years since 2000, 4 month, 5 day, 5 hour, 6 minute, 6 second, and the interval. */
    private fun header(count: Int, start: Calendar, intervalMinutes: Int): ByteArray {
        val packed = ((start.get(Calendar.YEAR) - 2000).toLong() shl 26) or ((start.get(Calendar.MONTH) + 1).toLong() shl 22) or
            (start.get(Calendar.DAY_OF_MONTH).toLong() shl 17) or (start.get(Calendar.HOUR_OF_DAY).toLong() shl 12) or
            (start.get(Calendar.MINUTE).toLong() shl 6) or start.get(Calendar.SECOND).toLong()
        return u16(count) + byteArrayOf((packed shr 24).toByte(), (packed shr 16).toByte(), (packed shr 8).toByte(), packed.toByte()) + u16(intervalMinutes)
    }
}

/**
 * The watch's device info: its LCD type, its screen (null when it reported none) and its tool version. The dial
 * sender reads the same screen as the dial's [shape].
 */
class FcDeviceInfo(@JvmField val lcd: Int, @JvmField val screen: FcScreen?, @JvmField val toolVersion: String) {
    val shape: FcScreen?
        get() = screen
}

/** A watch screen's size in pixels; the dial code reads the width as [b] and the height as [c]. */
class FcScreen(@JvmField val width: Int, @JvmField val height: Int) {
    val b: Int
        get() = width
    val c: Int
        get() = height
}

/** The dial's screen shape, as DialBitmapUtils names it. */
typealias DialShape = FcScreen

/** One day of a weather forecast: its weather code and its high and low temperatures. */
class FcWeatherForecast(@JvmField val code: Int, @JvmField val high: Int, @JvmField val low: Int)
