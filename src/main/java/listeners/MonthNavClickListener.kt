/*
 * Moves the body composition month page by one month per arrow tap, then shows the new month,
 * reloads that month's data and redraws the chart from the fragment's entries.
 */
package listeners

import android.view.View
import com.dradanor.orunningplus.function.details.bodyCompositionDetails.month.BodyCompositionMonthFragment
import com.dradanor.orunningplus.utils.DateUtils

/** The body composition month page's arrows: 0 shows the month before, 1 the month after. */
class MonthNavClickListener(private val fragment: BodyCompositionMonthFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Every kind other than 0 moves forward, not only 1.
        fragment.selectedDate =
            if (kind == 0) DateUtils.getPreMonth(fragment.selectedDate) else DateUtils.getNextMonth(fragment.selectedDate)
        fragment.mBind.tvCurrentDate.setMonthTime(fragment.selectedDate)
        fragment.loadMonthData()
        fragment.setupChart(fragment.mBind.lcBodyCompositionMonth, fragment.entries)
    }
}
