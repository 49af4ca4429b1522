package com.dradanor.orunningplus.view.calendarMenstruationView

import android.view.View
import androidx.fragment.app.Fragment

/**
 * One month page of the menstruation calendar. Its day cells carry their [Day] as the view tag;
 * a tap on one goes to [clickListener], as in [CalendarMenstruationView].
 */
class MonthFragment : Fragment() {

    var clickListener: CalendarMenstruationView.OneCalendarClickListener? = null

    companion object {
        /** A tap on a day cell: cells without a Day (the blanks before the 1st) do nothing. */
        @JvmStatic
        fun onDateClick(fragment: MonthFragment, view: View) {
            val day = view.tag as? Day ?: return
            fragment.clickListener?.dateOnClick(day, 0)
        }
    }
}
