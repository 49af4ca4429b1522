package com.dradanor.orunningplus.function.trajectory

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.tapWord
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchBean
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.queryAll
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.RouteServer
import app.device.DialManager
import com.google.android.gms.maps.model.LatLng

@RunWith(RobolectricTestRunner::class)
class RouteSaveTest {
    @After
    fun clearStores() {
        GpsAutomaticPlanningBean().deleteAll()
        maps.RoutePlanningHolder.planningBean = null
        SharedPrefsUtils.preferences.edit().clear().commit()
    }

    /** The route the search screen hands on (its bean in ShareData) is named, saved with its sport type and listed on the details screen; a second route of the same name is refused. */
    @Test
    fun plannedRouteIsSavedAndListed() {
        saveRoute("Lakeside", walk = true)
        val saved = GpsAutomaticPlanningBean().queryAll().single()
        assertEquals("Lakeside", saved.name)
        assertEquals(2, saved.type)
        assertEquals(2450, saved.distance)
        assertEquals("Home", saved.siteName)

        val save = saveRoute("Lakeside", open = false)
        assertEquals(save.getString(R.string.rp_route_name_exit_tip), ShadowToast.getTextOfLatestToast())
        assertEquals(1, GpsAutomaticPlanningBean().queryAll().size)
    }

    /** A route whose waypoint carries a closing time is saved with that closing time. */
    @Test
    fun waypointClosingTimeIsSaved() {
        share.ShareData.planningBean = GpsAutomaticPlanningBean(
            siteName = "Home", type = 1, distance = 2450,
            startLatLng = RealmList(52.52, 13.40), endLatLng = RealmList(52.53, 13.42),
            latLngDataBean = RealmList(52.52, 13.40, 52.525, 13.41, 52.53, 13.42),
            labelPoint = RealmList(52.525, 13.41), labelPointName = RealmList("Bridge"), labelPointDistance = RealmList(1200),
            labelPointClosingTime = RealmList("18:30"), labelPointIsClosingTime = RealmList(1)
        )
        val save = Robolectric.buildActivity(AutomaticPlanningSaveTrackActivity::class.java).setup().get()
        save.mBind.etTrackName.setText("Evening")
        tapWord(save.mBind.root, save.getString(R.string.pages_save))
        shadowOf(Looper.getMainLooper()).idle()
        (save.supportFragmentManager.findFragmentByTag("AutomaticPlanningSaveTrackActivity") as CommonDialog).binding!!.negtive.performClick()
        assertEquals(listOf("18:30"), GpsAutomaticPlanningBean().queryAll().single().labelPointClosingTime.toList())
    }

