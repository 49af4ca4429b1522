package com.dradanor.orunningplus.function.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.database.RealmDatabase
import ble.ServiceUuids
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.connectFromConnectScreen
import com.dradanor.orunningplus.disconnectFromConnectScreen
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.function.about.AboutActivity
import com.dradanor.orunningplus.function.language.LanguageSetActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity
import com.dradanor.orunningplus.function.unit.UnitSetActivity
import com.dradanor.orunningplus.tapShown
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.settings.SettingsFragment
import com.dradanor.orunningplus.view.CommonDialog
import io.realm.kotlin.ext.query
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.SimulatedWatch

@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    @After
    fun unbind() {
        RealmDatabase.db.writeBlocking { query<DeviceInfoModel>("TRUEPREDICATE").first().find()?.apply { isBind = false; mac = "" } }
    }

    /**
     * With a bound watch, each row of the settings tab opens its screen (and the screen opens), and the
     * disconnect row's dialog, confirmed, returns to MainActivity in a new task.
     */
    @Test
    fun eachRowOpensItsScreenAndDisconnectReturnsToMain() {
        RealmDatabase.db.writeBlocking {
            val row = query<DeviceInfoModel>("TRUEPREDICATE").first().find() ?: copyToRealm(DeviceInfoModel())
            row.isBind = true; row.mac = SimulatedWatch.macAddress; row.deviceType = "DEVICE_OPLAYER"
        }
        val (main, tab) = openSettingsTab()
        val rows = tab.settingsAdapter.data.map { it.itemText }
        val opened = mutableListOf<String>()
        for (i in rows.indices) {
            // The row's click as the list hands it on (the list's own listener).
            tab.settingsAdapter.onItemClickListener.onItemClick(tab.settingsAdapter, tab.mBind.R0, i)
            idle()
            val next = shadowOf(main).nextStartedActivity ?: continue
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
            idle()
            opened += next.component!!.shortClassName.substringAfterLast('.')
        }
        assertTrue(opened.toString(), opened.containsAll(listOf("UserInfoActivity", "GoalActivity", "DiagnosticsSettingActivity",
            "AdvancedSettingActivity", "HelpActivity", "FeedBackActivity", "WebViewActivity")))

        val disconnect = rows.indexOf(tab.getString(R.string.settings_disconn))
        tab.settingsAdapter.onItemClickListener.onItemClick(tab.settingsAdapter, tab.mBind.R0, disconnect)
        idle()
        val dialog = tab.parentFragmentManager.findFragmentByTag("disconnItem") as CommonDialog
        dialog.requireView().findViewById<TextView>(R.id.positive).performClick()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /**
     * A watch connected from the connect screen is bound: the tab shows its card with its name and battery, not the connect
     * card; the card's Disconnect, confirmed, removes the watch, and the tab shows the connect card again.
     */
    @Test
    fun watchConnectedFromConnectScreenShowsItsCard() {
        SimulatedWatch.advertisedServices.add(ServiceUuids.MELRITEC_SERVICE)
        val screen = connectFromConnectScreen(SimulatedWatch.macAddress)
        try {
            val (_, tab) = openSettingsTab()
            assertEquals(listOf(View.VISIBLE, View.GONE), listOf(tab.mBind.N.visibility, tab.mBind.O.visibility))
            assertEquals(listOf(SimulatedWatch.name, "${SimulatedWatch.batteryLevel} %"), listOf(tab.mBind.d1.text.toString(), tab.mBind.b1.text.toString()))
            tapShown(tab.mBind.f1)
            idle()
            (tab.parentFragmentManager.findFragmentByTag("cvSettingsHealthConnectNovel") as CommonDialog).requireView().findViewById<TextView>(R.id.positive).performClick()
            idle()
            val (_, after) = openSettingsTab()
            assertEquals(listOf(View.GONE, View.VISIBLE), listOf(after.mBind.N.visibility, after.mBind.O.visibility))
        } finally {
            disconnectFromConnectScreen(screen)
            leaveStoresEmpty()
        }
    }

    /** The other disconnect row (V) restarts MainActivity too, and the new main screen opens. */
    @Test
    fun disconnectRowRestartsMain() {
        val (main, tab) = openSettingsTab()
        tab.mBind.V.performClick()
        idle()
        val dialog = tab.parentFragmentManager.findFragmentByTag("rlSettingsDisconnNovel") as CommonDialog
        dialog.requireView().findViewById<TextView>(R.id.positive).performClick()
        idle()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(Robolectric.buildActivity(MainActivity::class.java, next).setup().get().fragments.isNotEmpty())
    }

    /** The tab's app settings row opens the app settings, whose About, time format, units and language rows open their screens. */
    @Test
    fun appSettingsRowsOpenTheirScreens() {
        val (main, tab) = openSettingsTab()
        tapShown(tab.mBind.H)
        val settings = Robolectric.buildActivity(ApplicationSettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val opened = listOf(R.id.ll_ic_about, R.id.rl_ic_Time_format, R.id.ll_ic_display_unit, R.id.ll_ic_language).map {
            tapShown(settings.findViewById(it))
            shadowOf(settings).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(AboutActivity::class.java, TimeFormatActivity::class.java, UnitSetActivity::class.java,
            LanguageSetActivity::class.java).map { it.name }, opened)
    }

    /** The main screen with its settings tab picked through the tab bar. */
    private fun openSettingsTab(): Pair<MainActivity, SettingsFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.mBind.bnvMain.findViewById<android.view.View>(ViewIds.tab_settings).performClick()
        idle()
        return main to main.getSettingsFragment() as SettingsFragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
