package listeners

import com.dradanor.orunningplus.function.details.bpDeatails.month.CybeMexMonthFragment
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import java.util.Date

/** The month picker of the blood-pressure month page: the picked month is shown and loaded. */
class MonthTimeListener(private val fragment: CybeMexMonthFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.currentDate = date
        fragment.loadMonthData(date)
    }
}

/** The same month picker listener under the name the page first sets it by. */
typealias MonthSelectListener = MonthTimeListener
