/*
 * Stores the date picked in the month view of the temperature details on the fragment, then
 * reloads the month's data from the value it just set.
 */
package temperature.listeners

import com.dradanor.orunningplus.function.details.tempDeatails.month.TempDetailMonthFragment
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Date

class TempMonthDateListener(private val fragment: TempDetailMonthFragment) : DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.selectedDate = date
        // 处理数据加载
        fragment.loadMonthData(fragment.selectedDate)

    }
}
