package listeners

import com.dradanor.orunningplus.function.details.weightDetails.week.WeightDetailWeekFragment
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import java.util.Date

/** The week picker of the weight week page: the picked week's weights are loaded and charted. */
class WeekTimeChangeListener(private val fragment: WeightDetailWeekFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.selectedDate = date
        reload(fragment)
    }

    companion object {
        fun reload(fragment: WeightDetailWeekFragment) {
            fragment.loadWeightData()
            fragment.setupChart(fragment.mBind.lcWeightMonth, fragment.entries)
        }
    }
}
