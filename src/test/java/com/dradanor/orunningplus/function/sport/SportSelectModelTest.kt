/*
 * Opens the sport choice screen with a simulated watch bound. It checks that picking the outdoor
 * run and accepting the weak-GPS warning starts GpsSportActivity with model 2.
 */
package com.dradanor.orunningplus.function.sport

import android.Manifest
import android.os.Looper
import android.view.View
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity
import com.dradanor.orunningplus.function.main.startSport.SportSelectModelActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.view.CommonDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SportSelectModelTest {
    /**
     * The watch link is app-wide, so each test ends by disconnecting it.
     */
    @After
    fun disconnect() = ManagerHolder.getSyncManager().disconnect(false)

    /** The sport choice (as the today screen opens it for a ring): the outdoor run, after the GPS warning, starts the phone workout as a run. */
    @Test
    fun chosenOutdoorRunStartsTheWorkout() {
        connectWatchLink()
        // Three short sleeps with looper idles let the link's background callbacks reach the main
        // thread before the watch is bound.
        for (i in 0 until 3) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        bindOPlayerWatch()
        // Fine location is granted so the GPS sport goes on to its warning.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val select = Robolectric.buildActivity(SportSelectModelActivity::class.java).setup().visible().get()
        val list = select.mBind.rvSportList
        // Measuring and laying out the list creates its item views, so getChildAt can find the
        // second one.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.getChildAt(1).performClick()   // run, with GPS
        shadowOf(Looper.getMainLooper()).idle()
        // The warning is found by its fragment tag and must be a CommonDialog.
        val warning = select.supportFragmentManager.findFragmentByTag("showGpsWeakTips") as CommonDialog
        warning.requireView().findViewById<View>(R.id.positive).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val workout = shadowOf(select).nextStartedActivity
        assertEquals(GpsSportActivity::class.java.name, workout.component!!.className)
        assertEquals(2, workout.getIntExtra("model", -1))
    }
}
