package com.dradanor.orunningplus.manager.jring

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.sxr.sdk.ble.keepfit.aidl.BleClientOption
import com.sxr.sdk.ble.keepfit.aidl.ECardInfo
import com.sxr.sdk.ble.keepfit.aidl.SmsRspInfo
import keepfit.RemoteService
import keepfit.ServiceCallback
import stubs.SimulatedWatch
import java.util.Calendar
import java.util.Date

/**
 * The ring SDK's service (part of the device stand-ins: no ring SDK is served). It talks to the
 * one simulated watch: connecting to its address succeeds, every request is recorded in
 * SimulatedWatch.received and answered through the registered callback with what was sent or
 * what the watch holds. While no ring is connected the requests are answered with nothing.
 */
class SampleBleService : Service() {
    private val binder = RingBinder()

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        binder.callback = null
        super.onDestroy()
    }

    inner class RingBinder : Binder(), RemoteService {
        @Volatile
        var callback: ServiceCallback? = null

        init {
            attachInterface(this, RemoteService.DESCRIPTOR)
        }

        override fun asBinder(): IBinder = this

        /** Records [request] and runs [answer] with the callback when the ring is connected. */
        private fun send(request: Any, answer: (ServiceCallback) -> Unit = {}) {
            if (!SimulatedWatch.connected) return
            SimulatedWatch.received.add(request)
            callback?.let(answer)
        }

        override fun registerCallback(callback: ServiceCallback?) {
            this.callback = callback
        }

        override fun isConnectBt(): Boolean = SimulatedWatch.connected

        override fun connectBt(name: String?, address: String?) {
            val found = address != null && address.equals(SimulatedWatch.macAddress, ignoreCase = true)
            SimulatedWatch.connected = found
            callback?.onConnectStateChanged(if (found) 2 else 0)
        }

        override fun disconnectBt(clear: Boolean) {
            SimulatedWatch.connected = false
            callback?.onConnectStateChanged(0)
        }

        override fun setConnected() = send("setConnected")

        override fun setState(state: Int) = send("setState:$state")

        override fun setClientOption(option: BleClientOption?) = send(option ?: BleClientOption())

        override fun setUserInfo() = send("setUserInfo") { it.onUserInfoSet(1) }

        override fun setLanguage() = send("setLanguage") { it.onLanguageSet(1) }

        override fun sendAppId(appId: String?) = send("appId:$appId") { it.onAppIdNotify(appId) }

        override fun setCameraMode(open: Boolean) = send("camera:$open") { it.onPhoneModeSet(if (open) 1 else 0) }

        override fun findDevice(times: Int) = send("findDevice:$times")

        override fun resetDevice(mode: Int) = send("reset:$mode") { it.onDeviceModeSet(mode) }

        override fun getBatteryLevel() = send("battery") { it.onBatteryLevel(SimulatedWatch.batteryLevel, 0) }

        override fun getDeviceInfo() = send("deviceInfo") {
            it.onDeviceInfo(SimulatedWatch.macAddress, "", 1, 0, SimulatedWatch.name)
        }

        override fun setDrinkReminder(interval: Int, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int, repeat: Int, enable: Int) =
            send(intArrayOf(interval, startHour, startMinute, endHour, endMinute, repeat, enable)) { it.onReminderSet(1) }

        override fun setIdleTime(interval: Int, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) =
            send(intArrayOf(interval, startHour, startMinute, endHour, endMinute)) { it.onIdleTimeSet(1) }

        override fun setAutoHeartMode(enable: Boolean, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int, interval: Int) =
            send(intArrayOf(if (enable) 1 else 0, startHour, startMinute, endHour, endMinute, interval)) {
                it.onAutoHeartMode(if (enable) interval else 0)
            }

        /**
         * The ring uploads what it recorded: last night's sleep as the points where its state changed (value over 79
         * deep, other non-zero light, 0 awake: asleep at 23:00, deep first, then light), then its heart rate, each
         * batch closed by its end marker.
         */
        override fun startDataSync() = send("startDataSync") {
            val asleep = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, -1); set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
            }.timeInMillis / 1000
            val light = asleep + SimulatedWatch.deepSleepMinutes * 60L
            it.onDayData(2, 80, 0, asleep)
            it.onDayData(2, 10, 0, light)
            it.onDayData(2, 0, 0, light + SimulatedWatch.lightSleepMinutes * 60L)
            it.onDayDataEnd(2, light + SimulatedWatch.lightSleepMinutes * 60L)
            val now = Date().time / 1000
            it.onDayData(3, 0, SimulatedWatch.heartRate, now)
            it.onDayDataEnd(3, now)
        }

        /** The watch's counts for today: its steps with their distance (m) and calories (kcal), and its heart rate. */
        override fun syncHealthData() = send("syncHealthData") {
            val now = Date().time / 1000
            val steps = SimulatedWatch.steps
            it.onSportData(0, now, steps, (steps * SimulatedWatch.metresPerStep).toInt(), (steps * SimulatedWatch.kcalPerStep).toInt(), 0, 0, 0)
            it.onSensorData(0, SimulatedWatch.heartRate, 0, now)
        }

        override fun getDataByDay(type: Int, day: Int) = send("day:$type:$day") {
            it.onDayDataEnd(type, Date().time / 1000 - day * 86_400L)
        }

        override fun sendCommand(command: Int, value: Int, flag: Int) = send(intArrayOf(command, value, flag))

        override fun sendEcardInfo(info: ECardInfo?) = send(info ?: ECardInfo())

        override fun sendSmsInfo(info: SmsRspInfo?) = send(info ?: SmsRspInfo())

        override fun requestDialJsonContent(json: String?) = send("dial:$json") { it.onDialJsonContent(json ?: "") }

        override fun startMeasure(interval: Int, duration: Int, start: Boolean) =
            send("measureHeart:$start") { if (start) it.onSensorDataReceived(SimulatedWatch.heartRate, 0, 0, 0, 0) }

        override fun measureBloodOxygenAndPressure(start: Boolean) = send("measureBoBp:$start")

        override fun measureTemperature(start: Boolean) = send("measureTemp:$start") { it.onTemperatureModeChange(if (start) 1 else 0) }

        override fun switchEcg(mode: Int, open: Boolean) = send("ecg:$mode:$open") { it.onEcgModeSet(mode, if (open) 1 else 0) }

        override fun switchFactoryMode(open: Boolean) = send("factory:$open")
    }
}
