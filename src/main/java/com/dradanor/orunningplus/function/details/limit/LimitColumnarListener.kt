package com.dradanor.orunningplus.function.details.limit

import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import java.util.Date

/**
 * The date picker of the limit column chart page: the picked day, week or month (the page's
 * timeModel) becomes the shown one, its body temperature (type 3) or blood glucose (type 10)
 * columns are loaded and drawn.
 */
class LimitColumnarListener(private val fragment: LimitColumnarFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.todayDate = date
        when (fragment.dataType) {
            3 -> fragment.loadTempData(fragment.timeModel, date)
            10 -> fragment.loadBloodGlucoseData(fragment.timeModel, date)
        }
        fragment.updateChartColors()
        fragment.mBind.e.setFloatList(fragment.tempEntries, fragment.timeModel)
    }
}
