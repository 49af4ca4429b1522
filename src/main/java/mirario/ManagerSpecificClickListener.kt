package mirario

import android.view.View
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.miraRio.ManagerSpecificActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils

/**
 * The card editor's bar: kind 0 closes it; kind 1 saves the shown cards as function bits (bit id-1;
 * id 6 has no bit) and opens the main screen anew so the home page shows them.
 */
class ManagerSpecificClickListener(private val activity: ManagerSpecificActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind == 0) {
            activity.finish()
            return
        }
        var flags = 0
        activity.enabledItems.filter { it != 6 }.forEach { id ->
            flags = ManagerSpecificActivity.setBitFlag(id - 1, flags, true)
        }
        // As the other card editors do: without device flags the default set takes them.
        if (activity.deviceFunctionMask == 0L) {
            SharedPrefsUtils.putValue(flags, "HOME_FUNCTION_DEFAUL")
        } else {
            SharedPrefsUtils.putValue(flags, "google_dirve_syn_every_day")
        }
        SharedPrefsUtils.putValue(true, "HOME_FIRST_ENTRY")
        activity.startToNewTask(MainActivity::class.java)
    }
}
