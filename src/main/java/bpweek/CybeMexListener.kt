package bpweek

import com.dradanor.orunningplus.function.details.bpDeatails.week.CybeMexWeekFragment
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import java.util.Date

/** The week picker of the blood-pressure week page: the picked week is shown and loaded. */
class CybeMexListener(private val fragment: CybeMexWeekFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.currentDate = date
        fragment.updateWeekData(date)
    }
}

/** The same week picker listener under the name the page sets it by in initView. */
typealias WeekDateChangeListener = CybeMexListener
