package com.dradanor.orunningplus.function

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.callbacks.EventBus
import app.database.RealmDatabase
import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.idleUntil
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.linkWrites
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorActivity
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorSettingActivity
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.vallaTia.VallaTiaFragment
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class QuoteSettingTest {
    /** The quote settings screen (opened from the quote screen's settings button, no extras): its home-card and notification switches are stored when turned on, save closes the screen, and the reopened screen shows them on. */
    @Test
    fun homeCardSwitchIsSavedAndShownOnReopen() {
        // A fresh install (the app's preference store outlives a test): both switches off.
        SharedPrefsUtils.getPreferences().edit().remove("today_quote_home_open").remove("is_today_quote_notfication_is_open")
            .remove("today_quote_smart_watch_is_open").commit()
        val screen = Robolectric.buildActivity(JaldeLorSettingActivity::class.java).setup().visible().get()
        assertFalse(screen.mBind.cbHomeOpen.isChecked)
        screen.mBind.cbHomeOpen.toggle()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SharedPrefsUtils.getBoolean("today_quote_home_open", false))
        // The notification switch is stored at once and shows the time row.
        assertEquals(View.GONE, screen.mBind.rlJaldeLorSettingNotficationTime.visibility)
        screen.mBind.cbNotification.toggle()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SharedPrefsUtils.getBoolean("is_today_quote_notfication_is_open", false))
        assertEquals(View.VISIBLE, screen.mBind.rlJaldeLorSettingNotficationTime.visibility)

        screen.mBind.includeToolbar.tvRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)

        val reopened = Robolectric.buildActivity(JaldeLorSettingActivity::class.java).setup().get()
        assertTrue(reopened.mBind.cbHomeOpen.isChecked)
        assertTrue(reopened.mBind.cbNotification.isChecked)
        assertEquals(View.VISIBLE, reopened.mBind.rlJaldeLorSettingNotficationTime.visibility)
    }

    /** With the home-card switch turned on in the settings screen, MainActivity's today tab lists the quote card (type 14) and shows it. */
    @Test
    fun homeCardSwitchAddsQuoteCardToTodayTab() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        SharedPrefsUtils.getPreferences().edit().remove("today_quote_home_open").commit()
        val screen = Robolectric.buildActivity(JaldeLorSettingActivity::class.java).setup().get()
        screen.mBind.cbHomeOpen.toggle()
        shadowOf(Looper.getMainLooper()).idle()
        screen.mBind.includeToolbar.tvRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val today = main.fragments[MainActivity.INITIAL_TAB_INDEX] as VallaTiaFragment
        assertTrue(today.adapter!!.data.any { it.itemType == 14 })
        val rv = today.mBind.recyclerView
        assertTrue((0 until rv.childCount).any { rv.getChildAt(it).findViewById<TextView>(R.id.tv_quote_today_value_line) != null })
    }

    /** With the watch option on, Save sends the stored quotes to the watch (command 14/1): each quote starts with its day's time, 4 bytes high first. */
    @Test
    fun savingWithTheWatchOptionSendsTheQuotesDatedToday() {
        leaveStoresEmpty()
        SharedPrefsUtils.putValue(true, "today_quote_smart_watch_is_open")
        RealmDatabase.db.writeBlocking {
            for ((i, text) in listOf("Keep going", "One more step").withIndex())
                copyToRealm(JaldeLorTextModel().apply { id = i + 1; quoteLang = "en"; author = "Ann"; catchphrase = text })
        }
        connectWatchLink()
        val screen = Robolectric.buildActivity(JaldeLorSettingActivity::class.java).setup().get()
        val before = System.currentTimeMillis()
        screen.mBind.includeToolbar.tvRight.performClick()
        val after = System.currentTimeMillis()
        val quotes = { linkWrites.lastOrNull { it.size > 18 && it[8] == 14.toByte() && it[10] == 1.toByte() } }
        idleUntil(10) { quotes() != null }
        // The frame's payload starts at byte 13 with the number of quotes; the first quote follows.
        val sentTime = ByteBuffer.wrap(quotes()!!, 14, 4).int.toLong() and 0xffffffffL
        assertTrue("sent $sentTime, now ${before and 0xffffffffL}", sentTime in (before and 0xffffffffL)..(after and 0xffffffffL))
        ManagerHolder.getSyncManager().disconnect(false)
    }

    /** With the watch option on and no unused quote stored for the language, Save still closes the screen. */
    @Test
    fun savingWithTheWatchOptionAndNoStoredQuoteClosesTheScreen() {
        leaveStoresEmpty()
        SharedPrefsUtils.putValue(true, "today_quote_smart_watch_is_open")
        val screen = Robolectric.buildActivity(JaldeLorSettingActivity::class.java).setup().get()
        screen.mBind.includeToolbar.tvRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    /** The quote screen, once closed, is no longer subscribed to the app's event bus. */
    @Test
    fun closedQuoteScreenLeavesTheEventBus() {
        val controller = Robolectric.buildActivity(JaldeLorActivity::class.java).setup()
        val screen = controller.get()
        assertTrue(EventBus.getDefault().isRegistered(screen))
        controller.pause().stop().destroy()
        assertFalse(EventBus.getDefault().isRegistered(screen))
    }
}
