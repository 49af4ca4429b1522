/*
 * Turns a tap on the oxygen month fragment into starting another screen from its host activity,
 * and the kind fixed at construction picks which screen.
 */
package monthchart

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.details.boDeatails.month.BoDetailMonthFragment
import com.dradanor.orunningplus.function.details.heartDetails.more.ShowMoreDataActivity
import com.dradanor.orunningplus.function.measure.OxygenMeasureActivity

/** The oxygen month page's buttons: 0 starts a measurement (as on the day page), 1 lists all readings. */
class MonthClickListener(private val fragment: BoDetailMonthFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // requireActivity throws once the fragment is detached, so a late tap fails here instead
        // of starting nothing.
        val activity = fragment.requireActivity()
        if (kind == 0) {
            activity.startActivity(Intent(activity, OxygenMeasureActivity::class.java))
        } else {
            // Every kind other than 0 lands here, not only 1.
            activity.startActivity(Intent(activity, ShowMoreDataActivity::class.java).putExtra("type", 4))
        }
    }
}
