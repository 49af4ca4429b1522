package com.dradanor.orunningplus.function.details

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.tapShown
import constants.IntentKeys
import app.database.RealmDatabase
import com.dradanor.orunningplus.function.pai.LimitPAIVitalityIndexActivity
import com.dradanor.orunningplus.function.pai.PAIVitalityIndexActivity
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordWriteAction
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PaiTest {
    @After
    fun clearStores() = leaveStoresEmpty()

    /**
     * The watch's daily PAI, stored as its history sync stores it, shows on the PAI card's screen (the latest) and on
     * the limit build's PAI screen (the week's lowest, highest and sum).
     */
    @Test
    fun paiPagesShowTheWatchsPai() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        val mac = "C0:11:22:33:44:73"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = mac }
        val now = Date(System.currentTimeMillis() - 60_000)
        RealmDatabase.db.writeBlocking(HealthRecordWriteAction(42, mac, 0, Date(now.time - 86_400_000L), 4))
        RealmDatabase.db.writeBlocking(HealthRecordWriteAction(57, mac, 0, now, 4))
        val pai = Robolectric.buildActivity(PAIVitalityIndexActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("57", pai.mBind.tvPaiValue.text.toString())
        val limit = Robolectric.buildActivity(LimitPAIVitalityIndexActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("42", "57", "99"), listOf(limit.mBind.s, limit.mBind.t, limit.mBind.r).map { it.text.toString() })
    }

    /**
     * A day whose PAI records are 0, then 42, then 57: the limit PAI screen's chart, once drawn, picks that day's
     * column and shows its range "42 - 57".
     */
    @Test
    fun limitPaiDayStartingAtZeroShowsItsRange() {
        val mac = "C0:11:22:33:44:74"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.mac = mac }
        val day = DateUtils.startOfDay(Date())
        for ((hour, value) in listOf(1 to 0, 2 to 42, 3 to 57)) {
            RealmDatabase.db.writeBlocking(HealthRecordWriteAction(value, mac, 0, Date(day.time + hour * 3_600_000L), 4))
        }
        val limit = Robolectric.buildActivity(LimitPAIVitalityIndexActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val chart = limit.mBind.f
        chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))
        assertEquals("42 - 57", limit.mBind.pai.text.toString())
    }

    /** The PAI screen's info button opens the PAI page at its default address, in the phone's language. */
    @Test
    fun paiInfoOpensItsPage() {
        val pai = Robolectric.buildActivity(PAIVitalityIndexActivity::class.java).setup().get()
        tapShown(pai.mBind.ivInfo)
        assertEquals("http://127.0.0.1:9/pai-en.html", shadowOf(pai).nextStartedActivity.getStringExtra(IntentKeys.KEY_URL))
    }
}
