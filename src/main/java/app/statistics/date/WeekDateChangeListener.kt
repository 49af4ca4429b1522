package app.statistics.date

import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.sportStatistics.week.WeekStatisFragment
import com.dradanor.orunningplus.utils.AppConstants
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Date

class WeekDateChangeListener(
    private val fragment: WeekStatisFragment
) : DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        val logTag = AppConstants.TAG
        ChildTaskUtils.logValue("日期改变：", date)
        // The date is stored before loading so the fragment's state matches the data requested;
        // setupChart runs only after loadStatistics.
        fragment.selectedDate = date
        fragment.loadStatistics(fragment.sportType, date)
        fragment.setupChart()
    }
}
