package listeners

import android.view.View
import com.dradanor.orunningplus.function.details.weightDetails.month.WeightDetailMonthFragment
import com.dradanor.orunningplus.function.weight.WeightShowAllActivity
import com.dradanor.orunningplus.utils.DateUtils

/** The weight month page's buttons: 0 the card lists all weight records, 1 the month before, 2 the month after. */
class WeightClickListener(private val fragment: WeightDetailMonthFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            fragment.startTo(WeightShowAllActivity::class.java)
            return
        }
        fragment.selectedDate =
            if (kind == 1) DateUtils.getPreMonth(fragment.selectedDate) else DateUtils.getNextMonth(fragment.selectedDate)
        fragment.mBind.monthTimeView.setMonthTime(fragment.selectedDate)
        MonthChangeListener.reload(fragment)
    }
}
