package ralmemex

import android.view.View
import app.callbacks.EventBus
import com.dradanor.orunningplus.function.main.ralmeMex.ManagerLimitActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import event.EventMessage

/**
 * The limit card editor's bar: kind 0 closes it; kind 1 saves the shown cards as function bits
 * (code c at bit c-1; code 6 follows gender and has no bit), where the editor reads them back, and
 * tells the home page to redraw.
 */
class ViewClickListener(private val activity: ManagerLimitActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind == 1) {
            var flags = 0
            activity.enabledItems.filter { it != 6 }.forEach { code -> flags = flags or (1 shl (code - 1)) }
            if (activity.deviceFunctionFlags == 0L) {
                SharedPrefsUtils.putValue(flags, "HOME_FUNCTION_DEFAUL_EDIT")
            } else {
                SharedPrefsUtils.putValue(flags, "HOME_FUNCTION_DEFAUL")
            }
            EventBus.getDefault().post(EventMessage().apply { type = "MAIN_REFRESH_VIEW" })
        }
        activity.finish()
    }
}
