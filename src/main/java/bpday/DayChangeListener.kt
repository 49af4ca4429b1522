package bpday

import com.dradanor.orunningplus.function.details.bpDeatails.day.CybeMexDayFragment
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Date

class DayChangeListener(private val fragment: CybeMexDayFragment) : DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        // The date is stored first so that loadDayData reads the newly selected day.
        fragment.date = date
        CybeMexDayFragment.loadDayData(fragment, fragment.date)
    }
}
