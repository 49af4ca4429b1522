package com.dradanor.orunningplus.function

import android.content.Intent
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.tapShown
import android.os.Looper
import app.database.RealmDatabase
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.vallaTia.classify.HeartHealthClassifyEditActivity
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
class HeartHealthEditTest {
    @After
    fun clearStores() = leaveStoresEmpty()

    private fun open(): HeartHealthClassifyEditActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), HeartHealthClassifyEditActivity::class.java)
        val screen = Robolectric.buildActivity(HeartHealthClassifyEditActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /** Adding a hidden item sets that item's bit in the saved mask; the screen opened again shows it. */
    @Test
    fun addingAnItemIsSavedAndShownWhenOpenedAgain() {
        // A watch with function flags whose model supports heart rate, SpO2, blood pressure and glucose.
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.hasSpecificModel = true }
        SharedPrefsUtils.putValue(1L, "oplayer_device_function_long")
        SharedPrefsUtils.putValue(1 or (1 shl 3) or (1 shl 4) or (1 shl 9), "SPECIFIC_MODEL")
        // The home editor saved once before, showing heart rate only.
        SharedPrefsUtils.putValue(true, "HEART_HEALTH_EDIT")
        SharedPrefsUtils.putValue(1, "HEART_HEALTH_EDIT_FUNCTION")

        val screen = open()
        assertEquals(listOf(1), screen.shownItems)
        assertEquals(listOf(-4, -5, -10), screen.hiddenItems)
        // Tap blood pressure (id 5, the second hidden row).
        screen.mBind.rvOptionMotion.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf(-4, -10), screen.hiddenItems)
        assertEquals(1 or (1 shl 4), SharedPrefsUtils.getInt("HEART_HEALTH_EDIT_FUNCTION", 0))
        screen.mBind.toolbarSave.performClick()
        assertEquals(true, screen.isFinishing)

        val again = open()
        assertEquals(listOf(1, 5), again.shownItems)
        assertEquals(listOf(-4, -10), again.hiddenItems)
    }

    /** Heart rate, then SpO2 removed one after the other: both stay removed from the saved cards and both can be added again. */
    @Test
    fun twoRemovalsBothStayRemoved() {
        // The watch of the case above; the user's cards: heart rate, SpO2 and blood pressure.
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking { findLatest(device)!!.hasSpecificModel = true }
        SharedPrefsUtils.putValue(1L, "oplayer_device_function_long")
        SharedPrefsUtils.putValue(1 or (1 shl 3) or (1 shl 4) or (1 shl 9), "SPECIFIC_MODEL")
        SharedPrefsUtils.putValue(true, "HEART_HEALTH_EDIT")
        SharedPrefsUtils.putValue(1 or (1 shl 3) or (1 shl 4), "HEART_HEALTH_EDIT_FUNCTION")

        val screen = open()
        assertEquals(listOf(1, 4, 5), screen.shownItems)
        // Tap heart rate (the first shown row), then SpO2 (the first shown row after it).
        repeat(2) {
            tapShown(screen.mBind.rvEnableMotion.findViewHolderForAdapterPosition(0)!!.itemView)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1 shl 4, SharedPrefsUtils.getInt("HEART_HEALTH_EDIT_FUNCTION", 0)) // blood pressure only
        assertEquals(listOf(5), screen.shownItems)
        assertEquals(listOf(-10, -1, -4), screen.hiddenItems)
        assertEquals(3, screen.mBind.rvOptionMotion.childCount) // glucose, heart rate and SpO2 rows to add
    }

    /**
     * A watch that reported its functions (heart rate, SpO2, blood pressure bits, as the OPlayer function reply stores
     * them): once the home screen has loaded its cards, the heart-health card editor offers the watch's cards.
     */
    @Test
    fun watchWithFunctionsGetsItsCardsOffered() {
        HealthDataManager.instance.getDeviceInfo() // the watch's row
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        SharedPrefsUtils.putValue(0b11011L, "oplayer_device_function_long")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The user's heart-health cards: heart rate only.
        SharedPrefsUtils.putValue(true, "HEART_HEALTH_EDIT")
        SharedPrefsUtils.putValue(1, "HEART_HEALTH_EDIT_FUNCTION")

        val screen = open()
        assertEquals(listOf(1), screen.shownItems)
        assertEquals(listOf(-5), screen.hiddenItems) // blood pressure, which the watch has, can be added
    }
}
