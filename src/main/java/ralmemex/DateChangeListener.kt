/*
 * Passes every date reported through OnChage by a DateSelectTodayView straight to
 * RalmeMexFragment.showDate, unchanged.
 */
package ralmemex

import com.dradanor.orunningplus.function.main.ralmeMex.RalmeMexFragment
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView

import java.util.Date

class DateChangeListener(private val fragment: RalmeMexFragment) :
    DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.showDate(date)
    }

}