    /**
     * A route searched from the planning screen: the destination is found by name through the place search (the settings
     * point at RouteServer), the route between the start and it comes from the routing service and is shown (its
     * distance), and saving hands it, with its line, to the save screen, which stores it.
     */
    @Test
    fun searchedRouteIsShownAndSaved() {
        val base = RouteServer.start(listOf(RouteServer.Place("Lakeside Park", 52.53, 13.42), RouteServer.Place("Old Town", 52.52, 13.40)))
        val settings = mapOf(
            "rp_geocodemaps_url" to "{\"forward\":\"${base}search\",\"reverse\":\"${base}reverse\"}",
            "rp_geocodemaps_keys_url" to base + "key",
            "rp_ors_directions_url" to "{\"walk\":\"${base}directions/foot-walking\",\"drive\":\"${base}directions/driving-car\"}",
            "rp_ors_keys_url" to base + "key"
        )
        val before = settings.keys.associateWith { DialManager.getInstance().getResolver().getValueAsString(it) }
        settings.forEach { (key, value) -> DialManager.getInstance().getResolver().put(key, value) }
        val camera = CameraMap(LatLng(52.52, 13.40))
        try {
            val planning = Robolectric.buildActivity(AutomaticPlanningSearchFirstActivity::class.java).setup().get()
            planning.googleMap = camera.map
            planning.defaultLatLng = LatLng(52.52, 13.40)
            planning.mBind.F.performClick()
            val search = Robolectric.buildActivity(AutomaticPlanningRoutePunctuationSearchActivity::class.java, shadowOf(planning).nextStartedActivity).setup().get()
            assertEquals(search.startLocationName, search.mBind.o.query.toString()) // one start box: the swap writes the box shown
            search.mBind.svEnd.setQuery("lakeside", false)
            settle { (search.selectCityAdapter?.itemCount ?: 0) > 0 }
            val results = search.mBind.recyclerView
            results.measure(0, 0); results.layout(0, 0, 1080, 1920)
            results.getChildAt(0).performClick()
            settle { planning.myLocationName == "Old Town" }
            planning.mBind.J.performClick()
            settle { planning.pathPoints.isNotEmpty() }
            assertEquals(listOf(LatLng(52.52, 13.40), LatLng(52.53, 13.42)), planning.pathPoints)
            assertEquals("1.75" + planning.getString(R.string.kmdistanceunit), planning.mBind.tvDistance.text.toString())

            planning.mBind.T.performClick()
            val route = share.ShareData.planningBean!!
            assertEquals(listOf(52.52, 13.40, 52.53, 13.42), route.latLngDataBean!!.toList())
            assertEquals("Old Town", route.siteName)
            val save = Robolectric.buildActivity(AutomaticPlanningSaveTrackActivity::class.java, shadowOf(planning).nextStartedActivity).setup().get()
            save.mBind.etTrackName.setText("To the lake")
            tapWord(save.mBind.root, save.getString(R.string.pages_save))
            shadowOf(Looper.getMainLooper()).idle()
            (save.supportFragmentManager.findFragmentByTag("AutomaticPlanningSaveTrackActivity") as CommonDialog).binding!!.negtive.performClick()
            assertEquals(listOf("To the lake"), GpsAutomaticPlanningBean().queryAll().map { it.name })
        } finally {
            camera.close()
            RouteServer.stop()
            before.forEach { (key, value) -> DialManager.getInstance().getResolver().put(key, value) }
        }
    }

    /**
     * The HMS search screen: a destination typed in the end field is found by name through the place search and listed;
     * the row tapped becomes the route's end.
     */
    @Test
    fun hmsSearchListsPlaceThatIsPicked() {
        val base = RouteServer.start(listOf(RouteServer.Place("Lakeside Park", 52.53, 13.42)))
        val settings = mapOf(
            "rp_geocodemaps_url" to "{\"forward\":\"${base}search\",\"reverse\":\"${base}reverse\"}",
            "rp_geocodemaps_keys_url" to base + "key"
        )
        val before = settings.keys.associateWith { DialManager.getInstance().getResolver().getValueAsString(it) }
        settings.forEach { (key, value) -> DialManager.getInstance().getResolver().put(key, value) }
        try {
            // The start field's own search (its start name) finds the same place, whichever answer comes last.
            val search = Robolectric.buildActivity(AutomaticPlanningRoutePunctuationSearchActivityHms::class.java,
                Intent().putExtra("startMacName", "Lakeside Park")).setup().get()
            search.mBind.p.setQuery("lakeside", false)
            settle { (search.selectAdapter?.itemCount ?: 0) > 0 }
            val results = search.mBind.m
            results.measure(0, 0); results.layout(0, 0, 1080, 1920)
            results.getChildAt(0).performClick()
            assertEquals(listOf("Lakeside Park", 52.53, 13.42), listOf(search.lastName, search.endLatLng?.latitude, search.endLatLng?.longitude))
            assertTrue(search.isFinishing)
        } finally {
            RouteServer.stop()
            before.forEach { (key, value) -> DialManager.getInstance().getResolver().put(key, value) }
            GpsAutomaticPlanningHistorySearchBean().deleteAll()
        }
    }

