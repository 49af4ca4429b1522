package bpday

import com.dradanor.orunningplus.function.details.bpDeatails.day.CybeMexDayFragment
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import java.util.Date

class DayChangeListener(private val fragment: CybeMexDayFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        // The date is stored first so that updateData reads the newly selected day.
        fragment.date = date
        CybeMexDayFragment.updateData(fragment, fragment.date)
    }
}
