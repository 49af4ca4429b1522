package app.patriarch.action

import android.view.View
import com.dradanor.orunningplus.function.connect.ConnectActivity
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchConnectDeviceActivity
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchMainActivity

/**
 * The two buttons of the screen shown after a child is added: action 0 (DEFAULT_ACTION) goes on
 * to scan for and connect the child's watch; action 1 leaves the watch for later and opens the
 * parent's main page in a new task.
 */
class ConnectDeviceClickListener(
    private val activity: PatriarchConnectDeviceActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            PatriarchConnectDeviceActivity.DEFAULT_ACTION -> activity.startTo(ConnectActivity::class.java)
            else -> activity.startToNewTask(PatriarchMainActivity::class.java)
        }
    }
}
