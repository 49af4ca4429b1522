package com.dradanor.orunningplus.function.settings

import android.Manifest
import com.dradanor.orunningplus.function.diagnosticsSetting.DiagnosticsSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import android.os.Looper
import android.widget.TextView
import com.dradanor.orunningplus.R
import android.text.Spanned
import android.text.style.ClickableSpan
import com.dradanor.orunningplus.function.diagnostics.DiagnosticsActivity
import com.dradanor.orunningplus.function.notification.NotifiManagerActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import com.dradanor.orunningplus.leaveStoresEmpty
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiagnosticsSettingTest {
    @After
    fun clearStores() = leaveStoresEmpty()

    /** The stability check lists the permissions not granted and drops each once it is granted. */
    @Test
    fun checksListWhatIsMissingUntilItIsSet() {
        val screen = Robolectric.buildActivity(DiagnosticsSettingActivity::class.java).setup()
        val shown = { screen.get().diagnosticsSettingAdapter.data }
        assertTrue(shown().toString(), shown().containsAll(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        screen.pause().resume()
        assertFalse(shown().toString(), shown().contains(Manifest.permission.BLUETOOTH_CONNECT))
        assertTrue(shown().contains(Manifest.permission.BLUETOOTH_SCAN))
    }

    /** A calendar permission's row says what the calendar access is for, not the battery optimization's texts. */
    @Test
    fun calendarRowsNameTheCalendar() {
        val screen = Robolectric.buildActivity(DiagnosticsSettingActivity::class.java).setup().visible().get()
        screen.diagnosticsSettingAdapter.setNewData(arrayListOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR))
        shadowOf(Looper.getMainLooper()).idle()
        val rows = (0..1).map { screen.mBind.rv.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf(R.string.permission_calendar_title, R.string.permission_calendar_title).map(screen::getString),
            rows.map { it.findViewById<TextView>(R.id.ttv_title).text.toString() })
        assertEquals(listOf(R.string.permission_readcalendar, R.string.permission_writecalendar).map(screen::getString),
            rows.map { it.findViewById<TextView>(R.id.ttv_content).text.toString() })
    }

    /** Both nearby-devices permissions the screen lists (scan and connect) have a row that names them. */
    @Test
    fun nearbyDevicesRowsNameThePermission() {
        val screen = Robolectric.buildActivity(DiagnosticsSettingActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = screen.diagnosticsSettingAdapter.data
        val titles = listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT).map {
            screen.mBind.rv.findViewHolderForAdapterPosition(shown.indexOf(it))!!.itemView.findViewById<TextView>(R.id.ttv_title).text.toString()
        }
        assertEquals(List(2) { screen.getString(R.string.permission_nearby_devices_title) }, titles)
    }

    /**
     * The notification screen's "View solution" link opens the diagnostics screen, whose checks reach their result:
     * with no watch, the firmware and permission checks pass; Play Core answers "no update available", so the App update
     * row shows the ok icon and the outcome is stored.
     */
    @Test
    fun notificationLinkOpensTheDiagnosticsAndItsChecksEnd() {
        val notify = Robolectric.buildActivity(NotifiManagerActivity::class.java).setup().get()
        val text = notify.mBind.tvNoMessage
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single().onClick(text)
        val intent = shadowOf(notify).nextStartedActivity
        assertEquals(DiagnosticsActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(DiagnosticsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(screen.okIcon, screen.mBind.ivPermissons.background)
        assertSame(screen.okIcon, screen.mBind.ivFirm.background)
        assertSame(screen.okIcon, screen.mBind.ivApp.background)
        assertTrue(SharedPrefsUtils.getPreferences().contains("IS_DIAGNOSTICS_SUCCESS"))
    }
}
