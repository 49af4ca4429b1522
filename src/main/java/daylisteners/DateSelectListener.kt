package daylisteners

import com.dradanor.orunningplus.function.details.pecificDetails.day.SolleNoDayFragment
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import com.jieli.component.utils.ComponentUtilsAliases
import java.util.Date

/**
 * The day picker of the stress day page: the picked day becomes the page's day, and that day's
 * stress readings of the current watch give its lowest, highest and average value, shown in the
 * page's first value texts as the HRV month page shows its own; a day without readings shows "-".
 */
class DateSelectListener(private val fragment: SolleNoDayFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.date = date
        val values = HealthRecordQuery.getPressureModels(ComponentUtilsAliases.h(), date).map { it.value }.filter { it > 0 }
        val texts = if (values.isEmpty()) listOf("-", "-", "-")
            else listOf(values.min(), values.max(), values.sum() / values.size).map { it.toString() }
        fragment.mBind.valueText1.text = texts[0]
        fragment.mBind.valueText2.text = texts[1]
        fragment.mBind.valueText3.text = texts[2]
    }
}
