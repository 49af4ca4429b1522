package calories2

import com.dradanor.orunningplus.function.details.caloriesDeatails.month.CaloriesDetailMonthFragment
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import java.util.Date

/** The month picker of the calorie month page: the picked month's calories are loaded and charted. */
class CaloriesMonthDateListener(private val fragment: CaloriesDetailMonthFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.selectedDate = date
        fragment.loadMonthData(date)
    }
}
