/*
 * Forwards each date picked in a DateSelectView straight to the owning TodayCircleFragment through
 * setDate, unchanged.
 */
package app.lambdas

import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Date

/**
 * 日期变化监听的Lambda类
 */
class DateChangeListener(
    val fragment: TodayCircleFragment
) : DateSelectView.onDateChageListener {

    override fun OnChage(date: Date) {
        fragment.setDate(date)
    }
}