    /**
     * On a route's waypoints screen (two waypoints), a point added from the Done button without tapping a waypoint row
     * renames no waypoint: back then hands on the route with both waypoint names.
     */
    @Test
    fun pointAddedWithoutRowTapKeepsWaypointNames() {
        lakesideRouteWithTwoWaypoints()
        val points = Robolectric.buildActivity(AutomaticPlanningSaveTrackPointActivityHms::class.java).setup().get()
        tapWord(points.mBind.root, points.getString(R.string.pages_done))
        val add = Robolectric.buildActivity(AutomaticPlanningAddPointActivity::class.java, shadowOf(points).nextStartedActivity).setup().get()
        add.mBind.etEndAddress.setText("Kiosk")
        add.mBind.tvConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        pressBack(points)
        // The screen leaves the route it posts ("update_type_manual_planning_points") in the holder too.
        assertTrue(points.isFinishing)
        assertEquals(listOf("Bridge", "Mill"), maps.RoutePlanningHolder.planningBean!!.labelPointName.toList())
    }

    /** On a route's waypoints screen, a waypoint whose reminder is turned off on its add-point screen is handed on, at back, with its reminder off and its closing time. */
    @Test
    fun waypointReminderEditIsKeptAtBack() {
        lakesideRouteWithTwoWaypoints()
        val points = Robolectric.buildActivity(AutomaticPlanningSaveTrackPointActivity::class.java).setup().get()
        points.mBind.e.measure(0, 0); points.mBind.e.layout(0, 0, 1080, 1920)
        tapWord(points.mBind.e, "Mill")
        val add = Robolectric.buildActivity(AutomaticPlanningAddPointActivity::class.java, shadowOf(points).nextStartedActivity).setup().get()
        add.mBind.etEndAddress.setText("Mill")
        add.mBind.sbPlanningAddPoints.isChecked = false
        shadowOf(Looper.getMainLooper()).idle()
        add.mBind.tvConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        pressBack(points)
        assertEquals(listOf(1, 0), maps.RoutePlanningHolder.planningBean!!.labelPointIsClosingTime.toList())
        assertEquals(listOf("18:30", "19:00"), maps.RoutePlanningHolder.planningBean!!.labelPointClosingTime.toList())
    }

