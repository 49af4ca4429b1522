package app.chart.hrv

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.details.lannoRia.day.LannoRiaDayFragment
import com.dradanor.orunningplus.function.details.heartDetails.more.ShowMoreDataActivity
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity

/** The page's buttons, as on the other detail pages: 0 starts a manual measurement, 1 and 2 (month and today history) list all readings. */
class OnClickHandler(private val fragment: LannoRiaDayFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.getMActivity().startActivity(Intent(fragment.getMActivity(), BelriDexActivity::class.java).putExtra("ManualType", 15))
            else -> fragment.startActivity(Intent(fragment.getMActivity(), ShowMoreDataActivity::class.java).putExtra("type", 15))
        }
    }
}
