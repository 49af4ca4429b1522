package listeners

import com.dradanor.orunningplus.function.details.weightDetails.month.WeightDetailMonthFragment
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import java.util.Date

/** The month picker of the weight month page: the picked month's weights are loaded and charted. */
class MonthChangeListener(private val fragment: WeightDetailMonthFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.selectedDate = date
        reload(fragment)
    }

    companion object {
        fun reload(fragment: WeightDetailMonthFragment) {
            fragment.loadWeightData()
            fragment.setupChart(fragment.mBind.lcWeightMonth, fragment.entries)
        }
    }
}
