/*
 * Passes each date picked in a DateSelectView to the fatigue week fragment, which logs it, stores
 * it as todayDate and reloads week data from that date.
 */
package app.fatigue

import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.details.fatigueDetails.week.FatigueDetailsWeekFragment
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Date

class FatigueDateListener(
    private val fragment: FatigueDetailsWeekFragment
) : DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        ChildTaskUtils.log("时间改变  ", date)
        fragment.todayDate = date
        fragment.loadWeekData(date)
    }
}
