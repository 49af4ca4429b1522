package app.patriarch.action

import android.view.View
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchFragment
import com.dradanor.orunningplus.utils.AppLogger

/**
 * The thirteen buttons of the parent page ([PatriarchFragment], codes 0 to 12). No first-commit
 * code, layout or comment shows what each button opens, so a click only logs its code and the page
 * stays as it is.
 */
class FragmentClickListener(val fragment: PatriarchFragment, val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppLogger.logDebug("PatriarchFragment button $code: no action is known for it")
    }
}
