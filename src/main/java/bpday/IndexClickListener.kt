package bpday

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.details.bpDeatails.day.CybeMexDayFragment
import com.dradanor.orunningplus.function.details.heartDetails.more.ShowMoreDataActivity
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.utils.DateUtils
import constants.IntentKeys

/**
 * The blood-pressure day page's buttons, as on the other detail pages: 0 starts a manual
 * measurement, 1 opens the blood-pressure index page on the web, 2 the list of all readings.
 */
class IndexClickListener(private val fragment: CybeMexDayFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.getMActivity().startActivity(
                Intent(fragment.getMActivity(), BelriDexActivity::class.java).putExtra("ManualType", BLOOD_PRESSURE)
            )
            1 -> fragment.startActivity(
                Intent(fragment.context, WebViewActivity::class.java)
                    .putExtra(IntentKeys.WEB_URL, DateUtils.buildWebUrl("bloodpressure"))
            )
            else -> fragment.startActivity(
                Intent(fragment.getMActivity(), ShowMoreDataActivity::class.java).putExtra("type", BLOOD_PRESSURE)
            )
        }
    }

    private companion object {
        /** The data type of blood pressure on the detail screens (DetailsActivity's TodayDataType). */
        const val BLOOD_PRESSURE = 5
    }
}
