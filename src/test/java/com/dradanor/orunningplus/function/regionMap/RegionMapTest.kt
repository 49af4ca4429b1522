package com.dradanor.orunningplus.function.regionMap

import android.os.Looper
import app.bluetooth5.CrcUtils
import bluetooth.MultiModeListener
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.tapWord
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.database.RealmDatabase
import com.dradanor.db.model.RegionMapModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.trajectory.CameraMap
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.idleUntil
import com.dradanor.orunningplus.linkWrites
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.google.android.gms.maps.model.LatLng
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import com.dradanor.orunningplus.view.CommonDialog
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import com.huawei.agconnect.remoteconfig.ConfigValues
import io.realm.kotlin.ext.query
import stubs.RegionMapServer
import stubs.SimulatedWatch
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RegionMapTest {
    private var opened: CameraMap? = null

    @After
    fun clearStores() {
        opened?.close()
        leaveStoresEmpty()
    }

    /** The offline-map screen lists this watch's local maps, a tap chooses one; a new region is chosen by name, only while the watch has room. */
    @Test
    fun localMapsListedAndChosen() {
        val mac = "C0:11:22:33:44:66"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking {
            findLatest(device)!!.mac = mac
            listOf(mac to "Berlin", mac to "Potsdam", "C0:00:00:00:00:01" to "Paris").forEach { (m, n) ->
                copyToRealm(RegionMapModel().apply { this.mac = m; mapName = n; fileSize = "2048" })
            }
        }
        val screen = Robolectric.buildActivity(RegionMapActivity::class.java).setup().get()
        val list = screen.mBind.rvLocalMap
        assertEquals(listOf("Berlin", "Potsdam"), names(list))
        tapWord(list, "Potsdam") // the row that shows the map's name
        assertEquals(listOf("Potsdam"), screen.regionMapList?.map { it.mapName })

        screen.mBind.includeToolbar.tvRight.performClick()
        assertEquals(screen.getString(R.string.offline_map_device_space_lack), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)
        SharedPrefsUtils.putValue(4096, "map_remainder_size")
        screen.mBind.includeToolbar.tvRight.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(RegionMapChooseActivity::class.java.name, next.component!!.className)
        val choose = Robolectric.buildActivity(RegionMapChooseActivity::class.java, next).setup().get()
        // A region is searched by name in the search box (its geocoding finds no key here and stays silent).
        choose.mBind.searchView.setQuery("Brandenburg", false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Brandenburg", choose.pendingName)
        // Its download has no map server here (no setting): the screen's own network-error path.
        choose.map = CameraMap(LatLng(52.4, 13.0)).also { opened = it }.map
        nameRegion(choose, "Brandenburg")
        assertEquals(choose.getString(R.string.network_error), ShadowToast.getTextOfLatestToast())
    }

    /**
     * A region chosen on the map and named (Tirol) is downloaded from the map service (its setting points at
     * RegionMapServer), packed with its preview and stored as this watch's local map; the watch (an OPlayer watch on its
     * link) told the offline-map screen its room for maps, so the file is pushed to it. The map is listed on the
     * offline-map screen, tapped and deleted there, file and row.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun regionDownloadedPushedListedAndDeleted() {
        val mac = SimulatedWatch.macAddress
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = mac }
        connectWatchLink()
        bindOPlayerWatch()
        val mapData = ByteArray(3000) { (it % 251).toByte() }
        AGConnectConfig.getInstance().apply(ConfigValues(mapOf("yzl_offline_map_json" to RegionMapServer.start("local-token", "7", mapData))))
        try {
            val maps = Robolectric.buildActivity(RegionMapActivity::class.java).setup()
            idleUntil(5) { SharedPrefsUtils.getInt("map_remainder_size", 0) > 0 } // the watch's answer to the screen's map info query
            maps.get().mBind.includeToolbar.tvRight.performClick()
            val choose = Robolectric.buildActivity(RegionMapChooseActivity::class.java, shadowOf(maps.get()).nextStartedActivity).setup().get()
            choose.map = CameraMap(LatLng(47.26, 11.39)).also { opened = it }.map
            nameRegion(choose, "Tirol")
            for (i in 0 until 200) {
                if (RealmDatabase.db.query<RegionMapModel>().count().find() > 0) break
                Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
            }
            val stored = RealmDatabase.db.query<RegionMapModel>().find().single()
            assertEquals(listOf("Tirol", mac, "true"), listOf(stored.mapName, stored.mac, stored.isLocalMap.toString()))
            val file = File(stored.filePath!!).readBytes()
            assertTrue(java.util.Collections.indexOfSubList(file.toList(), mapData.toList()) > 0)
            // The whole file went to the watch over its link.
            val pushed = { java.util.Collections.indexOfSubList(synchronized(linkWrites) { linkWrites.flatMap { it.toList() } }, file.toList()) >= 0 }
            idleUntil(10, pushed)
            assertTrue(pushed())

            maps.pause().resume()
            val list = maps.get().mBind.rvLocalMap
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            assertEquals("Tirol", list.getChildAt(0).findViewById<TextView>(R.id.tv_region_map_name).text.toString())
            list.getChildAt(0).findViewById<android.view.View>(R.id.card_region_map_item).performClick()
            maps.get().mBind.btnDeleteMap.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            (maps.get().supportFragmentManager.findFragmentByTag("showDialogDeleteDial") as CommonDialog).binding!!.positive.performClick()
            assertEquals(0L, RealmDatabase.db.query<RegionMapModel>().count().find())
            assertFalse(File(stored.filePath!!).exists())
            assertEquals(0, maps.get().mapAdapter!!.data.size)
        } finally {
            ManagerHolder.getSyncManager().disconnect(false)
            RegionMapServer.stop()
            AGConnectConfig.getInstance().apply(ConfigValues(mapOf("yzl_offline_map_json" to "")))
        }
    }

    /**
     * With the map service among the app's trusted servers (its "synservers" setting lists RegionMapServer's host), its
     * requests carry the app's common parameters; a region chosen on the map and named (Tirol) is downloaded from it and
     * stored as a local map.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun regionFromATrustedMapServiceStored() {
        val config = app.device.AccountManager.getInstance().getConfig()
        config.put("synservers", "[\"127.0.0.1\"]")
        AGConnectConfig.getInstance().apply(ConfigValues(mapOf("yzl_offline_map_json" to RegionMapServer.start("local-token", "7", ByteArray(3000) { 7 }))))
        try {
            val choose = Robolectric.buildActivity(RegionMapChooseActivity::class.java).setup().get()
            choose.map = CameraMap(LatLng(47.26, 11.39)).also { opened = it }.map
            nameRegion(choose, "Tirol")
            idleUntil(20) { RealmDatabase.db.query<RegionMapModel>().count().find() > 0 }
            assertEquals(listOf("Tirol" to true), RealmDatabase.db.query<RegionMapModel>().find().map { it.mapName to it.isLocalMap })
        } finally {
            RegionMapServer.stop()
            config.put("synservers", "")
            AGConnectConfig.getInstance().apply(ConfigValues(mapOf("yzl_offline_map_json" to "")))
        }
    }

    /**
     * The offline-map screen opened with one map on this phone (Berlin) and one on the watch (Tirol): each tab's list
     * holds its own map and the tab titles count one each.
     */
    @Test
    fun localAndDeviceMapsListedInTheirTabs() {
        val mac = "C0:11:22:33:44:66"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking {
            findLatest(device)!!.mac = mac
            copyToRealm(RegionMapModel().apply { id = 1; this.mac = mac; mapName = "Berlin"; fileSize = "2048" })
            copyToRealm(RegionMapModel().apply { id = 2; this.mac = mac; mapName = "Tirol"; fileSize = "3000"; isLocalMap = false })
        }
        SharedPrefsUtils.putValue(2048, "map_remainder_size") // the watch's room, which the titles show
        val screen = Robolectric.buildActivity(RegionMapActivity::class.java).setup().get()
        val titles = ArrayList<String>() // the lines the tab strip draws
        screen.mBind.tabStrip.draw(object : android.graphics.Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: android.graphics.Paint) { titles += text }
        })
        assertEquals(listOf(listOf("Berlin"), listOf("Tirol"), listOf(screen.getString(R.string.offline_map_local_map) + "(1)", screen.getString(R.string.offline_map_device_map) + "(1)")),
            listOf(names(screen.mBind.rvLocalMap), names(screen.mBind.rvDeviceMap), titles.take(2)))
    }

    /** A local map chosen and synced to the watch, then deleted: the reloaded list loses its row and the file goes. */
    @Test
    fun syncedMapDeleted() {
        val mac = SimulatedWatch.macAddress
        val device = HealthDataManager.instance.getDeviceInfo()
        val file = File(RuntimeEnvironment.getApplication().filesDir, "Tirol.map").apply { writeBytes(ByteArray(3000) { 7 }) }
        RealmDatabase.db.writeBlocking {
            findLatest(device)!!.mac = mac
            copyToRealm(RegionMapModel().apply { id = 1; this.mac = mac; mapName = "Tirol"; filePath = file.path; fileSize = "3000" })
        }
        connectWatchLink()
        bindOPlayerWatch()
        try {
            val screen = Robolectric.buildActivity(RegionMapActivity::class.java).setup().get()
            idleUntil(5) { SharedPrefsUtils.getInt("map_remainder_size", 0) > 0 }
            val list = screen.mBind.rvLocalMap
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.getChildAt(0).findViewById<android.view.View>(R.id.card_region_map_item).performClick()
            screen.mBind.btnSyncMap.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            (screen.supportFragmentManager.findFragmentByTag("showDialogPushDial") as CommonDialog).binding!!.positive.performClick()
            idleUntil(10) { screen.touchEnabled } // the push ended and the list was reloaded
            assertTrue(screen.touchEnabled)
            screen.mBind.btnDeleteMap.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            (screen.supportFragmentManager.findFragmentByTag("showDialogDeleteDial") as CommonDialog).binding!!.positive.performClick()
            assertEquals(0L, RealmDatabase.db.query<RegionMapModel>().count().find())
            assertEquals(0, screen.mapAdapter!!.data.size)
            assertFalse(file.exists())
        } finally {
            ManagerHolder.getSyncManager().disconnect(false)
        }
    }

    /** The watch drops during a map push (the link is cut after the first packet): the push ends as failed, the rest of the file unsent. */
    @Test
    fun mapPushToAWatchThatDropsEndsAsFailed() {
        connectWatchLink()
        bindOPlayerWatch()
        val mapData = ByteArray(3000) { (it % 251).toByte() }
        val ended = java.util.concurrent.atomic.AtomicReference<Int?>()
        try {
            CrcUtils.getInstance().startUpgrade(mapData.inputStream())
            CrcUtils.getInstance().callback = object : MultiModeListener {
                var dropped = false
                override fun onSendProgress(progress: Double) {
                    if (!dropped) { dropped = true; ManagerHolder.getSyncManager().disconnect(false) }
                }
                override fun onSendStatus(status: Int) = ended.set(status)
            }
            idleUntil(5) { ended.get() != null }
            assertEquals(-1, ended.get()) // failed, not 0 (done)
            val written = synchronized(linkWrites) { linkWrites.flatMap { it.toList() } }
            assertTrue(java.util.Collections.indexOfSubList(written, mapData.take(100)) >= 0) // the first packet went out
            assertEquals(-1, java.util.Collections.indexOfSubList(written, mapData.toList()))
        } finally {
            CrcUtils.getInstance().callback = null
            ManagerHolder.getSyncManager().disconnect(false)
        }
    }

    /** Two downloaded maps, "Select all" ticks both; Delete and OK delete both, rows and files. */
    @Test
    fun allMapsSelectedAndDeleted() {
        val mac = "C0:11:22:33:44:66"
        val device = HealthDataManager.instance.getDeviceInfo()
        val files = listOf("Tirol", "Berlin").map { File(RuntimeEnvironment.getApplication().filesDir, "$it.map").apply { writeBytes(ByteArray(3000) { 7 }) } }
        RealmDatabase.db.writeBlocking {
            findLatest(device)!!.mac = mac
            files.forEachIndexed { i, f -> copyToRealm(RegionMapModel().apply { id = i + 1; this.mac = mac; mapName = f.nameWithoutExtension; filePath = f.path; fileSize = "3000" }) }
        }
        val screen = Robolectric.buildActivity(RegionMapActivity::class.java).setup().get()
        screen.mBind.btnSelectAll.performClick()
        screen.mBind.btnDeleteMap.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (screen.supportFragmentManager.findFragmentByTag("showDialogDeleteDial") as CommonDialog).binding!!.positive.performClick()
        assertEquals(0L, RealmDatabase.db.query<RegionMapModel>().count().find())
        assertEquals(0, screen.mapAdapter!!.data.size)
        assertFalse(files.any { it.exists() })
    }

    /** Moved on the choose screen's map, the selection (a 250 px square) shows its width and height in km around a centre marker. */
    @Test
    fun selectionSizeShownAfterCameraMove() {
        val choose = Robolectric.buildActivity(RegionMapChooseActivity::class.java).setup().get()
        // The map Play services would load: its view holds the built-in controls (ids 1 and 2) the screen hides.
        val mapView = choose.supportFragmentManager.findFragmentById(R.id.map_automatic_planning_measurement)!!.requireView() as ViewGroup
        mapView.addView(FrameLayout(choose).apply { addView(View(choose).apply { id = 1 }); addView(View(choose).apply { id = 2 }) })
        val camera = CameraMap(LatLng(52.4, 13.0)).apply { degreesPerPixel = 0.001 }.also { opened = it }
        choose.onMapReady(camera.map)
        camera.moveTo(LatLng(47.26, 11.39)) // 250 px at 0.001° a pixel: 0.25° of longitude along the top edge (47.4° N)
        assertEquals(listOf("18.8km", "18.8km"), listOf(choose.mBind.distanceText.text.toString(), choose.mBind.secondDistanceText.text.toString()))
        assertTrue(choose.mapHelper != null)
    }

    /** The map names [list] shows, laid out on a phone-sized screen. */
    private fun names(list: androidx.recyclerview.widget.RecyclerView): List<String> {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_region_map_name).text.toString() }
    }

    /** Confirms the region on the map and gives it [name] in the dialog that asks for one. */
    private fun nameRegion(choose: RegionMapChooseActivity, name: String) {
        choose.mBind.btnConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val ask = choose.supportFragmentManager.findFragmentByTag("showNameDialog") as CommonDialog
        ask.getEditText()!!.setText(name)
        ask.binding!!.positive.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
