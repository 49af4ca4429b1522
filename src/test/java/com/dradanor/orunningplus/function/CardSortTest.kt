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
        // The today tab stored heart rate, sleep and blood pressure as its cards (bits 0, 1, 2; no watch reported flags).
        SharedPrefsUtils.putValue(0b111, "HOME_FUNCTION_DEFAUL_EDIT")
        val intent = Intent(RuntimeEnvironment.getApplication(), ManagerSpecificMoveActivity::class.java)
            .putExtra("TodayDataType", 3)
        val editor = Robolectric.buildActivity(ManagerSpecificMoveActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val before = editor.allItems.map { it.type }
        // Shown title (98), the shown cards in the default order, hidden title (99).
        assertEquals(listOf(98, 2, 80, 3, 99), before)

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

        val saved = SharedPrefsUtils.getString("home_function_edit_sort", "")
        val reopened = Robolectric.buildActivity(ManagerSpecificMoveActivity::class.java, intent).setup().get()
        assertEquals(listOf(98, 3, 80, 2, 99), reopened.allItems.map { it.type })
        assertEquals("3:80:2", saved)
    }
}
