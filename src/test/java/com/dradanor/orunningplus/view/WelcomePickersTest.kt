package com.dradanor.orunningplus.view

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.dradanor.orunningplus.view.pickerView.adapter.ArrayWheelAdapter
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The welcome pages' pickers: a drag moves a wheel row by row and a ruler tick by tick, and the listener hears where it stops. */
@RunWith(RobolectricTestRunner::class)
class WelcomePickersTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun drag(view: View, dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300f, 300f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300f + dx, 300f + dy, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300f + dx, 300f + dy, 0))
    }

    @Test
    fun wheelStopsOnTheRowDraggedToAndKeepsToItsEnds() {
        val wheel = MyWheelView(context)
        wheel.setLineSpacingMultiplier(2f)
        wheel.setCyclic(false)
        wheel.adapter = ArrayWheelAdapter((1..12).map { "$it" })
        wheel.currentItem = 7
        val picked = ArrayList<Int>()
        wheel.setOnItemSelectedListener { picked.add(it) }
        val row = 16f * context.resources.displayMetrics.scaledDensity * 2f

        drag(wheel, 0f, -2 * row)   // two rows on: "10"
        drag(wheel, 0f, 20 * row)   // far back: stops at the first row
        assertEquals(listOf(9, 0), picked)

        wheel.setCyclic(true)
        drag(wheel, 0f, row)        // one row back from the first wraps to the last
        assertEquals(11, wheel.currentItem)
    }

    @Test
    fun rulerReportsTheValueWhereTheFingerIsLifted() {
        val ruler = RulerView(context)
        ruler.setFirstScale(17f)    // 170
        val results = ArrayList<String?>()
        ruler.setOnChooseResulterListener(object : RulerView.OnChooseResulterListener {
            override fun onEndResult(result: String?) { results.add(result) }
            override fun onScrollResult(result: String?) {}
        })
        drag(ruler, -5 * ruler.tickSpacing, 0f)   // five ticks on, a tick being a tenth of a scale
        assertEquals(listOf("175"), results)
    }
}
