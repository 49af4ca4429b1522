/*
 * Stores the date picked in DateSelectView on BoDetailMonthFragment, then asks the fragment to
 * reload its month data.
 */
package app.monthchart

import com.dradanor.orunningplus.function.details.boDeatails.month.BoDetailMonthFragment
import com.dradanor.orunningplus.view.dateView.DateSelectView

import java.util.Date

class MonthDateChangeListener(val fragment: BoDetailMonthFragment) : DateSelectView.onDateChageListener {
    override fun OnChage(selectedDate: Date) {
        fragment.selectedDate = selectedDate
        fragment.loadMonthData()
    }
}
