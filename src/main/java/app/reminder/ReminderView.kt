package app.reminder

import androidx.recyclerview.widget.RecyclerView

/** The reminder settings screen as its presenter ([ReminderPeriodEditor]) sees it: the list of time rows. */
interface ReminderView {
    fun getAdapter(): RecyclerView.Adapter<*>?
}
