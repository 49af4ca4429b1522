package com.dradanor.orunningplus.view.pickerView.view

import android.app.Activity
import android.view.ViewGroup
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OptionsPickerViewTest {
    @Test
    fun submitReportsEachWheelsRowClampedToItsListAndCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var picked: IntArray? = null
        val picker = OptionsPickerBuilder(activity) { o1, o2, o3, _ -> picked = intArrayOf(o1, o2, o3) }
            .setTitleText("Remind time")
            // Row 9 is past the end of the four hours, so the first wheel starts at the last one.
            .setSelectOptions(9, 5)
            .setDecorView(activity.findViewById(android.R.id.content))
            .build<String>()
        picker.setNPicker(listOf("0", "1", "2", "3"), (0..59).map { it.toString() }, null)
        picker.show()
        assertTrue(picker.isShowing)

        // The title bar is the first row of the panel; its last view is the submit button.
        val panel = (picker.dialogContainerLayout as ViewGroup).getChildAt(0) as ViewGroup
        val titleBar = panel.getChildAt(0) as ViewGroup
        titleBar.getChildAt(titleBar.childCount - 1).performClick()

        assertArrayEquals(intArrayOf(3, 5, 0), picked)
        assertFalse(picker.isShowing)
    }
}
