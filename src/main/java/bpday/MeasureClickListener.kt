package bpday

import com.dradanor.orunningplus.function.details.bpDeatails.day.CybeMexDayFragment
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Date

class MeasureClickListener(private val fragment: CybeMexDayFragment) : DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        // The fragment's date is updated before loading so the reload uses the picked date.
        fragment.date = date
        CybeMexDayFragment.loadDayData(fragment, fragment.date)
    }
}
