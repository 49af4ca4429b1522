package ui

import com.dradanor.orunningplus.function.details.boDeatails.day.BoDetailDayFragment
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import java.util.Date

/** The day picker of the blood-oxygen day page: the picked day becomes the page's day and is loaded. */
class DriveClient(private val fragment: BoDetailDayFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.selectedDate = date
        fragment.refreshData()
    }
}
