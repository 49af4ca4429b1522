/*
 * Stores a date picked on the home screen's date bar on the fragment and asks its presenter, if
 * there is one, to load that day's cards.
 */
package today.listeners

import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Date

class IcTodayDateListener(private val fragment: IcMiraRioFragment) : DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.selectedDate = date
        fragment.presenter?.loadHomeCards(date)
    }
}
