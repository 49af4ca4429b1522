package listener

import com.dradanor.orunningplus.function.details.bloodGlucose.day.BloodGlucoseDetailDayFragment
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Date

/** The day picker of the blood glucose day page: the picked day becomes the page's day, and its chart and list are reloaded. */
class BindingListener(private val fragment: BloodGlucoseDetailDayFragment) : DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.currentDate = date
        fragment.refreshChart()
    }
}
