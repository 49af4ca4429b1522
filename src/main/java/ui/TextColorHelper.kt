package ui

import app.reminder.applyIcTodayTextColor
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment
import com.dradanor.orunningplus.view.them.ThemeTextView

object TextColorHelper {
    /** Gives [view] the today page's custom text colour. */
    @JvmStatic
    fun applyIcTodayTextColor(fragment: IcMiraRioFragment, view: ThemeTextView) = fragment.applyIcTodayTextColor(view)
}
