package com.dradanor.orunningplus.function.trajectory

import android.Manifest
import android.os.Looper
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.google.android.gms.maps.model.LatLng
import com.huawei.hms.maps.HuaweiMap
import dialog.TipDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManualPlanningTest {
    private var opened: CameraMap? = null

    @After
    fun clearStores() {
        opened?.close()
        ManagerHolder.getSyncManager().disconnect(false)
        maps.RoutePlanningHolder.planningBean = null
        SharedPrefsUtils.preferences.edit().clear().commit()
    }

    /** Points added at the map's centre (straight-line mode) make a route whose distance the screen shows; a waypoint is named on the add-point screen; undo takes the last point off; save hands the route to the save screen. */
    @Test
    fun addedPointsMakeRouteThatIsSaved() {
        // The planning screen opens the manual planner only with the watch connected.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val planning = Robolectric.buildActivity(TrajectoryPlanningActivity::class.java).setup().get()
        planning.mBind.actionSecondary.performClick()
        assertEquals(planning.getString(R.string.device_state_not_conn), ShadowToast.getTextOfLatestToast())
        connectWatchLink()
        shadowOf(Looper.getMainLooper()).idle()
        planning.mBind.actionSecondary.performClick()
        val screen = Robolectric.buildActivity(TrajectoryManualPlanningActivity::class.java, shadowOf(planning).nextStartedActivity).setup().get()
        val camera = CameraMap(LatLng(52.5200, 13.4000)).also { opened = it }
        screen.map = camera.map
        // Straight lines between the points (the routed mode asks a routing service).
        screen.mBind.h.performClick()
        for ((lat, lng) in listOf(52.5200 to 13.4000, 52.5300 to 13.4100, 52.5400 to 13.4200)) {
            camera.target = LatLng(lat, lng)
            screen.mBind.v.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        }
        assertTrue(screen.mBind.j.text.startsWith("2.60"))
        // A waypoint: the slider walks from the second point to the third, "add point" names it there.
        screen.mBind.q.progress = 1
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        screen.mBind.l.performClick()
        val add = Robolectric.buildActivity(AutomaticPlanningAddPointActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        add.mBind.etEndAddress.setText("Bridge")
        add.mBind.tvConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.mBind.w.performClick()
        assertTrue(screen.mBind.j.text.startsWith("1.30"))

        screen.mBind.i.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(AutomaticPlanningSaveTrackActivity::class.java.name, next.component!!.className)
        val route = maps.RoutePlanningHolder.planningBean!!
        assertEquals(listOf(52.5200, 13.4000, 52.5300, 13.4100), route.latLngDataBean!!.toList())
        assertEquals(1.30, route.distance / 1000.0, 0.01)
        assertEquals(listOf("Bridge"), route.labelPointName.toList())
        assertEquals(listOf(52.5400, 13.4200), route.labelPoint.toList())
        Robolectric.buildActivity(AutomaticPlanningSaveTrackActivity::class.java, next).setup()
    }

    /** A second point due east of the first (same latitude, other longitude) is added, and the map keeps one marker per point. */
    @Test
    fun pointOnTheSameLatitudeIsAdded() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        connectWatchLink()
        shadowOf(Looper.getMainLooper()).idle()
        val planning = Robolectric.buildActivity(TrajectoryPlanningActivity::class.java).setup().get()
        planning.mBind.actionSecondary.performClick()
        val screen = Robolectric.buildActivity(TrajectoryManualPlanningActivity::class.java, shadowOf(planning).nextStartedActivity).setup().get()
        val camera = CameraMap(LatLng(52.5200, 13.4000)).also { opened = it }
        screen.map = camera.map
        screen.mBind.h.performClick()
        for (lng in listOf(13.4000, 13.4100)) {
            camera.target = LatLng(52.5200, lng)
            screen.mBind.v.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        }
        assertEquals(listOf(LatLng(52.5200, 13.4000), LatLng(52.5200, 13.4100)), screen.pointList)
        assertEquals(2, screen.markers!!.size)
    }

    /** The route planning screen shows its tip on the first visit, and not again on the next. */
    @Test
    fun tipIsShownOnFirstVisitOnly() {
        Robolectric.buildActivity(TrajectoryPlanningActivity::class.java).setup()
        val tip = ShadowDialog.getLatestDialog()
        assertTrue(tip is TipDialog && tip.isShowing)
        tip.dismiss()
        Robolectric.buildActivity(TrajectoryPlanningActivity::class.java).setup()
        assertSame(tip, ShadowDialog.getLatestDialog())
    }

    /** Three points added in straight-line mode are joined by one line through all three, on the Google and the HMS planner. */
    @Test
    fun straightPointsAreJoinedByOneLine() {
        val points = listOf(52.5200 to 13.4000, 52.5300 to 13.4100, 52.5400 to 13.4200)
        googlePlanner(*points.toTypedArray())
        assertTrue(points.map { LatLng(it.first, it.second) } in opened!!.lines)

        // HMS Core hands out no map here: the screen gets the stand-in's map, which keeps its lines.
        val map = hmsPlanner(*points.toTypedArray()).map!!
        @Suppress("UNCHECKED_CAST")
        val lines = (HuaweiMap::class.java.getDeclaredField("polylines").apply { isAccessible = true }.get(map) as List<com.huawei.hms.maps.model.Polyline>)
        assertTrue(points.map { com.huawei.hms.maps.model.LatLng(it.first, it.second) } in lines.map { it.points })
    }

    /** The HMS planner with [points] added at the map's centre in straight-line mode. */
    private fun hmsPlanner(vararg points: Pair<Double, Double>): TrajectoryManualPlanningActivityHms {
        val hms = Robolectric.buildActivity(TrajectoryManualPlanningActivityHms::class.java).setup().get()
        val map = HuaweiMap::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        hms.map = map
        hms.mBind.h.performClick()
        for ((lat, lng) in points) {
            map.moveCamera(com.huawei.hms.maps.CameraUpdateFactory.newLatLng(com.huawei.hms.maps.model.LatLng(lat, lng)))
            hms.mBind.v.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        }
        return hms
    }

    /** The Google planner with [points] added at the map's centre in straight-line mode. */
    private fun googlePlanner(vararg points: Pair<Double, Double>): TrajectoryManualPlanningActivity {
        val screen = Robolectric.buildActivity(TrajectoryManualPlanningActivity::class.java).setup().get()
        val camera = CameraMap(LatLng(points[0].first, points[0].second)).also { opened = it }
        screen.map = camera.map
        screen.mBind.h.performClick()
        for ((lat, lng) in points) {
            camera.target = LatLng(lat, lng)
            screen.mBind.v.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        }
        return screen
    }

    /** With two straight points the seek bar has a step for each, so the newest point can be chosen, on both planners. */
    @Test
    fun seekBarReachesTheNewestPoint() {
        assertEquals(1, hmsPlanner(52.5200 to 13.4000, 52.5300 to 13.4100).mBind.q.max)
        assertEquals(1, googlePlanner(52.5200 to 13.4000, 52.5300 to 13.4100).mBind.q.max)
    }

    /** The track before the newest leg (which the routed mode subtracts to size that leg) is the first leg's length in metres, on both planners. */
    @Test
    fun trackBeforeTheNewestLegIsMeasuredInMetres() {
        val points = arrayOf(52.5200 to 13.4000, 52.5300 to 13.4100, 52.5400 to 13.4200)
        val firstLeg = com.dradanor.orunningplus.utils.ShareUtils.calcDistance(LatLng(52.5200, 13.4000), LatLng(52.5300, 13.4100))
        assertEquals(firstLeg, hmsPlanner(*points).computeTrackLength(), 1.0)
        assertEquals(firstLeg, googlePlanner(*points).calculateSegmentDistance(), 1.0)
    }

    /** Undo after three straight points on the HMS planner leaves the route (the path saved) through the first two points once. */
    @Test
    fun undoLeavesTheRouteThroughTheRemainingPointsOnce() {
        val hms = hmsPlanner(52.5200 to 13.4000, 52.5300 to 13.4100, 52.5400 to 13.4200)
        hms.mBind.w.performClick()
        val path = listOf(com.huawei.hms.maps.model.LatLng(52.5200, 13.4000), com.huawei.hms.maps.model.LatLng(52.5300, 13.4100))
        assertEquals(path, hms.markerPositions)
    }

    /** Undo after three straight points leaves one marker per remaining point, on the HMS and the Google planner. */
    @Test
    fun undoLeavesOneMarkerPerPoint() {
        val points = arrayOf(52.5200 to 13.4000, 52.5300 to 13.4100, 52.5400 to 13.4200)
        val hms = hmsPlanner(*points).apply { mBind.w.performClick() }
        assertEquals(2, hms.markerList!!.size)
        val google = googlePlanner(*points).apply { mBind.w.performClick() }
        assertEquals(2, google.markers!!.size)
    }
}
