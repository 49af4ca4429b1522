/*
 * Moves the oxygen week page's selected date a week back or forward, then shows the new week's
 * label and loads its data again.
 */
package app.chart.week

import android.view.View
import com.dradanor.orunningplus.function.details.boDeatails.week.BoDetailWeekFragment
import java.util.Calendar

/** The oxygen week page's arrows: 0 shows the week before, 1 the week after. */
class OnTabClickListener(private val fragment: BoDetailWeekFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val calendar = Calendar.getInstance()
        calendar.time = fragment.mSelectedDate
        // Calendar.add carries over month and year ends, so 3 January minus seven days gives 27
        // December of the year before.
        calendar.add(Calendar.DATE, if (kind == 0) -7 else 7)
        fragment.mSelectedDate = calendar.time
        fragment.mBind.mLinTime.setWeekTime(fragment.mSelectedDate)
        fragment.initData()
    }
}
