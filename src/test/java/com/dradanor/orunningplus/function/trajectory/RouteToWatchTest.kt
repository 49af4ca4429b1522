package com.dradanor.orunningplus.function.trajectory

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bleutils.ByteHexUtils
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.linkWrites
import com.dradanor.orunningplus.swipeLeft
import com.dradanor.orunningplus.tapAtCentre
import app.bluetooth5.CrcUtils
import org.junit.Assert.assertTrue
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.LocationUtils
import com.dradanor.orunningplus.view.CommonDialog
import constants.IntentKeys
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.save
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RouteToWatchTest {
    @After
    fun clearStores() {
        ManagerHolder.getSyncManager().disconnect(false)
        GpsAutomaticPlanningBean().deleteAll()
        maps.RoutePlanningHolder.planningBean = null
        leaveStoresEmpty()
    }

    /** A saved route, opened from the planning details list, goes to the watch from its menu: its waypoints arrive as command 0xA1/5, then its file. */
    @Test
    fun savedRouteIsSentToWatch() {
        sendRouteToWatch(52.52, 13.40, 52.525, 13.41, 52.53, 13.42)

        val waypoints = waypointPacket(LocationUtils.encodeLatLng8(52.525, 13.41))
        assertTrue(linkWrites.any { it.contentEquals(waypoints) })
        // Then the route's file, whole behind its header (file type 4), in the pieces the link takes.
        val file = java.io.File(RuntimeEnvironment.getApplication().filesDir, "track").listFiles()!!.single().readBytes()
        val sent = linkWrites.drop(linkWrites.indexOfFirst { it.contentEquals(waypoints) } + 1).fold(ByteArray(0)) { all, piece -> all + piece }
        assertTrue(String(sent, Charsets.ISO_8859_1).contains(String(CrcUtils.buildHeader(4, file) + file, Charsets.ISO_8859_1)))
    }

    /** A waypoint goes to the watch in whole micro-degrees, 22.123457, 113.123457 as 22123457 / 113123457 (ShareUtils.encodeLatLng8's float path sent one less). */
    @Test
    fun waypointGoesOutInMicroDegrees() {
        sendRouteToWatch(22.12, 113.12, 22.123457, 113.123457, 22.13, 113.13)
        val latLng = java.nio.ByteBuffer.allocate(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(22123457).putInt(113123457).array()
        assertTrue(linkWrites.any { it.contentEquals(waypointPacket(latLng)) })
    }

    /** A saved route exported as GPX from its menu gives a file whose track points, in one track segment, are the route's stored points. */
    @Test
    fun savedRouteExportsAsGpxTrack() {
        GpsAutomaticPlanningBean(
            name = "Lakeside", type = 1, distance = 2450, siteName = "Home", date = Date(),
            startLatLng = RealmList(52.52, 13.40), endLatLng = RealmList(52.53, 13.42),
            latLngDataBean = RealmList(52.52, 13.40, 52.525, 13.41, 52.53, 13.42)
        ).save()
        val history = pickFromRouteMenu(R.id.trajectory_derivation)
        history.popupWindow.contentView.findViewById<View>(R.id.tv_sport_track_export_gpx).performClick()

        val gpx = java.io.File(IntentKeys.agpsDir, "trackExport").listFiles()!!.single { it.name.endsWith(".gpx") }
        val points = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(gpx)
            .getElementsByTagName("trkpt").let { all -> (0 until all.length).map { all.item(it) as org.w3c.dom.Element } }
        assertEquals(List(3) { "gpx/trk/trkseg" }, points.map { pt -> generateSequence(pt.parentNode) { it.parentNode }.toList().dropLast(1).reversed().joinToString("/") { it.nodeName } })
        assertEquals(listOf(52.52 to 13.40, 52.525 to 13.41, 52.53 to 13.42), points.map { it.getAttribute("lat").toDouble() to it.getAttribute("lon").toDouble() })
    }

    /** A left swipe on a route's row in My routes shows its Delete, and a tap on it removes that route. */
    @Test
    fun swipedRowsDeleteRemovesTheRoute() {
        for (name in listOf("Lakeside", "Old town")) GpsAutomaticPlanningBean(
            name = name, type = 1, distance = 2450, siteName = "Home", date = Date(), latLngDataBean = RealmList(52.52, 13.40, 52.53, 13.42)
        ).save()
        val details = Robolectric.buildActivity(TrajectoryPlanningDetailsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = details.mBind.h as RecyclerView
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_my_track_name).text.toString() == "Lakeside" }
        swipeLeft(row)
        tapAtCentre(row.findViewById(R.id.cv_delete))
        assertEquals(listOf("Old town"), GpsAutomaticPlanningBean().queryAll().map { it.name })
    }

    /** "Lakeside" (start, waypoint "Bridge", end as lat,lng pairs) saved, then sent from its menu to a watch of platform 100, which takes route files. */
    private fun sendRouteToWatch(vararg route: Double) {
        GpsAutomaticPlanningBean(
            name = "Lakeside", type = 1, distance = 2450, siteName = "Home", date = Date(),
            startLatLng = RealmList(route[0], route[1]), endLatLng = RealmList(route[4], route[5]),
            latLngDataBean = RealmList(*route.toTypedArray()),
            labelPoint = RealmList(route[2], route[3]), labelPointName = RealmList("Bridge"), labelPointDistance = RealmList(1200)
        ).save()
        connectWatchLink()
        settle()
        bindOPlayerWatch { platformCode = "100" }

        val history = pickFromRouteMenu(R.id.transfer_watch)
        shadowOf(Looper.getMainLooper()).idle()
        (history.supportFragmentManager.findFragmentByTag("showTrackPointNameSaveDialog") as CommonDialog).binding!!.positive.performClick()
        for (i in 0 until 30) settle()
    }

    /**
     * The waypoints command (0xA1/5) for "Lakeside" with its one waypoint "Bridge" at [latLng] (as sent): the track's file
     * name is the route name and the watch's sport code (cycling is 6), then one waypoint record.
     */
    private fun waypointPacket(latLng: ByteArray): ByteArray {
        val name = ByteHexUtils.stringToBytes("Lakeside_6")
        val point = ByteHexUtils.stringToBytes("Bridge")
        val record = byteArrayOf(name.size.toByte()) + name + byteArrayOf(1) + latLng + byteArrayOf(point.size.toByte()) + point
        return ManagerHolder.getHealthManager().buildPacket((-95).toByte(), 5, record)
    }

    /** The first saved route, opened from the planning details list: its menu item [item] picked; returns the route's screen. */
    private fun pickFromRouteMenu(item: Int): AutomaticPlanningDetailedHistoryPointActivity {
        val details = Robolectric.buildActivity(TrajectoryPlanningDetailsActivity::class.java).setup().get()
        val list = details.mBind.h as RecyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).findViewById<View>(R.id.ll_track_automatic).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val history = Robolectric.buildActivity(AutomaticPlanningDetailedHistoryPointActivity::class.java, next).setup().get()
        history.mBind.B.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
        return history
    }

    private fun settle() {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
