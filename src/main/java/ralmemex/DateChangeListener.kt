package ralmemex

import com.dradanor.orunningplus.function.main.ralmeMex.RalmeMexFragment
import com.dradanor.orunningplus.view.dateView.DateSelectView

import java.util.Date

/**
 * Forwards each picked date to the fragment.
 */
class DateChangeListener(private val fragment: RalmeMexFragment) :
    DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.showDate(date)
    }

}
