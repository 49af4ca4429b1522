/*
 * Checks that the emotional health editor's hide-and-save round trip persists. The test seeds the
 * device row and preferences, then opens the editor and taps the first enabled row to hide it.
 * After saving, it checks the stored mask, then opens the classify screen and the editor again,
 * and both must read back the saved state. The expected item ids are one above the model bits
 * seeded here (bit 6 → 7, 15 → 16, 16 → 17).
 */
package com.dradanor.orunningplus.function

import android.content.Intent
import com.dradanor.orunningplus.leaveStoresEmpty
import android.os.Looper
import app.database.RealmDatabase
import com.dradanor.orunningplus.function.main.vallaTia.classify.EmotionalHealthEditActivity
import com.dradanor.orunningplus.function.main.vallaTia.classify.HeartHealthClassifyActivity
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmotionalHealthEditTest {
    /**
     * Runs after each test so seeded rows and preferences do not carry into the next test.
     */
    @After
    fun clearStores() = leaveStoresEmpty()

    /**
     * Idling the main looper lets work the screen posted during setup finish before its lists are
     * read.
     */
    private fun edit(): EmotionalHealthEditActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EmotionalHealthEditActivity::class.java)
        val screen = Robolectric.buildActivity(EmotionalHealthEditActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /** Hiding stress and saving stores the mask and order; the emotional health screen and the editor read them back. */
    @Test
    fun hidingAnItemIsSavedAndReadBack() {
        // A watch with function flags whose model supports stress (bit 6), emotion (15) and fatigue (16).
        val device = HealthDataManager.instance.getDeviceInfo()
        // findLatest is needed inside writeBlocking because the row returned by getDeviceInfo
        // cannot be modified directly in the write.
        RealmDatabase.db.writeBlocking { findLatest(device)!!.apply { mac = "C0:11:22:33:44:55"; hasSpecificModel = true } }
        SharedPrefsUtils.putValue(1L, "oplayer_device_function_long")
        SharedPrefsUtils.putValue(false, "EMOTIONAL_HEALTH_EDIT")
        SharedPrefsUtils.putValue(false, "HOME_FIRST_ENTRY")
        SharedPrefsUtils.putValue((1 shl 6) or (1 shl 15) or (1 shl 16), "SPECIFIC_MODEL")

        val screen = edit()
        assertEquals(listOf(7, 16, 17), screen.enabledItems)
        // Position 0 of the enabled list is stress (7); a tap moves it to the disabled list, where
        // it appears negated as -7.
        screen.mBind.rvEnableMotion.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf(16, 17), screen.enabledItems)
        assertEquals(listOf(-7), screen.disabledItems)
        screen.mBind.toolbarSave.performClick()
        assertEquals(true, screen.isFinishing)
        // Only bits 15 and 16 remain, so the saved mask is 32768 + 65536 = 98304.
        assertEquals((1 shl 15) or (1 shl 16), SharedPrefsUtils.getInt("EMOTIONAL_HEALTH_EDIT_FUNCTION", 0))

        // The home's emotional health card (type 81) lists the kept items in the saved order.
        val intent = Intent(RuntimeEnvironment.getApplication(), HeartHealthClassifyActivity::class.java)
        intent.putExtra("TodayDataType", 81)
        val classify = Robolectric.buildActivity(HeartHealthClassifyActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The classify screen lists 16 and 17 in the saved order, followed by item 100.
        assertEquals(listOf(16, 17, 100), classify.items.map { it.type })

        // A fresh editor must rebuild both lists from the saved mask alone.
        val again = edit()
        assertEquals(listOf(16, 17), again.enabledItems)
        assertEquals(listOf(-7), again.disabledItems)
    }
}
