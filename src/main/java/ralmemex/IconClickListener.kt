/*
 * A tap opens the system date picker on the day the fragment shows and hands the chosen day to the
 * fragment's showDate.
 */
package ralmemex

import android.app.DatePickerDialog
import android.view.View
import com.dradanor.orunningplus.function.main.ralmeMex.RalmeMexFragment
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import java.util.Calendar

/**
 * The calendar icon of the limit today screen: picks a past day and shows it.
 */
class IconClickListener(private val fragment: RalmeMexFragment) : DateSelectTodayView.ClickInterface {
    override fun onClick(v: View?) {
        val calendar = Calendar.getInstance()
        // The picker opens on the day the fragment shows, not on today.
        calendar.time = fragment.currentDate
        val dialog = DatePickerDialog(fragment.requireContext(), { _, year, month, day ->
            val picked = Calendar.getInstance()
            // Calendar months are 0-based, as the picker's are, so month passes through unchanged;
            // the time of day stays the current one.
            picked.set(year, month, day)
            fragment.showDate(picked.time)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // Capping the picker at the current time makes later days unpickable.
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }
}
