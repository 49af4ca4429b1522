/*
 * Drives the limit brand's sport screens in Robolectric against one SportModel written to Realm.
 * The sport tab fragment is hosted in a bare activity. Each activity it starts is read from the
 * host shadow's next started intent and built from that intent, and the history activity's
 * fragment is checked for the same record. A watch link is connected and bound before the record
 * is written. Cleanup disconnects and deletes the record by runId, so later tests start without
 * it.
 */
package com.dradanor.orunningplus.function.sport

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.database.RealmDatabase
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.function.main.ixbeBex.LimitStartSportAdapter
import com.dradanor.orunningplus.function.main.ixbeBex.LimitStartSportFragment
import com.dradanor.orunningplus.function.main.ixbeBex.LimitStartSportTypeActivity
import com.dradanor.orunningplus.function.main.ixbeBex.SportLimitActivity
import com.dradanor.orunningplus.function.main.ixbeBex.historySport.IxbeBexFragment
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import io.realm.kotlin.ext.query
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.widget.TextView
import com.dradanor.orunningplus.ViewIds
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LimitSportTest {
    /**
     * Fixed id shared by the record the test writes and the delete in cleanUp.
     */
    private val runId = 917_001

    @After
    fun cleanUp() {
        ManagerHolder.getSyncManager().disconnect(false)
        // Deletes by runId only, so other stored records stay; if nothing was written, the query
        // finds nothing and nothing is deleted.
        RealmDatabase.db.writeBlocking { delete(query<SportModel>("id == $0", runId).find()) }
    }

    /**
     * The limit brand's sport tab (LimitStartSportFragment, which the main screen shows for that brand) lists a
     * stored run; its run type opens LimitStartSportTypeActivity with the run's distance and starts the workout
     * as a run; its history entry opens SportLimitActivity, whose IxbeBexFragment lists the same run.
     */
    @Test
    fun limitScreensShowTheStoredRun() {
        connectWatchLink()
        // Lets work posted by connecting run before the watch is bound.
        settle()
        bindOPlayerWatch()
        RealmDatabase.db.writeBlocking {
            copyToRealm(SportModel().apply {
                id = runId; mac = ""; model = 0; deviceType = 1; distance = 2.5f; sportTime = 900
                // Seconds since the epoch, taken now, so the run falls in the current month that
                // the history list groups it under.
                time = System.currentTimeMillis() / 1000
            })
        }
        // A plain AppCompatActivity hosts the fragment; the activities the fragment starts are
        // then read from this host's shadow.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val start = LimitStartSportFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, start).commitNow()
        settle()
        // The adapter's data may hold nulls, hence the safe call on each entry.
        assertTrue((start.mBind.rvRecord.adapter as LimitStartSportAdapter).data.any { it?.id == runId })

        val types = start.mBind.rvSportType
        // Measure and layout create the list's children; before layout, getChildAt(0) would return
        // null.
        types.measure(0, 0); types.layout(0, 0, 1080, 2000)
        types.getChildAt(0).performClick()
        val type = Robolectric.buildActivity(LimitStartSportTypeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("2.50", type.mBind.tvTotalDistance.text.toString())
        type.mBind.btnStart.performClick()
        val gps = shadowOf(type).nextStartedActivity
        assertEquals(GpsSportActivity::class.java.name, gps.component!!.className)
        // The -1 default makes a missing extra fail instead of reading as 0.
        assertEquals(0, gps.getIntExtra("model", -1))

        start.mBind.tv2.performClick()
        val history = Robolectric.buildActivity(SportLimitActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The history list loads after setup, so the looper is settled before its fragment is
        // read.
        settle()
        val list = history.fragments[0] as IxbeBexFragment
        // under this month, the list's last
        assertTrue(list.monthAdapter!!.monthList.last().data.any { it.id == runId })
        val months = list.mBind.rvMonth.apply { measure(0, 0); layout(0, 0, 1080, 99999) } // this month's row, bound
        // At least one rather than exactly one, since any other runs stored this month would also
        // be counted.
        assertTrue(months.getChildAt(months.childCount - 1).findViewById<TextView>(ViewIds.tv_total_sessions).text.toString().toInt() >= 1)
    }

    private fun settle() {
        // Each round sleeps in real time so work off the main thread can post its result, then
        // runs what is queued on the main looper; three rounds allow for results that post further
        // work.
        for (i in 0 until 3) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
