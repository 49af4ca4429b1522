/*
 * Passes each date picked in the today date picker straight to the fragment's setDate, with no
 * logging.
 */
package vallatia

import com.dradanor.orunningplus.function.main.vallaTia.VallaTiaFragment
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import java.util.Date

class TodayDateChangeListener(val fragment: VallaTiaFragment): DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.setDate(date)
    }
}
