package fatiguelisteners

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.details.fatigueDetails.day.FatigueDetailsDayFragment
import com.dradanor.orunningplus.function.details.heartDetails.more.ShowMoreDataActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.utils.DateUtils
import constants.IntentKeys

/** The fatigue day page's two labels, as on the other detail pages: 0 lists all readings, 1 (the underlined link) the fatigue web page. */
class FatigueClickListener(private val fragment: FatigueDetailsDayFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            fragment.startActivity(Intent(fragment.getMActivity(), ShowMoreDataActivity::class.java).putExtra("type", FATIGUE))
        } else {
            fragment.startActivity(
                Intent(fragment.context, WebViewActivity::class.java).putExtra(IntentKeys.WEB_URL, DateUtils.getWebUrl("fatigue"))
            )
        }
    }

    private companion object {
        /** The data type of fatigue on the detail screens (DetailsActivity's TodayDataType). */
        const val FATIGUE = 17
    }
}
