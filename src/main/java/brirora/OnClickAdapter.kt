package brirora

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.details.breathDetails.week.BreathingRateDetailsWeekFragment
import com.dradanor.orunningplus.function.details.heartDetails.more.ShowMoreDataActivity
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity

/** The breathing week page's two targets, as on its day and month pages: 0 starts a manual measurement, 1 lists all readings. */
class OnClickAdapter(private val fragment: BreathingRateDetailsWeekFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.getMActivity().startActivity(Intent(fragment.getMActivity(), BelriDexActivity::class.java).putExtra("ManualType", 18))
            else -> fragment.startActivity(Intent(fragment.getMActivity(), ShowMoreDataActivity::class.java).putExtra("type", 18))
        }
    }
}
