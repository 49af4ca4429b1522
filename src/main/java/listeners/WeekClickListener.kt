/*
 * Moves the weight week page seven days back or forward, or to today, then shows that week and
 * reloads it through the week picker's shared reload.
 */
package listeners

import android.view.View
import com.dradanor.orunningplus.function.details.weightDetails.week.WeightDetailWeekFragment
import java.util.Calendar
import java.util.Date

/** The weight week page's buttons: 0 the week before, 1 the week after, 2 this week. */
class WeekClickListener(private val fragment: WeightDetailWeekFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.selectedDate = if (kind == 2) {
            Date()
        } else {
            Calendar.getInstance().apply {
                time = fragment.selectedDate
                // Any kind other than 0 and 2 adds seven days, keeping the weekday.
                add(Calendar.DATE, if (kind == 0) -7 else 7)
            }.time
        }
        fragment.mBind.weekTimeView.setWeekTime(fragment.selectedDate)
        WeekTimeChangeListener.reload(fragment)
    }
}
