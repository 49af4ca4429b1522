package stepcounter

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlin.math.sqrt

/**
 * Counts steps from accelerometer readings: the length of the acceleration vector is smoothed,
 * and a step is a rise of the smoothed value above gravity plus [THRESHOLD] at least
 * [MIN_STEP_INTERVAL_NS] after the previous step.
 */
class StepDetector {
    /** Told the new total after every counted step. */
    var listener: steps.StepChangeListener? = null

    /** Steps counted since this detector was made. */
    var steps: Int = 0
        private set

    private var smoothed = GRAVITY
    private var above = false
    private var lastStepNs = 0L

    /** Takes one reading (m/s² on each axis) taken at [timestampNs]; returns whether it ended a step. */
    fun onAcceleration(x: Float, y: Float, z: Float, timestampNs: Long): Boolean {
        val magnitude = sqrt(x * x + y * y + z * z)
        smoothed += (magnitude - smoothed) * SMOOTHING
        if (!above && smoothed > GRAVITY + THRESHOLD) {
            above = true
            if (lastStepNs == 0L || timestampNs - lastStepNs >= MIN_STEP_INTERVAL_NS) {
                lastStepNs = timestampNs
                steps++
                listener?.onStepChanged(steps)
                return true
            }
        } else if (above && smoothed < GRAVITY) {
            above = false
        }
        return false
    }

    companion object {
        const val GRAVITY = 9.80665f
        const val THRESHOLD = 1.2f
        const val SMOOTHING = 0.5f
        const val MIN_STEP_INTERVAL_NS = 250_000_000L
    }
}

/** Passes the accelerometer's readings to [stepDetector]. */
class StepSensorListener : SensorEventListener {
    var stepDetector: StepDetector? = null

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor?.type != Sensor.TYPE_ACCELEROMETER) return
        stepDetector?.onAcceleration(event.values[0], event.values[1], event.values[2], event.timestamp)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
