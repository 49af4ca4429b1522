package layout

import com.dradanor.orunningplus.function.details.stepDeatails.day.StepDetailDayFragment
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import java.util.Date

/** The day picker of the step day page: the picked day's hourly steps are loaded and charted. */
class FragmentListener(private val fragment: StepDetailDayFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.selectedDate = date
        fragment.loadHourlySteps(date)
        fragment.setupChart()
    }
}
