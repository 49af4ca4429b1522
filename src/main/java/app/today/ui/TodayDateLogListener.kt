/*
 * Forwards each date picked in the Today date selector to the fragment's setDate, after logging it
 * with a fixed label through ChildTaskUtils.logWithDate.
 */
package app.today.ui

import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.main.today.TodayFragment
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import java.util.Date

class TodayDateLogListener(
    private val fragment: TodayFragment
) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        ChildTaskUtils.logWithDate(
            "时间回调：",
            date
        )

        fragment.setDate(date)
    }
}
