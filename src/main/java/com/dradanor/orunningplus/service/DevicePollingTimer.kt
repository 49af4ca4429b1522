/*
 * Schedules a repeating clock-face task when the feature is enabled; repeated start calls only
 * lengthen the stored interval, and stop cancels the task and resets it.
 */
package com.dradanor.orunningplus.service

import app.reminder.ViewHelper
import com.dradanor.orunningplus.function.main.clockface.ClockFaceTimerTask
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.AppLogger
import java.util.Timer

/**
 * 设备轮询定时器
 */
class DevicePollingTimer(bleService: BleService, val deviceManager: BleDeviceManager) : Timer() {
    var task: ClockFaceTimerTask? = null
    var intervalSeconds: Long = 5L
    
    fun start() {
        if (!ViewHelper.isFeatureEnabled()) {
            return
        }
        
        if (task == null) {
            AppLogger.logDebug("startTimer: " + "开启计时器")
            val timerTask = ClockFaceTimerTask(this, 1)
            task = timerTask
            // First run is immediate, then every intervalSeconds seconds; the period is fixed at
            // scheduling, so later interval changes apply only after stop and start.
            schedule(timerTask, 0L, intervalSeconds * 1000)
        } else {
            // Each redundant call adds 5 seconds, capped at 30: 5 becomes 10, 25 becomes 30, 30
            // stays 30.
            intervalSeconds += 5
            if (intervalSeconds > 30) {
                intervalSeconds = 30
            }
            
            AppLogger.logDebug("startTimer: " + "计时器已开启，无需重复开启$intervalSeconds")
        }
    }
    
    fun stop() {
        task?.cancel()
        task = null
        // The next start after stop schedules at 20 seconds rather than the initial 5.
        intervalSeconds = 20
    }
}
