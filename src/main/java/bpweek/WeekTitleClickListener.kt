/*
 * Starts the screens behind the blood-pressure week page's links; the page builds one listener per
 * link, and a click reads only its fixed kind.
 */
package bpweek

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.details.bpDeatails.week.CybeMexWeekFragment
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.utils.DateUtils
import constants.IntentKeys

/** The blood-pressure week page's two links, as on its day page: 0 manual measurement, 1 the blood-pressure web page. */
class WeekTitleClickListener(private val fragment: CybeMexWeekFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Every kind other than 0 takes the web branch.
        if (kind == 0) {
            // 5 is the blood-pressure type, the value the day page names BLOOD_PRESSURE.
            fragment.getMActivity().startActivity(Intent(fragment.getMActivity(), BelriDexActivity::class.java).putExtra("ManualType", 5))
        } else {
            fragment.startActivity(
                Intent(fragment.context, WebViewActivity::class.java).putExtra(IntentKeys.WEB_URL, DateUtils.getWebUrl("bloodpressure"))
            )
        }
    }
}
