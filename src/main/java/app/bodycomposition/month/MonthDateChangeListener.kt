/*
 * Handles a date pick on the monthly body-composition screen: stores the date on the fragment,
 * reloads that month's data, and only then redraws the chart, so setupChart receives the freshly
 * loaded entries.
 */
package app.bodycomposition.month

import com.dradanor.orunningplus.function.details.bodyCompositionDetails.month.BodyCompositionMonthFragment
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Date

class MonthDateChangeListener(val fragment: BodyCompositionMonthFragment) : DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.selectedDate = date
        fragment.loadMonthData()
        AppLogger.logDebug("输出entries=${fragment.entries}")
        fragment.mBind.lcBodyCompositionMonth.let {
            fragment.setupChart(it, fragment.entries)
        }
    }
}
