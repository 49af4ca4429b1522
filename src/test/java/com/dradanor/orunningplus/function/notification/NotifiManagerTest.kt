package com.dradanor.orunningplus.function.notification

import android.os.Looper
import android.widget.TextView
import app.database.RealmDatabase
import com.dradanor.db.model.NotificationModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.tapShown
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.suke.widget.SwitchButton
import io.realm.kotlin.ext.query
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotifiManagerTest {
    @After
    fun clearStores() = leaveStoresEmpty()

    private fun whatsAppOpen() = RealmDatabase.db.query<NotificationModel>("pkg == \$0", "com.whatsapp").first().find()!!.isOpen

    /** The notifications screen lists the apps; turning WhatsApp's switch off stores it where the forwarding reads it, and the screen's help line shows its link. */
    @Test
    fun appSwitchIsStoredForTheForwarding() {
        val screen = Robolectric.buildActivity(NotifiManagerActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Notifications not reaching your watch? View solution", screen.mBind.tvNoMessage.text.toString())
        val list = screen.mBind.rvNotification
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        val whatsApp = screen.getString(R.string.notification_whatsapp)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name).text == whatsApp }
        val switch = row.findViewById<SwitchButton>(R.id.sb_item)
        switch.isChecked = false
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(whatsAppOpen())
        // A new install has every app on.
        RealmDatabase.db.writeBlocking { query<NotificationModel>("pkg == \$0", "com.whatsapp").first().find()!!.isOpen = true }
    }

    /** The switches of the rows of [apps] (their names' string ids) on [screen]'s list, once it has settled. */
    private fun switches(screen: NotifiManagerActivity, apps: List<Int>): List<SwitchButton> {
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.mBind.rvNotification
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        return apps.map { app -> rows.first { it.findViewById<TextView>(R.id.tv_name).text == screen.getString(app) }.findViewById(R.id.sb_item) }
    }

    /** Discord and Gmail turned off, the screen left and opened again: it shows both off and offers "all on". */
    @Test
    fun reopenedScreenShowsStoredSwitches() {
        val apps = listOf(R.string.notification_discord, R.string.otification_gmai)
        val first = Robolectric.buildActivity(NotifiManagerActivity::class.java).setup().visible()
        switches(first.get(), apps).forEach { it.isChecked = false }
        shadowOf(Looper.getMainLooper()).idle()
        first.pause().stop().destroy()

        val again = Robolectric.buildActivity(NotifiManagerActivity::class.java).setup().visible().get()
        assertEquals(listOf(false, false), switches(again, apps).map { it.isChecked })
        assertEquals(again.getString(R.string.notification_all_on), again.mBind.includeToolbar.tvRight.text.toString())
    }

    /** "All on" and "all off" on the toolbar: each app keeps one row, whose flag is what its switch last set. */
    @Test
    fun allOnAndOffKeepOneRowPerApp() {
        val screen = Robolectric.buildActivity(NotifiManagerActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val all = screen.mBind.includeToolbar.tvRight
        if (all.text == screen.getString(R.string.notification_all_on)) tapShown(all)
        for (on in listOf(false, true)) {
            tapShown(all)
            shadowOf(Looper.getMainLooper()).idle()
            val rows = RealmDatabase.db.query<NotificationModel>().find()
            assertEquals(rows.map { it.pkg }.distinct(), rows.map { it.pkg })
            assertEquals(listOf(on), rows.map { it.isOpen }.distinct())
        }
    }

    /** A watch with its own per-app switches (all on but Gmail, bit 24): the screen opened shows Gmail off and YouTube on, and the forwarding reads the same. */
    @Test
    fun watchSwitchesReachGmailAndYoutube() {
        // The watch's settings reply as the app stores it; YouTube had been turned off in the app before.
        SharedPrefsUtils.putValue(true, "notification_switch_support")
        SharedPrefsUtils.putValue(((1L shl 26) - 1) and (1L shl 24).inv(), "NOTIFICATION_SWITCH_LONG")
        RealmDatabase.db.writeBlocking { query<NotificationModel>("pkg == \$0", "com.google.android.youtube").first().find()!!.isOpen = false }

        val screen = Robolectric.buildActivity(NotifiManagerActivity::class.java).setup().visible().get()
        val shown = switches(screen, listOf(R.string.otification_gmai, R.string.notification_youtube)).map { it.isChecked }
        assertEquals(listOf(false, true), shown)
        fun stored(pkg: String) = RealmDatabase.db.query<NotificationModel>("pkg == \$0", pkg).find().map { it.isOpen }
        assertEquals(listOf(false), stored("com.google.android.gm"))
        assertEquals(listOf(true), stored("com.google.android.youtube"))
    }
}
