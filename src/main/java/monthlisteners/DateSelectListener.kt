package monthlisteners

import com.dradanor.orunningplus.function.details.pecificDetails.month.SolleNoMonthFragment
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import com.jieli.component.utils.ComponentUtilsAliases
import java.util.Date

/**
 * The month picker of the stress month page: the picked month becomes the page's month, and that
 * month's stress readings of the current watch give its lowest, highest and average value, shown
 * in the page's first value texts as the HRV month page shows its own; a month without readings
 * shows "-".
 */
class DateSelectListener(private val fragment: SolleNoMonthFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.date = date
        val start = DateUtils.getFirstDayOfMonth(date)
        // The last second of the month's last day.
        val end = Date(DateUtils.getNextMonth(start).time - 1000)
        val values = HealthRecordQuery.getPressureInRange(ComponentUtilsAliases.h(), start, end).map { it.value }.filter { it > 0 }
        val texts = if (values.isEmpty()) listOf("-", "-", "-")
            else listOf(values.min(), values.max(), values.sum() / values.size).map { it.toString() }
        fragment.mBind.valueText1.text = texts[0]
        fragment.mBind.valueText2.text = texts[1]
        fragment.mBind.valueText3.text = texts[2]
    }
}
