package temperature2

import com.dradanor.orunningplus.function.details.tempDeatails.day.TempDetailDayFragment
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import java.util.Date

/** The day picker of the temperature day page: the picked day becomes the page's day and is loaded. */
class TempDayDateListener(private val fragment: TempDetailDayFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.selectedDate = date
        fragment.updateDayData(date)
    }
}
