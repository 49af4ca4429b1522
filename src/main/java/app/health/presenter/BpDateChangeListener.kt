package app.health.presenter

import com.dradanor.orunningplus.function.details.bpDeatails.BPDetailsActivity
import com.dradanor.orunningplus.view.dateView.DateSelectView

import java.util.Date

/**
 * Forwards date changes from the picker to the blood pressure screen.
 */
class BpDateChangeListener(val activity: BPDetailsActivity) : DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        activity.date = date
        // date is stored before the reload, so it already holds the new date while the
        // presenter loads records for it.
        activity.presenter.loadBloodPressure(date)
    }
}
