package emotion

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.details.emotionDetails.day.EmotionDetailsDayFragment
import com.dradanor.orunningplus.function.details.heartDetails.more.ShowMoreDataActivity
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.utils.AppUtils
import constants.IntentKeys

/**
 * The three links of the emotion day page, as the breathing-rate day page has them: 0 (the
 * measure row, shown for devices that measure) opens manual measuring for emotion (type 16),
 * 1 opens the emotion web page the week and month pages open, 2 (the underlined link) opens
 * the more-data list for emotion.
 */
class EmotionClickListener(val fragment: EmotionDetailsDayFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> fragment.getMActivity().startActivity(
                Intent(fragment.getMActivity(), BelriDexActivity::class.java).putExtra("ManualType", 16)
            )
            1 -> fragment.startActivity(
                Intent(fragment.context, WebViewActivity::class.java).putExtra(IntentKeys.KEY_URL, AppUtils.url("emotions"))
            )
            else -> fragment.startActivity(
                Intent(fragment.getMActivity(), ShowMoreDataActivity::class.java).putExtra("type", 16)
            )
        }
    }
}
