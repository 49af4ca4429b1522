package com.dradanor.orunningplus.function.details

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import com.dradanor.orunningplus.function.details.sportDetails.SportPlayBackActivity
import com.dradanor.orunningplus.function.details.ixbeBexDetails.SportLimitDetailsActivity
import com.dradanor.orunningplus.function.details.ixbeBexDetails.SportLimitTriathlonDetailsActivity
import bean.TriathlonRecord
import com.dradanor.orunningplus.function.details.sportDetails.SportTriathlonDetailsActivity
import app.callbacks.EventBus
import event.EventMessage
import com.dradanor.orunningplus.function.details.sportDetails.share.SportShareActivity
import org.robolectric.shadows.ShadowDialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.database.RealmDatabase
import bean.AltitudeBean
import com.dradanor.db.model.GpsModel
import com.dradanor.db.model.SportAltitudeModel
import com.dradanor.orunningplus.manager.SportLapAltitudeWriter
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.SportTriathlonModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.tapShown
import com.dradanor.orunningplus.function.connect.ConnectActivity
import ble.ServiceUuids
import stubs.SimulatedWatch
import android.Manifest
import android.bluetooth.BluetoothAdapter
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.sport.SportModeSelectAdapter
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.graphics.Color
import android.widget.TextView
import org.robolectric.annotation.GraphicsMode
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import androidx.core.widget.doAfterTextChanged
import com.dradanor.orunningplus.function.trajectory.CameraMap
import com.google.android.gms.maps.model.LatLng

@RunWith(RobolectricTestRunner::class)
class SportDetailsTest {
    private var opened: CameraMap? = null

    @After
    fun cleanUp() {
        opened?.close()
        app.device.TelephonyUtils.getInstance().bindMap(Any()) // the shared track map lets go of the test's map
        if (BleDeviceManager.instance.isConnected2) BleDeviceManager.instance.disconnect()
        shadowOf(Looper.getMainLooper()).idle()
        SimulatedWatch.reset()
        leaveStoresEmpty() // the bound watch's address stays in the settings after it disconnects
        RealmDatabase.db.writeBlocking {
            val records = query(SportModel::class, "time == \$0", start.timeInMillis / 1000).find()
            records.forEach { delete(query(GpsModel::class, "gpsIndex == \$0", it.id).find()); delete(query(SportTriathlonModel::class, "index == \$0", it.id).find()); delete(query(SportAltitudeModel::class, "index == \$0", it.id).find()) }
            delete(records)
        }
    }

