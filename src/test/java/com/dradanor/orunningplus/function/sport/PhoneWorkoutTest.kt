package com.dradanor.orunningplus.function.sport

import com.dradanor.orunningplus.leaveStoresEmpty
import android.Manifest
import android.content.Context
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.view.View
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.manager.SportModelWriteBlock
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment
import com.dradanor.orunningplus.service.LocationForegroundService
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.gpsClickView.LongClickProgressView
import database.DatabaseHolder
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PhoneWorkoutTest {
    private val clock = TestScheduler()

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        ManagerHolder.getSyncManager().disconnect(false)
        leaveStoresEmpty()
    }

    /**
     * Start on the sport tab, driven by taps on the controls a user sees: the workout's timer runs, GPS fixes reach it
     * through the location service and add distance, the map icon shows the map in the figures' place and its exit
     * brings them back, pause stops the timer, an end too early takes the "too short" dialog, and the end after
     * 300 m saves the sport record.
     */
    @Test
    fun workoutFromSportTabIsSavedAndListed() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val app = RuntimeEnvironment.getApplication()
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainController.get()
        val gpsController = startFromSportTab(main)
        val gps = gpsController.get()
        // The speech engine reports ready (the host's part); the 3-2-1 countdown, then the timer.
        shadowOf(gps.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        tick(4)
        val service = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component!!.className == LocationForegroundService::class.java.name }
        Robolectric.buildService(LocationForegroundService::class.java, service).create().startCommand(0, 1)

        val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // One fix every 5 s, the workout's request interval.
        fun fix(lat: Double) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)).also { manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = 8.0; speed = 2.5f; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }) }.also { shadowOf(Looper.getMainLooper()).idle() }
        fix(47.0); fix(47.0003)
        tick(60)
        assertEquals(59L, gps.elapsedTime)
        assertTrue(gps.totalDistance in 0.03f..0.04f)
        assertEquals("6'40\"", gps.mBind.includeSportData.tvPace.text.toString())
        // The map icon shows the map in place of the workout's figures; its exit brings the figures back.
        val map = gps.findViewById<View>(R.id.fl_map)
        assertTrue(!map.isShown && gps.mBind.includeSport.tvMainDistance.isShown)
        tap(gps.mBind.includeSport.ivMap)
        assertTrue(onScreen(map) && !gps.mBind.includeSport.tvMainDistance.isShown)
        tap(gps.mBind.includeMap.ivMyLocation)
        tap(gps.mBind.includeMap.ivExit)
        assertTrue(!map.isShown && onScreen(gps.mBind.includeSport.tvMainDistance))

        // Ended early: the code's "too short" dialog; continue.
        tap(gps.mBind.includeSport.ivPause); tick(30)
        assertEquals(59L, gps.elapsedTime)
        holdEnd(gps)
        val dialog = gps.supportFragmentManager.findFragmentByTag("showExerciseLittleDialog") as androidx.fragment.app.DialogFragment
        dialog.dismiss()
        tap(gps.mBind.includeSport.ivResume)
        fix(47.001); fix(47.003)
        // The figure picker (a tap on the main figure) shows the average speed: the speed at each fix (distance so far
        // over the 59 s run) averaged over the four fixes, (33 + 111 + 334 m) x 3.6 / 59 s / 4 = 7.29 km/h.
        tap(gps.mBind.includeSport.tvMainDistance)
        tap(gps.mBind.includeData.ivAvgSpeed)
        assertEquals("7.29", gps.mBind.includeData.tvMarkTime1.text.toString())
        // The highest of those speeds, the last fix's: the first two fixes came in the timer's first second, while the
        // elapsed time was still 0, and gave no speed (not Infinity).
        tap(gps.mBind.includeData.ivMaxSpeed)
        assertEquals("20.35", gps.mBind.includeData.tvMarkTime1.text.toString())
        tap(gps.mBind.includeData.ivBack)
        tick(40)
        tap(gps.mBind.includeSport.ivPause)
        holdEnd(gps)

        val saved = DatabaseHolder.db.query(SportModel::class, "id == $0", gps.sportId).find().single()
        assertEquals(98L, saved.sportTime)
        assertTrue(saved.distance in 0.33f..0.34f)
        assertTrue(gps.isFinishing)
        gpsController.destroy()
        // The location service was stopped at each of the two pauses and at the end.
        assertEquals(3, generateSequence { shadowOf(app).nextStoppedService }.count { it.component!!.className == service.component!!.className })

        // The history tab lists records while a watch is connected (its own condition); the phone's record is among them.
        connectWatchLink()
        bindOPlayerWatch()
        mainController.pause().resume() // back from the workout
        main.mBind.bnvMain.selectedItemId = ViewIds.tab_history
        for (i in 0 until 3) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(main.getSportFragment().adapter!!.data.any { it.id == gps.sportId })
    }

    /** Locking hides the workout's controls and shows only the unlock control, which brings them back. */
    @Test
    fun lockHidesControlsUntilUnlocked() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val gps = startFromSportTab(Robolectric.buildActivity(MainActivity::class.java).setup().get()).get()
        tap(gps.mBind.includeSport.ivLock)
        assertEquals(listOf(false, false, true), listOf(gps.mBind.includeSport.ivPause, gps.mBind.includeSport.ivLock, gps.mBind.includeSport.ivUnlock).map { onScreen(it) })
        tap(gps.mBind.includeSport.ivUnlock)
        assertEquals(listOf(true, true, false), listOf(gps.mBind.includeSport.ivPause, gps.mBind.includeSport.ivLock, gps.mBind.includeSport.ivUnlock).map { onScreen(it) })
    }

    /** A walk paused and resumed keeps the steps the phone counted before the pause: the step figure and the saved record show 300. */
    @Test
    fun stepsCountedBeforePauseAreKeptOnResume() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val app = RuntimeEnvironment.getApplication()
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        val gps = startFromSportTab(Robolectric.buildActivity(MainActivity::class.java).setup().get()).get()
        shadowOf(gps.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        tick(4)
        // 300 steps on the phone's accelerometer: each a rise above gravity and a fall back, half a second apart.
        for (i in 1..300) for (z in floatArrayOf(15f, 5f)) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, z)).setTimestamp(i * 500_000_000L).build())
        }
        tap(gps.mBind.includeSport.ivPause); tick(10)
        tap(gps.mBind.includeSport.ivResume); repeat(2) { tick(100) }
        // The figure picker's step figure.
        tap(gps.mBind.includeSport.tvMainDistance)
        tap(gps.mBind.includeData.ivStep)
        assertEquals("300", gps.mBind.includeData.tvMarkTime1.text.toString())
        tap(gps.mBind.includeData.ivBack)
        tap(gps.mBind.includeSport.ivPause)
        holdEnd(gps)
        assertEquals(300, DatabaseHolder.db.query(SportModel::class, "id == $0", gps.sportId).find().single().step)
    }

    /** The sport tab: the user picks Walk in its list of sports and taps its start button; the workout screen opens for a walk. */
    private fun startFromSportTab(main: MainActivity): ActivityController<GpsSportActivity> {
        main.mBind.bnvMain.selectedItemId = ViewIds.tab_sport
        shadowOf(Looper.getMainLooper()).idle()
        val start = main.getStartSportContainerFragment().childFragmentManager.fragments.first { it is StartSportFragment } as StartSportFragment
        tap(start.mBind.rvSport.findViewHolderForAdapterPosition(start.sportTypeList.indexOfFirst { it.type == 1 })!!.itemView)
        tap(start.mBind.btnStart)
        val workout = shadowOf(main).nextStartedActivity
        assertEquals(1, workout.getIntExtra("model", 0))
        return Robolectric.buildActivity(GpsSportActivity::class.java, workout).setup()
    }

    /** True when the view is shown whole on the screen: with a size, and not cut off by its parents or the window. */
    private fun onScreen(view: View): Boolean {
        val visible = Rect()
        return view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(visible) &&
            visible.width() == view.width && visible.height() == view.height
    }

    /** The sport tab's this-month line adds this month's runs only: today's 3 km run counts, a 9 km run 70 days ago does not. */
    @Test
    fun thisMonthDistanceLeavesOutOlderRuns() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        val now = System.currentTimeMillis() / 1000
        for ((id, time, km) in listOf(Triple(9401, now, 3f), Triple(9402, now - 70L * 24 * 3600, 9f)))
            DatabaseHolder.db.writeBlocking(SportModelWriteBlock(SportModel().apply { this.id = id; this.time = time; distance = km; type = 2 }, 3))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBind.bnvMain.selectedItemId = ViewIds.tab_sport
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.getStartSportContainerFragment().childFragmentManager.fragments.first { it is StartSportFragment } as StartSportFragment
        val line = tab.mBind.gpssportThismonth.text.toString()
        assertTrue(line, line.contains(" 3.00 "))
    }

    /** A user's tap on the view: at its centre, through the window, so it reaches the view only if the view is on the screen and on top. */
    private fun tap(view: View) {
        assertTrue("$view is on the screen", onScreen(view))
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tick(seconds: Long) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The end control held until its ring fills, then let go: its listener hears the finish only, no cancel after it. */
    @Test
    fun endHeldUntilFilledIsNotCancelledOnRelease() {
        val view = LongClickProgressView(RuntimeEnvironment.getApplication())
        val heard = mutableListOf<String>()
        view.setOnLongClickStateListener(object : LongClickProgressView.OnLongClickStateListener {
            override fun onCancel() { heard += "cancel" }
            override fun onFinish() { heard += "finish" }
        })
        val t = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.onTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals(listOf("finish"), heard)
    }

    /** Holds the end control the pause shows, as a user holds it, until its ring fills. */
    private fun holdEnd(gps: GpsSportActivity) {
        val view = gps.findViewById<View>(R.id.lpv_long_click_end)
        assertTrue(onScreen(view))
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }
}
