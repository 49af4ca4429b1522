/*
 * Accelerometer readings go from StepDetector to its callback's counter, which reports each step
 * total back through StepCallback to listener; with no callback or listener set, the readings or
 * totals are dropped.
 */
package pedometer

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

/** Counts steps (as stepcounter.StepDetector does) and tells [listener] each new total. */
class StepCallback : steps.StepChangeListener {
    var listener: sport.ProgressListener? = null

    /**
     * Wired at construction so the counter's totals reach onStepChanged.
     */
    internal val counter = stepcounter.StepDetector().also { it.listener = this }

    override fun onStepChanged(steps: Int) {
        listener?.onProgress(steps)
    }
}

/** Passes the accelerometer's readings to [callback]. */
class StepDetector : SensorEventListener {
    var callback: StepCallback? = null

    override fun onSensorChanged(event: SensorEvent) {
        // Readings from other sensor types are ignored.
        if (event.sensor?.type != Sensor.TYPE_ACCELEROMETER) return
        callback?.counter?.onAcceleration(event.values[0], event.values[1], event.values[2], event.timestamp)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
