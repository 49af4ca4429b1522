package com.dradanor.orunningplus.function.trajectory

import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DistanceMeasurementTest {
    @After
    fun clearStores() {
        SharedPrefsUtils.preferences.edit().clear().commit()
    }

    /** Each "save point" takes the map's centre; the screen shows the sum of the legs; undo takes the last point off, redo puts it back. */
    @Test
    fun savedPointsAreSummed() {
        val screen = Robolectric.buildActivity(AutomaticPlanningMeasurementActivity::class.java).setup().get()
        val camera = CameraMap(LatLng(52.5200, 13.4000))
        screen.map = camera.map
        // Three points 0.01° of latitude apart: two legs of about 1.11 km.
        for (lat in listOf(52.5200, 52.5300, 52.5400)) {
            camera.target = LatLng(lat, 13.4000)
            screen.mBind.p.performClick()
        }
        assertEquals("2.22", screen.mBind.e.text.toString().filter { it.isDigit() || it == '.' })
        screen.mBind.c.performClick()
        assertEquals("1.11", screen.mBind.e.text.toString().filter { it.isDigit() || it == '.' })
        screen.mBind.d.performClick()
        assertEquals("2.22", screen.mBind.e.text.toString().filter { it.isDigit() || it == '.' })
    }
}
