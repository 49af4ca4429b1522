/*
 * Opens a date picker preset to the fragment's selected day and passes the confirmed day to
 * setDate.
 */
package app.lambdas

import android.app.DatePickerDialog
import android.view.View
import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Calendar

/**
 * The calendar icon of the circle today screen: picks a past day and shows it.
 */
class SetIconListener(private val fragment: TodayCircleFragment) : DateSelectView.ClickInterface {
    override fun onClick(v: View?) {
        val calendar = Calendar.getInstance()
        calendar.time = fragment.selectedDate
        val dialog = DatePickerDialog(fragment.requireContext(), { _, year, month, day ->
            val picked = Calendar.getInstance()
            // Built from now, so the picked date keeps the current time of day; month is 0-based
            // (0 is January).
            picked.set(year, month, day)
            fragment.setDate(picked.time)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // Set to the moment the dialog opens, so later days can't be chosen.
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }
}