    /** Connects the stand-in watch from the connect screen as WatchSyncTest does: the history tab lists records only then. */
    private fun connectWatch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        SimulatedWatch.advertisedServices.add(ServiceUuids.MELRITEC_SERVICE)
        val connect = Robolectric.buildActivity(ConnectActivity::class.java).setup().get()
        idleUntil { connect.deviceList.isNotEmpty() }
        connect.findViewById<RecyclerView>(com.just.agentweb.R.id.rv_device).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { BleDeviceManager.instance.isConnected2 }
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
    }

    private val start = Calendar.getInstance().apply { set(2026, 0, 5, 7, 0, 0); set(Calendar.MILLISECOND, 0) }

    /** The watch's GPS points in the form its sync hands them: year|month|day|h|m|s|rate|steps|lat|lon. */
    private fun gpsPoint(second: Int, lat: Double) = "2026|1|5|7|${second / 60}|${second % 60}|120|${second * 3}|$lat|13.4"

    /** A running record of 5.2 km (1800 s moving time) with three GPS points, stored as the watch sync stores it. */
    private fun storeRecord(triathlon: TriathlonRecord? = null) = HealthRecordQuery.saveSportRecord(start.time, 2, 1800, 4500, 5.2f, 310, 160, 100, 140, null, null, null,
        null, null, null, null, listOf(gpsPoint(0, 52.5), gpsPoint(30, 52.501), gpsPoint(60, 52.502)), null, null, null, null, null,
        null, null, null, null, 1800, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, triathlon)

    /**
     * A running record stored as the watch sync stores it opens from the history tab in the details screen with its
     * distance, time and steps, and its track. The tab lists its month (with a walk the day before) under the
     * month's totals: count, minutes, kcal and distance.
     */
    @Test
    fun storedRecordOpensFromHistoryTab() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        connectWatch()
        storeRecord()
        RealmDatabase.db.writeBlocking { copyToRealm(SportModel().apply { time = start.timeInMillis / 1000 - 86400; type = 1; distance = 2.8f; sportTime = 2220; calories = 150f }) }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBind.bnvMain.selectedItemId = ViewIds.tab_history
        val sport = main.getSportFragment()
        idleUntil { sport.mBind.countSport.text.isNotEmpty() } // this month's (none)
        // The records' month, as a tap on it in the tab's month row picks it (MonthClickListener).
        sport.selectedDate = start.time
        sport.presenter!!.queryRecordsByDate(sport.sportType, sport.selectedDate)
        val list = sport.mBind.recyclerView
        idleUntil { list.adapter!!.itemCount > 1 }
        assertEquals(listOf("2", "67", "460.00", "Total 8.00 km"),
            listOf(sport.mBind.countSport, sport.mBind.durationSport, sport.mBind.calorieSport, sport.mBind.distanceSport).map { it.text.toString() })
        // The tab's generated layout leaves the list no height here: it is laid out on a screen of its own.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SportDetailsActivity::class.java.name, next.component!!.className)

        val details = Robolectric.buildActivity(SportDetailsActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("5.20", details.mBind.Z.text.toString())
        assertEquals("4500", details.mBind.T0.text.toString())
        assertEquals(3, details.gpsList!!.size)
        assertEquals(View.VISIBLE, details.mBind.F.visibility)
        // The tabs that jump to the page's sections are on its first screen, whole.
        val tabs = android.graphics.Rect()
        assertTrue(details.mBind.z.isShown && details.mBind.z.getGlobalVisibleRect(tabs) && tabs.height() == details.mBind.z.height && tabs.height() > 0)
    }

    /**
     * A record the watch stored with its raw type -23 is shown on the history tab's type filter as type 23; picking
     * that item lists the record (and no longer this month's run).
     */
    @Test
    fun filterItemOfMappedTypeListsItsRecord() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        connectWatch()
        val now = System.currentTimeMillis() / 1000
        RealmDatabase.db.writeBlocking {
            copyToRealm(SportModel().apply { time = now - 60; type = -23; sportTime = 900; calories = 80f })
            copyToRealm(SportModel().apply { time = now - 7200; type = 2; distance = 3f; sportTime = 1200 })
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBind.bnvMain.selectedItemId = ViewIds.tab_history
        val sport = main.getSportFragment()
        idleUntil { sport.adapter!!.itemCount == 2 } // all types
        tapShown(sport.mBind.tab1)
        val grid = sport.popupWindow.contentView.findViewById<RecyclerView>(ViewIds.rv_sport_model)
        shadowOf(Looper.getMainLooper()).idle()
        val item = (grid.adapter as SportModeSelectAdapter).data.indexOfFirst { it.modelType == 23 }
        tapShown(grid.findViewHolderForAdapterPosition(item)!!.itemView)
        idleUntil { sport.adapter!!.data.none { it.sportType == 2 } }
        assertEquals(listOf(-23), sport.adapter!!.data.map { it.sportType })
    }

    /** On a phone with Play services, a record with a track loads its map into the page's map section (rl_map, in F). */
    @Test
    fun trackMapLoadsIntoMapSection() {
        val env = app.device.TelephonyUtils.getSharedInstance()
        val had = env.useGms
        env.useGms = true
        try {
            storeRecord()
            val record = RealmDatabase.db.query(SportModel::class, "time == \$0", start.timeInMillis / 1000).first().find()!!
            EventBus.getDefault().postSticky(EventMessage("SPORT_DATE", record))
            val details = Robolectric.buildActivity(SportDetailsActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val map = details.supportFragmentManager.findFragmentById(com.dradanor.orunningplus.R.id.rl_map)!!
            assertTrue(map.view!!.isShown && details.mBind.F.height > 0)
        } finally {
            env.useGms = had
        }
    }

    /** A record whose altitude dips to sea level (5, 0, 12, 3 m) shows 0 m as its lowest and 12 m as its highest. */
    @Test
    fun altitudeThroughSeaLevelShowsItsLowestAndHighest() {
        storeRecord()
        val record = RealmDatabase.db.query(SportModel::class, "time == \$0", start.timeInMillis / 1000).first().find()!!
        // The watch's altitude readings, written as the app writes them (saveSportRecord only logs its altitude list).
        val readings = listOf(5, 0, 12, 3).mapIndexed { i, metres -> AltitudeBean().apply { time = i * 600; altitudeValue = metres; consumeTime = 600 } }
        RealmDatabase.db.writeBlocking(SportLapAltitudeWriter(readings, record, record.mac, 0, 1))
        EventBus.getDefault().postSticky(EventMessage("SPORT_DATE", record))
        val details = Robolectric.buildActivity(SportDetailsActivity::class.java).setup().get()
        idleUntil { details.mBind.l.a.visibility == View.VISIBLE }
        assertEquals("0" to "12", details.mBind.l.c.text.toString() to details.mBind.l.e.text.toString()) // lowest, highest
    }

    /** A record's blood oxygen of 97.5% on average, 85% at its lowest shows the average's level (normal) in the level row. */
    @Test
    fun oxygenLevelRowShowsAverageLevel() {
        storeRecord()
        RealmDatabase.db.writeBlocking { query(SportModel::class, "time == \$0", start.timeInMillis / 1000).first().find()!!.apply { avgOxygen = 975; minOxygen = 850 } }
        val record = RealmDatabase.db.query(SportModel::class, "time == \$0", start.timeInMillis / 1000).first().find()!!
        EventBus.getDefault().postSticky(EventMessage("SPORT_DATE", record))
        val details = Robolectric.buildActivity(SportDetailsActivity::class.java).setup().get()
        assertEquals(details.getString(res.StringRes.temp_nomal), details.mBind.V.text.toString())
    }

    /**
     * Sharing a record as a poster from its details screen shows its figures on the share card (the time with no
     * unit), and the image handed to the system's share sheet is the whole card with those figures drawn in it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shareHandsRecordImageToShareIntent() {
        storeRecord()
        val record = RealmDatabase.db.query(SportModel::class, "time == \$0", start.timeInMillis / 1000).first().find()!!
        EventBus.getDefault().postSticky(EventMessage("SPORT_DATE", record)) // as the history tab hands it on
        val details = Robolectric.buildActivity(SportDetailsActivity::class.java).setup().get()
        details.mBind.g.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.ll_share_poster).performClick()
        val shareScreen = shadowOf(details).nextStartedActivity
        assertEquals(SportShareActivity::class.java.name, shareScreen.component!!.className)
        val share = Robolectric.buildActivity(SportShareActivity::class.java, shareScreen).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The poster's rows show the distance, pace and time the details screen shows.
        val card = share.mBind.llShareContent
        val rows = (0 until 3).map { share.mBind.rvSportItems.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("5.20 km", "5'46\" km", "30:00 "), rows.map { row ->
            listOf(ViewIds.tv_sport_data, ViewIds.tv_sport_unit).joinToString(" ") { row.findViewById<TextView>(it).text }
        })
        share.mBind.llBackgroundDefault.performClick()
        val chooser = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val image = share.contentResolver.openInputStream(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(card.width to card.height, image.width to image.height)
        // Each row's place in the image holds its white figures on the card's shade.
        val cardAt = IntArray(2).also { card.getLocationInWindow(it) }
        for (row in rows) {
            val at = IntArray(2).also { row.getLocationInWindow(it) }
            val pixels = IntArray(row.width * row.height)
            image.getPixels(pixels, 0, row.width, at[0] - cardAt[0], at[1] - cardAt[1], row.width, row.height)
            assertTrue(pixels.any { it == Color.WHITE } && pixels.any { it != Color.WHITE })
        }
    }

    /**
     * A triathlon stored by the watch sync shows its legs on the details screen; a tap on the run leg's row opens it
     * with its distance and time, and the back at the top of the leg screen closes it.
     */
    @Test
    fun triathlonRecordOpensItsLegs() {
        storeRecord(TriathlonRecord().apply { swimDistance = 1500f; cycleDistance = 40000f; runDistance = 10000; runTime = 2400 })
        val record = RealmDatabase.db.query(SportModel::class, "time == \$0", start.timeInMillis / 1000).first().find()!!
        EventBus.getDefault().postSticky(EventMessage("SPORT_DATE", record))
        val details = Robolectric.buildActivity(SportDetailsActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, details.mBind.v.a.visibility)
        assertEquals("1.50" + details.getString(com.dradanor.orunningplus.R.string.kmdistanceunit), details.mBind.v.j.text.toString())
        tapShown(details.mBind.v.c)
        val legScreen = shadowOf(details).nextStartedActivity
        assertEquals(SportTriathlonDetailsActivity::class.java.name, legScreen.component!!.className)
        val leg = Robolectric.buildActivity(SportTriathlonDetailsActivity::class.java, legScreen).setup().get()
        assertEquals(10f, leg.distance)
        assertEquals("40:00", leg.mBind.tvTime.text.toString()) // the run leg's time as the sync stored it
        assertTrue(leg.mBind.ivBack.getGlobalVisibleRect(android.graphics.Rect())) // on the first screen
        tapShown(leg.mBind.ivBack)
        assertTrue(leg.isFinishing)
    }

    /** The limit brand's details screen shows the same stored triathlon and opens its run leg on its own leg screen. */
    @Test
    fun limitDetailsShowRecordAndOpenTriathlonLeg() {
        storeRecord(TriathlonRecord().apply { swimDistance = 1500f; cycleDistance = 40000f; runDistance = 10000; runTime = 2400 })
        val record = RealmDatabase.db.query(SportModel::class, "time == \$0", start.timeInMillis / 1000).first().find()!!
        EventBus.getDefault().postSticky(EventMessage("SPORT_DATE", record)) // as the limit-brand history hands it on
        val details = Robolectric.buildActivity(SportLimitDetailsActivity::class.java).setup().get()
        assertEquals("5.20", details.mBind.V.text.toString())
        assertEquals(View.VISIBLE, details.mBind.C.a.visibility)
        tapShown(details.mBind.C.c)
        val legScreen = shadowOf(details).nextStartedActivity
        assertEquals(SportLimitTriathlonDetailsActivity::class.java.name, legScreen.component!!.className)
        val leg = Robolectric.buildActivity(SportLimitTriathlonDetailsActivity::class.java, legScreen).setup().get()
        assertEquals(2, leg.triathlonInfo!!.model) // the run leg
    }

    /**
     * The details screen's replay button opens the playback screen with the record and its track; once its map is
     * ready, the play button replays the track point by point (the elapsed time counts up) to its end, where the
     * record's distance and time the details screen handed on show in the summary panel.
     */
    @Test
    fun playbackOpensWithRecordAndTrack() {
        storeRecord()
        val record = RealmDatabase.db.query(SportModel::class, "time == \$0", start.timeInMillis / 1000).first().find()!!
        EventBus.getDefault().postSticky(EventMessage("SPORT_DATE", record))
        val details = Robolectric.buildActivity(SportDetailsActivity::class.java).setup().get()
        details.mBind.e.performClick()
        val next = shadowOf(details).nextStartedActivity
        assertEquals(SportPlayBackActivity::class.java.name, next.component!!.className)
        val playback = Robolectric.buildActivity(SportPlayBackActivity::class.java, next).setup().get()
        assertEquals(record.time, playback.sportModel!!.time)
        assertEquals(3, playback.gpsList!!.size)

        // The map fragment's ready callback, with a map standing in for the one Play services would load.
        playback.onMapReady(CameraMap(LatLng(52.5, 13.4)).also { opened = it }.map)
        idleUntil { playback.mBind.tvAltitudeValue.text.isNotEmpty() } // the track is drawn
        val shown = ArrayList<String>()
        playback.mBind.tvTime.doAfterTextChanged { shown += it.toString() }
        val distances = ArrayList<String>()
        playback.mBind.tvDistance.doAfterTextChanged { distances += it.toString() }
        playback.mBind.ivPlayTrajectory.performClick()
        idleUntil { !playback.playing }
        assertEquals("0.00", distances.first()) // the replay starts from the track's first point
        // 1800 s over three points: 10:00 and 20:00 pass; at the end the summary shows the record's time and distance.
        assertEquals(listOf("10:00", "20:00", "30:00"), shown)
        assertEquals("5.20", playback.mBind.tvDistance.text.toString())
        assertEquals(View.VISIBLE, playback.mBind.playBackPanel.visibility)
    }
}
