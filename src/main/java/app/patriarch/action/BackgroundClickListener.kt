package app.patriarch.action

import android.view.View
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchBackgroundActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils

/**
 * The child background screen's tiles. Codes 1 to 21 pick that background; code 0 confirms like
 * the quote background screen does: a picked background is stored as "background_color" (which
 * the parent page gives a new child) and the screen closes.
 */
class BackgroundClickListener(val activity: PatriarchBackgroundActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Nothing picked keeps the stored background.
                if (activity.backgroundIndex != PatriarchBackgroundActivity.NO_SELECTION) {
                    SharedPrefsUtils.putValue(activity.backgroundIndex, "background_color")
                }
                activity.finish()
            }
            else -> activity.backgroundIndex = action
        }
    }
}
