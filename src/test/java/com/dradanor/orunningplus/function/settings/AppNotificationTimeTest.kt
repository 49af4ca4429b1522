/*
 * Checks the sync reminder on the app notification screen under Robolectric. The switch writes
 * APP_NOTIFICATION_REMIND to shared prefs, and a time picked on the dialog's wheel views is shown,
 * then read back by a second instance of the screen. A notification model row for the simulated
 * watch's MAC is seeded first, and cleanUp deletes it afterwards. The wheels and the OK button are
 * found by walking the whole decor view tree with the all helper.
 */
package com.dradanor.orunningplus.function.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.appNotification.AppNotificationActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView
import app.database.RealmDatabase
import com.dradanor.db.model.AppNotificationModel
import io.realm.kotlin.ext.query
import org.junit.After
import org.junit.Assert.assertEquals
import stubs.SimulatedWatch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppNotificationTimeTest {
    @After
    fun cleanUp() {
        RealmDatabase.db.writeBlocking { delete(query<AppNotificationModel>("mac == $0", SimulatedWatch.macAddress).find()) }
    }

    /** The sync reminder: switched off it is kept off; a time picked on its wheels is shown, stored with the watch's notification settings and read back on the next visit. */
    @Test
    fun reminderSwitchAndPickedTimeAreStored() {
        // Seeds the watch's notification settings row that the screen reads and stores the time
        // into.
        RealmDatabase.db.writeBlocking { copyToRealm(AppNotificationModel().apply { mac = SimulatedWatch.macAddress }) }
        val screen = Robolectric.buildActivity(AppNotificationActivity::class.java).setup().get()
        idle()
        screen.mBind.switchRemind.performClick()
        // The default is true, so reading false proves the click wrote the setting.
        assertEquals(false, SharedPrefsUtils.getBoolean("APP_NOTIFICATION_REMIND", true))

        screen.mBind.tvReminderTime.performClick()
        idle()
        val decor = screen.window.decorView
        val wheels = all(decor).filterIsInstance<MyWheelView>()
        // The first wheel gives the hour and the second the minute: 8 and 30 must show as "08:30".
        wheels[0].currentItem = 8
        wheels[1].currentItem = 30
        // Takes the last TextView whose text is the OK string, which is the picker dialog's
        // button.
        all(decor).filterIsInstance<TextView>().last { it.text == screen.getString(R.string.ok) }.performClick()
        idle()
        assertEquals("08:30", screen.mBind.tvReminderTime.text.toString())

        val again = Robolectric.buildActivity(AppNotificationActivity::class.java).setup().get()
        idle()
        // The new instance must show the stored time without any wheel being touched.
        assertEquals("08:30", again.mBind.f.text.toString())
        assertEquals(false, again.mBind.switchRemind.isChecked)
    }

    /**
     * Lists a view and then all of its descendants depth first, parent before children.
     */
    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
