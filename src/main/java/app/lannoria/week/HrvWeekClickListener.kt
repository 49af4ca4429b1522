package app.lannoria.week

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.details.lannoRia.week.LannoRiaWeekFragment
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.utils.DateUtils
import constants.IntentKeys

/** The page's buttons, as on the other detail pages: 0 starts a manual measurement, 1 (the info button) opens the HRV web page. */
class HrvWeekClickListener(private val fragment: LannoRiaWeekFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.getMActivity().startActivity(Intent(fragment.getMActivity(), BelriDexActivity::class.java).putExtra("ManualType", 15))
            else -> fragment.startActivity(Intent(fragment.context, WebViewActivity::class.java).putExtra(IntentKeys.WEB_URL, DateUtils.getWebUrl("hrv")))
        }
    }
}
