// Stand-in for the CRP ring SDK as the app bundles it (com.dravelio.ble, vendor, not served): the
// connection to one ring, as a plain simulated watch (stubs.SimulatedWatch). While connected every
// setting the app sends is kept (and recorded in SimulatedWatch.received); a query is answered
// through the callback or the registered listener from what was kept or from the simulated watch's
// own values (battery, firmware, steps, heart rate, sleep). Kinds of record the simulated watch does
// not measure are not answered, as a ring without such records sends none. With no ring connected
// nothing is sent or answered, so the app's own not-connected path runs.
package com.dravelio.ble.conn

import com.dravelio.ble.conn.bean.*
import com.dravelio.ble.conn.callback.*
import com.dravelio.ble.conn.listener.*
import com.dravelio.ble.conn.type.*
import stubs.SimulatedWatch
import java.util.Calendar
import java.util.Date

class CRPBleConnection internal constructor(val device: CRPBleDevice) {
    @Volatile var connected = false
        private set
    private var state = 0
    private val settings = HashMap<String, Any?>()

    private var connectionStateListener: CRPBleConnectionStateListener? = null
    private var batteryListener: CRPBatteryListener? = null
    private var stepsListener: CRPStepsChangeListener? = null
    private var actionDetailsListener: CRPActionDetailsListener? = null
    private var sleepListener: CRPSleepChangeListener? = null
    private var heartRateListener: CRPHeartRateChangeListener? = null
    private var trainingListener: CRPTrainingChangeListener? = null
    private var bloodOxygenListener: CRPBloodOxygenChangeListener? = null
    private var hrvListener: CRPHrvChangeListener? = null
    private var goalsListener: CRPGoalsListener? = null
    private var stressListener: CRPStressChangeListener? = null
    private var wearStateListener: CRPWearStateChangeListener? = null
    private var activityReminderListener: CRPActivityReminderListener? = null
    private var remoteControlListener: CRPRemoteControlDetailsListener? = null
    private var bloodPressureListener: CRPBloodPressureChangeListener? = null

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

    fun setBatteryListener(l: CRPBatteryListener?) { batteryListener = l }
    fun setStepsChangeListener(l: CRPStepsChangeListener?) { stepsListener = l }
    fun setActionDetailsListener(l: CRPActionDetailsListener?) { actionDetailsListener = l }
    fun setSleepChangeListener(l: CRPSleepChangeListener?) { sleepListener = l }
    fun setHeartRateChangeListener(l: CRPHeartRateChangeListener?) { heartRateListener = l }
    fun setTrainingListener(l: CRPTrainingChangeListener?) { trainingListener = l }
    fun setBloodOxygenChangeListener(l: CRPBloodOxygenChangeListener?) { bloodOxygenListener = l }
    fun setHrvChangeListener(l: CRPHrvChangeListener?) { hrvListener = l }
    fun setGoalsListener(l: CRPGoalsListener?) { goalsListener = l }
    fun setStressChangeListener(l: CRPStressChangeListener?) { stressListener = l }
    fun setWearStateChangeListener(l: CRPWearStateChangeListener?) { wearStateListener = l }
    fun setActivityReminderListener(l: CRPActivityReminderListener?) { activityReminderListener = l }
    fun setRemoteControlDetailsListener(l: CRPRemoteControlDetailsListener?) { remoteControlListener = l }
    fun setBloodPressureListener(l: CRPBloodPressureChangeListener?) { bloodPressureListener = l }

    fun syncTime() { keep("time", Date()) }
    fun reset() { if (connected) settings.clear() }
    fun removeBond() { keep("removeBond", true) }
    fun queryBattery() { if (connected) batteryListener?.onBattery(SimulatedWatch.batteryLevel) }
    fun queryFirmwareVersion(callback: CRPFirmwareVersionCallback?) {
        if (connected) callback?.onVersion("SIM-" + SimulatedWatch.name.replace(" ", "") + "-" + SimulatedWatch.firmwareVersion)
    }
    fun queryOtaState(callback: CRPOtaStateCallback?) {
        if (connected) callback?.onDfuState(CRPOtaState.IDLE, CRPOtaType.FIRMWARE)
    }
    fun sendUserInfo(info: CRPUserInfo?) { keep("userInfo", info) }
    fun sendActivityReminder(info: CRPActivityReminderInfo?) { keep("activityReminder", info) }
    fun queryActivityReminder() {
        if (connected) activityReminderListener?.onActivityReminderDetails(kept("activityReminder", CRPActivityReminderInfo()))
    }
    fun sendRemoteControlState(open: Boolean, callback: CRPRemoteControlStateCallback?) {
        if (keep("remoteControl", open)) callback?.onSendSuccess()
    }
    fun sendRemoteControlType(type: CRPRemoteControlType?) { keep("remoteControlType", type) }

    fun enableTimingHeartRate(interval: Int) { if (keep("timingHeartRate", interval)) heartRateListener?.onTimingInterval(interval) }
    fun disableTimingHeartRate() { if (keep("timingHeartRate", 0)) heartRateListener?.onTimingInterval(0) }
    fun queryTimingHeartRateState() { if (connected) heartRateListener?.onTimingInterval(kept("timingHeartRate", 0)) }
    fun enableTimingBloodOxygen(interval: Int) { if (keep("timingBloodOxygen", interval)) bloodOxygenListener?.onTimingInterval(interval) }
    fun disableTimingBloodOxygen() { if (keep("timingBloodOxygen", 0)) bloodOxygenListener?.onTimingInterval(0) }
    fun queryTimingHrvState() { if (connected) hrvListener?.onTimingInterval(kept("timingHrv", 0)) }
    fun enableTimingTemp() { keep("timingTemp", true) }
    fun disableTimingTemp() { keep("timingTemp", false) }

