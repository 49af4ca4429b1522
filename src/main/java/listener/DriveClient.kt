package listener

import com.dradanor.orunningplus.function.details.pecificDetails.week.SolleNoWeekFragment
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import com.jieli.component.utils.ComponentUtilsAliases
import java.util.Date

/**
 * The week picker of the stress week page: the picked week becomes the page's week, and that
 * week's stress readings of the current watch give its lowest, highest and average value, shown in
 * the header's value texts; a week without readings shows "-".
 */
class DriveClient(private val fragment: SolleNoWeekFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.weekTime = date
        // 0 starts the week on Sunday, 1 on Monday (the default), any other value on Saturday, as
        // the HRV week page does.
        val weekFormat = SharedPrefsUtils.getInt("time_format_week", 1)
        val start = if (weekFormat == 0) DateUtils.getWeekStartSunday(date)
            else if (weekFormat == 1) DateUtils.getWeekStartMonday(date) else DateUtils.getWeekStartSaturday(date)
        // The last second of the week's seventh day.
        val end = Date(DateUtils.addDays(start, 7).time - 1000)
        val values = HealthRecordQuery.getPressureInRange(ComponentUtilsAliases.h(), start, end).map { it.value }.filter { it > 0 }
        val texts = if (values.isEmpty()) listOf("-", "-", "-")
            else listOf(values.min(), values.max(), values.sum() / values.size).map { it.toString() }
        fragment.mBind.tvHeaderValue1.text = texts[0]
        fragment.mBind.tvHeaderValue2.text = texts[1]
        fragment.mBind.tvHeaderValue3.text = texts[2]
    }
}
