// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): its watch connector, over the one plain simulated watch (stubs.SimulatedWatch). Only the members the app calls.
package ble

import android.content.Context
import android.content.SharedPreferences
import client.BleClient
import feature.AlarmFeature
import feature.ContactsFeature
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import feature.DeviceState
import feature.Notifier
import fcservice.FcLanguageService
import frame.FcPacket
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import operation.Operation
import packet.FcGroupPacket
import stubs.SimulatedWatch

/**
 * The link to a Fc watch. With no watch connected every operation fails with
 * [BleDisconnectedException], so the app's own not-connected path runs. With the simulated watch
 * connected, each packet is recorded, its data becomes the watch's setting under the packet's key,
 * and the packets are echoed back as the watch's answer.
 */
open class FcConnector {
    val connectionState: DeviceState = DeviceState()

    val bleClient: BleClient = BleClient()

    val notifier: Notifier = Notifier(this)

    /** The alarm feature; its requests go through this connector. */
    val alarmFeature: AlarmFeature = AlarmFeature(this)

    /** The contacts feature; it reads the watch's features from this connector's device state. */
    val contactsFeature: ContactsFeature = ContactsFeature(connectionState, this)

    /** The settings operation that is sent again after a (re)connect; empty until the app sets one. */
    @Volatile
    var settings: Operation = FcGroupPacket(emptyList())

    /** The SDK's context; the SDK object (FcSDK) gives its own, a bare connector has none. */
    open val context: Context?
        get() = null

    /** The link to the watch. */
    val connection: FcConnection = FcConnection(connectionState)

    /** The authentication of the link. */
    val auth: FcAuth = FcAuth()

    /** The user profile the watch gets after a connect. */
    val userProfile: FcUserProfile = FcUserProfile()

    /** The pending resend of the user profile; null when none is pending. */
    @Volatile
    var profileResend: Disposable? = null

    /** The data sync. */
    val sync: FcSync = FcSync(connectionState)

    /** Sets the watch's language. */
    val languageService: FcLanguageService by lazy { FcLanguageService(this) }

    /** The weather format version the watch reported; null when it reported none. */
    @Volatile
    var weatherVersion: Int? = null

    /** The data of the weather packet last written; null before the first. */
    @Volatile
    var lastWeatherData: ByteArray? = null

    /** The SDK's own preferences (they need the SDK's context). */
    val preferences: SharedPreferences
        get() = (context ?: throw IllegalStateException("This Fc connector has no context"))
            .getSharedPreferences("fc_sdk", Context.MODE_PRIVATE)

    /** Writes the watch setting [key] with [data]; the watch keeps it under that key. */
    fun writeConfig(key: Byte, data: ByteArray?): Completable =
        operation(FcPacket(CONFIG_CMD, key, data)).ignoreElements()

    /** Sends [userProfile] to the watch. */
    fun sendUserProfile(): Completable = Completable.defer {
        if (bleClient.currentDevice() == null) {
            Completable.error(BleDisconnectedException(SimulatedWatch.macAddress))
        } else {
            SimulatedWatch.received.add(userProfile)
            Completable.complete()
        }
    }

    /** Shows a notification of [type] (the SDK's app/message type) with [title] and [text] on the watch. */
    fun sendNotification(type: Int, title: String?, text: String?): Completable = Completable.defer {
        if (bleClient.currentDevice() == null) {
            Completable.error(BleDisconnectedException(SimulatedWatch.macAddress))
        } else {
            SimulatedWatch.received.add(listOf(type, title, text))
            Completable.complete()
        }
    }

    /** The watch's battery: charging (1 or 0), percentage and battery count, one byte each. */
    fun requestBattery(): Single<ByteArray> = Single.defer {
        if (bleClient.currentDevice() == null) {
            Single.error(BleDisconnectedException(SimulatedWatch.macAddress))
        } else {
            Single.just(byteArrayOf(0, SimulatedWatch.batteryLevel.toByte(), 1))
        }
    }

    /** The watch's device info; the simulated watch has a 240 x 240 screen. */
    fun requestDeviceInfo(): Single<FcDeviceInfo> = Single.defer {
        if (bleClient.currentDevice() == null) {
            Single.error(BleDisconnectedException(SimulatedWatch.macAddress))
        } else {
            Single.just(FcDeviceInfo(0, FcScreen(240, 240), SimulatedWatch.firmwareVersion))
        }
    }

    /** Sets the watch's clock to [millis] (ms since 1970). */
    fun setTime(millis: Long): Completable = Completable.defer {
        if (bleClient.currentDevice() == null) {
            Completable.error(BleDisconnectedException(SimulatedWatch.macAddress))
        } else {
            SimulatedWatch.received.add(java.util.Date(millis))
            Completable.complete()
        }
    }

    /** Closes the link at the user's wish. */
    fun disconnect() {
        connection.disconnect()
    }

    open fun operation(request: Operation): Observable<Any> {
        if (bleClient.currentDevice() == null) {
            return Observable.error(BleDisconnectedException(SimulatedWatch.macAddress))
        }
        SimulatedWatch.received.add(request)
        for (packet in request.packets) {
            val data = packet.data ?: ByteArray(0)
            SimulatedWatch.written.add(byteArrayOf(packet.cmd, packet.key) + data)
            connectionState.values[packet.key] = packet.data
        }
        notifier.state.session.nextOperationTime = System.currentTimeMillis()
        return Observable.fromIterable<Any>(request.packets)
    }

    fun sendOperation(request: Operation): Observable<Any> = operation(request)

    /**
     * Sends [request] and then answers, as the watch answers a request, with one packet under [answerCmd] and
     * [answerKey]; the simulated watch holds no data for it, so the answer carries none.
     */
    fun request(request: Operation, answerCmd: Byte, answerKey: Byte): Observable<Any> =
        operation(request).ignoreElements().andThen(Observable.just<Any>(FcPacket(answerCmd, answerKey, ByteArray(0))))

    companion object {
        /** The command id the settings are written under. */
        const val CONFIG_CMD: Byte = 2
    }
}
