/*
 * Reacts to a newly picked day by saving it on the fragment, then calls updateData with that
 * stored date.
 */
package bpday

import com.dradanor.orunningplus.function.details.bpDeatails.day.CybeMexDayFragment
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import java.util.Date

class MeasureClickListener(private val fragment: CybeMexDayFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.date = date
        CybeMexDayFragment.updateData(fragment, fragment.date)
    }
}
