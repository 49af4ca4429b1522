/*
 * A day selector that starts on currDate and lets the previous and next arrows move dayTime by one
 * day. Forward steps stop short of midnight two weeks after today.
 */
package com.dradanor.orunningplus.function.childTask

import android.content.Context
import android.util.AttributeSet
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Calendar

internal class TaskDateSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    DateSelectView(context, attrs, defStyleAttr) {
    override fun initDayView() {
        GeoLogUtils.logDebug("initDayView   $currDate")
        dayTime = currDate
        mBind.ivLastDay.setOnClickListener {
            // There is no lower bound, so every backward step is applied.
            val selected = Calendar.getInstance()
            selected.time = currDate
            selected.add(Calendar.DATE, -1)
            dayTime = selected.time
        }
        // Latest selectable day: two weeks ahead
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        // The bound is set once, when initDayView runs. If today is day D, the bound is midnight
        // at the start of D+14. A step is kept only while it falls strictly before that, so D+13
        // is the last reachable day.
        calendar.add(Calendar.DATE, 14)
        mBind.ivNextDay.setOnClickListener {
            val selected = Calendar.getInstance()
            selected.time = currDate
            selected.add(Calendar.DATE, 1)
            if (selected.before(calendar)) {
                dayTime = selected.time
            }
        }
    }


}
