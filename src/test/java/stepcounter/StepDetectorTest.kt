package stepcounter

import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.math.PI
import kotlin.math.sin

/**
 * The sport screens count phone steps with StepDetector: each swing of the acceleration well above
 * gravity is one step, small shakes are none, and swings closer than a quarter second are one.
 */
class StepDetectorTest {
    private fun feed(detector: StepDetector, seconds: Double, stepsPerSecond: Double, amplitude: Float): Int {
        val rate = 50
        var counted = 0
        for (i in 0 until (seconds * rate).toInt()) {
            val t = i.toDouble() / rate
            val z = StepDetector.GRAVITY + amplitude * sin(2 * PI * stepsPerSecond * t).toFloat()
            if (detector.onAcceleration(0f, 0f, z, (t * 1_000_000_000L).toLong())) counted++
        }
        return counted
    }

    @Test
    fun walkingCountsOneStepPerSwingAndTellsTheTotal() {
        val detector = StepDetector()
        val totals = ArrayList<Int>()
        detector.listener = object : steps.StepChangeListener {
            override fun onStepChanged(steps: Int) {
                totals.add(steps)
            }
        }

        assertEquals(10, feed(detector, 5.0, 2.0, 3f))
        assertEquals((1..10).toList(), totals)
        // Shaking below the threshold adds nothing.
        assertEquals(0, feed(detector, 2.0, 2.0, 0.5f))
        assertEquals(10, detector.steps)
    }
}
