/*
 * Gets the system sensor service and its default pressure sensor, and keeps a listener slot plus a
 * fixed standard atmospheric pressure in hectopascals.
 */
package com.dradanor.orunningplus.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.SensorEventListener

class PressureSensorHelper(context: Context) {

    val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Null on devices without a barometer, since getDefaultSensor returns null when no sensor of
     * that type exists.
     */
    private val pressureSensor: Sensor? = sensorManager
        .getDefaultSensor(Sensor.TYPE_PRESSURE)
    var sensorListener: SensorEventListener? = null
    private val standardPressure = 1013.25 // 标准气压
}