    // ---- steps, sleep and records ----
    private fun stepsInfo(daysAgo: Int): CRPStepsInfo {
        val steps = if (daysAgo == 0) SimulatedWatch.steps else 0
        // Stride 0.7 m and 0.04 kcal a step.
        return CRPStepsInfo(steps, steps * 7 / 10, steps * 4 / 100, (startOfDay(daysAgo) / 1000).toInt())
    }

    private fun startOfDay(daysAgo: Int): Long {
        val c = Calendar.getInstance()
        c.add(Calendar.DAY_OF_MONTH, -daysAgo)
        c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0)
        return c.timeInMillis
    }

    fun queryCurrentSteps() { if (connected) stepsListener?.onCurrentSteps(stepsInfo(0)) }

    /** Half-hour buckets of the day; today's steps fall evenly into the half hours gone by. */
    fun queryHistoryStepsDetails(day: CRPHistoryDay) {
        if (!connected) return
        val now = Calendar.getInstance()
        val done = if (day == CRPHistoryDay.TODAY) now.get(Calendar.HOUR_OF_DAY) * 2 + now.get(Calendar.MINUTE) / 30 + 1 else 0
        val steps = if (day == CRPHistoryDay.TODAY) SimulatedWatch.steps else 0
        val buckets = ArrayList<Int>(48)
        for (i in 0 until 48) buckets.add(if (i < done) steps / done + (if (i < steps % done) 1 else 0) else 0)
        stepsListener?.onHistoryStepsDetails(CRPStepsDetailsInfo(day, 30, buckets))
    }

    /** Today's record is last night: light sleep from 23:00, then deep sleep; earlier nights are empty. */
    fun queryHistorySleep(day: CRPHistoryDay) {
        if (!connected) return
        val info = CRPSleepInfo()
        if (day == CRPHistoryDay.TODAY) {
            val light = SimulatedWatch.lightSleepMinutes
            val deep = SimulatedWatch.deepSleepMinutes
            val start = 23 * 60
            val lightEnd = (start + light) % 1440
            info.details = arrayListOf(CRPSleepInfo.DetailBean(1, start, lightEnd), CRPSleepInfo.DetailBean(2, lightEnd, (lightEnd + deep) % 1440))
            info.lightTime = light
            info.deepTime = deep
            info.totalTime = light + deep
        } else {
            info.details = ArrayList()
        }
        sleepListener?.onHistorySleepChange(day, info)
    }

    /** The ring's heart-rate history: the simulated watch's heart rate, measured in the current five minutes. */
    fun queryHistoryHeartRate() {
        if (!connected) return
        val now = Calendar.getInstance()
        now.set(Calendar.MINUTE, now.get(Calendar.MINUTE) / 5 * 5); now.set(Calendar.SECOND, 0); now.set(Calendar.MILLISECOND, 0)
        heartRateListener?.onHistoryHeartRate(arrayListOf<Any>(CRPHistoryHeartRateInfo(now.time, SimulatedWatch.heartRate)))
    }
    fun queryHistoryTimingHeartRate(day: CRPHistoryDay) {}
    fun queryTrainingState() { if (connected) trainingListener?.onTrainingState(kept("trainingState", CRPTrainingState.END)) }
    fun querySupportTraining() { if (connected) trainingListener?.onSupportTrainingList(ArrayList()) }
    fun queryHistoryTraining() { if (connected) trainingListener?.onHistoryTrainingChange(ArrayList()) }
    fun queryTraining(id: Int) {}
    fun queryHistoryBloodOxygen() {}
    fun queryHistoryTimingBloodOxygen(day: CRPHistoryDay) {}
    fun queryHistoryHrv() {}
    fun queryHistoryTimingHrv(day: CRPHistoryDay) {}
    fun queryHistoryStress() {}

    // ---- measurements and training ----
    /** A single heart-rate measurement gives the simulated watch's heart rate. */
    fun startMeasureHeartRate() {
        if (!keep("measure", "heartRate")) return
        heartRateListener?.onMeasuring(SimulatedWatch.heartRate)
        heartRateListener?.onOnceMeasureComplete(SimulatedWatch.heartRate)
    }
    fun stopMeasureHeartRate() { keep("measure", null) }
    fun startMeasureBloodOxygen() { keep("measure", "bloodOxygen") }
    fun stopMeasureBloodOxygen() { keep("measure", null) }
    fun startMeasureHrv() { keep("measure", "hrv") }
    fun stopMeasureHrv() { keep("measure", null) }
    fun startMeasureStress() { keep("measure", "stress") }
    fun stopMeasureStress() { keep("measure", null) }
    fun startMeasureBloodPressure() { keep("measure", "bloodPressure") }
    fun stopMeasureBloodPressure() { keep("measure", null) }

    fun startTraining(type: Byte, goals: CRPTrainingGoalsInfo?) {
        if (!keep("training", type)) return
        settings["trainingState"] = CRPTrainingState.START
        trainingListener?.onTrainingState(CRPTrainingState.START)
    }
    fun sendTrainingState(state: CRPTrainingState, goals: CRPTrainingGoalsInfo?) {
        if (!keep("trainingState", state)) return
        trainingListener?.onTrainingState(state)
    }
}
