/*
 * Steps the blood-pressure month page a month back or forward, keeps it as currentDate, shows it
 * in the date switch and loads that month.
 */
package listeners

import android.view.View
import com.dradanor.orunningplus.function.details.bpDeatails.month.CybeMexMonthFragment
import com.dradanor.orunningplus.utils.DateUtils

/** The blood-pressure month page's arrows: 0 shows the month before, 1 the month after. */
class NavClickListener(private val fragment: CybeMexMonthFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any kind other than 0 steps forward.
        val month = if (kind == 0) DateUtils.getPreMonth(fragment.currentDate) else DateUtils.getNextMonth(fragment.currentDate)
        fragment.currentDate = month
        fragment.mBind.dateSwitchView.setMonthTime(month)
        fragment.loadMonthData(month)
    }
}
