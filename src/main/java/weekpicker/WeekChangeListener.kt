package weekpicker

import com.dradanor.orunningplus.function.details.distanceDeatails.week.DistanceDetailWeekFragment
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import java.util.Date

/** The week picker of the distance page: the picked date becomes the page's date and its week is loaded. */
class WeekChangeListener(private val fragment: DistanceDetailWeekFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.selectedDate = date
        fragment.loadWeekData(date)
    }
}
