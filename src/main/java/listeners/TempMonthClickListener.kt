/*
 * Handles the temperature month page's two buttons: one starts the manual measurement screen from
 * the fragment's host activity, the other opens a web page whose address DateUtils builds from the
 * body temperature topic.
 */
package listeners

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.details.tempDeatails.month.TempDetailMonthFragment
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.utils.DateUtils
import constants.IntentKeys

/** The temperature month page's buttons, as on its week page: 0 manual measurement, 1 the temperature web page. */
class TempMonthClickListener(private val fragment: TempDetailMonthFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            // ManualType tells the measurement screen which reading to take; the heart month page
            // passes 1 here.
            fragment.getMActivity().startActivity(Intent(fragment.getMActivity(), BelriDexActivity::class.java).putExtra("ManualType", 3))
        } else {
            fragment.startActivity(
                Intent(fragment.context, WebViewActivity::class.java).putExtra(IntentKeys.WEB_URL, DateUtils.getWebUrl("bodytemperature"))
            )
        }
    }
}