    /** On a route's waypoints screen, two waypoints saved one after the other each keep their own name and reminder at back. */
    @Test
    fun secondWaypointEditGoesToItsRow() {
        lakesideRouteWithTwoWaypoints()
        val points = Robolectric.buildActivity(AutomaticPlanningSaveTrackPointActivity::class.java).setup().get()
        for ((row, name) in listOf("Bridge" to "Old bridge", "Mill" to "Watermill")) {
            points.mBind.e.measure(0, 0); points.mBind.e.layout(0, 0, 1080, 1920)
            tapWord(points.mBind.e, row)
            val add = Robolectric.buildActivity(AutomaticPlanningAddPointActivity::class.java, shadowOf(points).nextStartedActivity).setup().get()
            add.mBind.etEndAddress.setText(name)
            if (row == "Mill") add.mBind.sbPlanningAddPoints.isChecked = false
            shadowOf(Looper.getMainLooper()).idle()
            add.mBind.tvConfirm.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        pressBack(points)
        val route = maps.RoutePlanningHolder.planningBean!!
        assertEquals(listOf("Old bridge", "Watermill"), route.labelPointName.toList())
        assertEquals(listOf(1, 0), route.labelPointIsClosingTime.toList())
    }

    /** The HMS waypoints screen: a waypoint saved from its row with the reminder off is handed on, at back, with its reminder off. */
    @Test
    fun hmsWaypointReminderEditIsKeptAtBack() {
        lakesideRouteWithTwoWaypoints()
        val points = Robolectric.buildActivity(AutomaticPlanningSaveTrackPointActivityHms::class.java).setup().get()
        points.mBind.e.measure(0, 0); points.mBind.e.layout(0, 0, 1080, 1920)
        tapWord(points.mBind.e, "Mill")
        val add = Robolectric.buildActivity(AutomaticPlanningAddPointActivity::class.java, shadowOf(points).nextStartedActivity).setup().get()
        add.mBind.etEndAddress.setText("Mill")
        add.mBind.tvConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        pressBack(points)
        assertEquals(listOf(1, 0), maps.RoutePlanningHolder.planningBean!!.labelPointIsClosingTime.toList())
    }

    /** Lets the main looper's clock and the app's requests run until [done], for at most five seconds. */
    /** The shared route holds "Lakeside" with the waypoints Bridge and Mill, each with a closing time and its reminder on. */
    private fun lakesideRouteWithTwoWaypoints() {
        maps.RoutePlanningHolder.planningBean = GpsAutomaticPlanningBean(
            name = "Lakeside", siteName = "Home", type = 1, distance = 2450,
            startLatLng = RealmList(52.52, 13.40), endLatLng = RealmList(52.53, 13.42),
            latLngDataBean = RealmList(52.52, 13.40, 52.525, 13.41, 52.53, 13.42),
            labelPoint = RealmList(52.525, 13.41, 52.528, 13.415), labelPointName = RealmList("Bridge", "Mill"), labelPointDistance = RealmList(1200, 1800),
            labelPointClosingTime = RealmList("18:30", "19:00"), labelPointIsClosingTime = RealmList(1, 1)
        )
    }

    private fun pressBack(screen: android.app.Activity) {
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    private fun settle(done: () -> Boolean) {
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(100)
        }
    }

    /** Opens the save screen on the bean AutomaticPlanningSearchFirstClickListener (16) leaves, types [name], may pick walking on the sport-type screen, presses save, then "not now". */
    private fun saveRoute(name: String, open: Boolean = true, walk: Boolean = false): AutomaticPlanningSaveTrackActivity {
        share.ShareData.planningBean = GpsAutomaticPlanningBean(
            siteName = "Home", type = 1, distance = 2450,
            startLatLng = RealmList(52.52, 13.40), endLatLng = RealmList(52.53, 13.42),
            latLngDataBean = RealmList(52.52, 13.40, 52.525, 13.41, 52.53, 13.42),
            labelPoint = RealmList(52.525, 13.41), labelPointName = RealmList("Bridge"), labelPointDistance = RealmList(1200)
        )
        val save = Robolectric.buildActivity(AutomaticPlanningSaveTrackActivity::class.java).setup().get()
        save.mBind.etTrackName.setText(name)
        // The route's waypoints screen lists its one waypoint.
        tapWord(save.mBind.root, save.getString(R.string.pages_label_points))
        val points = Robolectric.buildActivity(AutomaticPlanningSaveTrackPointActivity::class.java, shadowOf(save).nextStartedActivity).setup().get()
        points.mBind.e.measure(0, 0); points.mBind.e.layout(0, 0, 1080, 1920)
        assertEquals(1, points.mBind.e.childCount)
        if (walk) {
            tapWord(save.mBind.root, save.getString(R.string.pages_sport_type))
            val types = Robolectric.buildActivity(AutomaticPlanningSaveSportTypeActivity::class.java, shadowOf(save).nextStartedActivity).setup().get()
            types.mBind.n.performClick()
            types.mBind.q.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(save.getString(R.string.sport_type_walk), save.mBind.k.text.toString())
        }
        tapWord(save.mBind.root, save.getString(R.string.pages_save))
        shadowOf(Looper.getMainLooper()).idle()
        if (!open) return save
        val ask = save.supportFragmentManager.findFragmentByTag("AutomaticPlanningSaveTrackActivity") as CommonDialog
        ask.binding!!.negtive.performClick()
        val next = shadowOf(save).nextStartedActivity
        assertEquals(TrajectoryPlanningDetailsActivity::class.java.name, next.component!!.className)
        val details = Robolectric.buildActivity(TrajectoryPlanningDetailsActivity::class.java, next).setup().get()
        assertEquals(1, details.mBind.h.adapter!!.itemCount)
        return save
    }
}
