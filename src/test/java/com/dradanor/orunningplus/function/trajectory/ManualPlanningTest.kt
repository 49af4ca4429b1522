package com.dradanor.orunningplus.function.trajectory

import android.os.Looper
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManualPlanningTest {
    @After
    fun clearStores() {
        maps.BitmapDescriptorFactory2.planningBean = null
        SharedPrefsUtils.preferences.edit().clear().commit()
    }

    /** Points added at the map's centre (straight-line mode) make a route whose distance the screen shows; undo takes one off; save hands the route to the save screen. */
    @Test
    fun addedPointsMakeRouteThatIsSaved() {
        val screen = Robolectric.buildActivity(TrajectoryManualPlanningActivity::class.java).setup().get()
        val camera = CameraMap(LatLng(52.5200, 13.4000))
        screen.map = camera.map
        // Straight lines between the points (the routed mode asks a routing service).
        screen.mBind.h.performClick()
        for ((lat, lng) in listOf(52.5200 to 13.4000, 52.5300 to 13.4100, 52.5400 to 13.4200)) {
            camera.target = LatLng(lat, lng)
            screen.mBind.v.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        }
        assertTrue(screen.mBind.j.text.startsWith("2.60"))
        screen.mBind.w.performClick()
        assertTrue(screen.mBind.j.text.startsWith("1.30"))

        screen.mBind.i.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(AutomaticPlanningSaveTrackActivity::class.java.name, next.component!!.className)
        val route = maps.BitmapDescriptorFactory2.planningBean!!
        assertEquals(listOf(52.5200, 13.4000, 52.5300, 13.4100), route.latLngDataBean!!.toList())
        assertEquals(1.30, route.distance / 1000.0, 0.01)
        Robolectric.buildActivity(AutomaticPlanningSaveTrackActivity::class.java, next).setup()
    }
}
