package daylisteners

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.details.heartDetails.more.ShowMoreDataActivity
import com.dradanor.orunningplus.function.details.pecificDetails.day.SolleNoDayFragment
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.utils.DateUtils
import constants.IntentKeys

/**
 * The stress day page's controls, as on the other detail pages: 0 starts a manual measurement,
 * 1 lists all readings, 2 opens the stress page on the web.
 */
class ItemClickListener(private val fragment: SolleNoDayFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.getMActivity().startActivity(
                Intent(fragment.getMActivity(), BelriDexActivity::class.java).putExtra("ManualType", STRESS)
            )
            1 -> fragment.startActivity(
                Intent(fragment.getMActivity(), ShowMoreDataActivity::class.java).putExtra("type", STRESS)
            )
            else -> fragment.startActivity(
                Intent(fragment.context, WebViewActivity::class.java)
                    .putExtra(IntentKeys.WEB_URL, DateUtils.getWebUrl("stress"))
            )
        }
    }

    companion object {
        /** The data type of stress on the detail screens (DetailsActivity's TodayDataType). */
        const val STRESS = 7
    }
}
