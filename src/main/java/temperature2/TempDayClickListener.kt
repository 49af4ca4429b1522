package temperature2

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.details.heartDetails.more.ShowMoreDataActivity
import com.dradanor.orunningplus.function.details.tempDeatails.day.TempDetailDayFragment
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.utils.DateUtils
import constants.IntentKeys

/**
 * The temperature day page's controls, as on the other detail pages: 0 starts a manual
 * measurement, 1 (the underlined link) opens the temperature web page, 2 lists all readings.
 */
class TempDayClickListener(private val fragment: TempDetailDayFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.getMActivity().startActivity(
                Intent(fragment.getMActivity(), BelriDexActivity::class.java).putExtra("ManualType", TEMPERATURE)
            )
            1 -> fragment.startActivity(
                Intent(fragment.context, WebViewActivity::class.java)
                    .putExtra(IntentKeys.WEB_URL, DateUtils.getWebUrl("bodytemperature"))
            )
            else -> fragment.startActivity(
                Intent(fragment.getMActivity(), ShowMoreDataActivity::class.java).putExtra("type", TEMPERATURE)
            )
        }
    }

    private companion object {
        /** The data type of body temperature on the detail screens (DetailsActivity's TodayDataType). */
        const val TEMPERATURE = 3
    }
}
