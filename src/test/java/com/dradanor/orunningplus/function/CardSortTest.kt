package com.dradanor.orunningplus.function

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.dradanor.orunningplus.function.main.miraRio.ManagerSpecificMoveActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CardSortTest {
    /** The today tab's "edit layout" card opens the card editor with TodayDataType 3; a card dragged up and saved keeps its place when the editor opens again. */
    @Test
    fun draggedCardOrderIsKeptAfterReopening() {
        // A fresh install (the app's preference store outlives a test): no saved order, no watch flags;
        // the today tab stored three cards as on (bits 0, 1, 2 of its mask).
        SharedPrefsUtils.getPreferences().edit().remove("home_function_edit_sort").remove("SPECIFIC_MODEL_FIT")
            .remove("oplayer_device_function_long").commit()
        SharedPrefsUtils.putValue(0b111, "HOME_FUNCTION_DEFAUL_EDIT")
        val intent = Intent(RuntimeEnvironment.getApplication(), ManagerSpecificMoveActivity::class.java)
            .putExtra("TodayDataType", 3)
        val editor = Robolectric.buildActivity(ManagerSpecificMoveActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val before = editor.allItems.map { it.type }
        // Shown title (98), then the three cards (2, 80, 3) in the default order "...:2:80:...:3:...".
        assertEquals(listOf(98, 2, 80, 3), before.take(4))

        // Drag the last shown card (position 3) onto position 1 through the screen's own drag callback.
        val rv = editor.mBind.rvList
        rv.measure(1080, 1920); rv.layout(0, 0, 1080, 1920)
        val callback = editor.adapter!!.itemTouchCallback
        val from = rv.findViewHolderForAdapterPosition(3)!!
        val to = rv.findViewHolderForAdapterPosition(1)!!
        callback.onSelectedChanged(from, androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG)
        callback.onMove(rv, from, to)
        callback.clearView(rv, from)
        editor.mBind.includeToolbar.tvRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val moved = before.toMutableList().apply { this[1] = 3; this[3] = 2 }
        val shown = moved.subList(1, moved.indexOf(99))
        assertEquals(shown.joinToString(":"), SharedPrefsUtils.getString("home_function_edit_sort", ""))
        val reopened = Robolectric.buildActivity(ManagerSpecificMoveActivity::class.java, intent).setup().get()
        assertEquals(moved, reopened.allItems.map { it.type })
    }
}
