package connectlisteners

import android.view.View
import com.dradanor.orunningplus.function.connect.ConnectActivity
import com.dradanor.orunningplus.function.welcome.connect.ConnectDeviceFragment

/**
 * The two buttons of the welcome flow's connect step. Index 0 goes back a page, as on the other
 * welcome pages; any other index opens the scan-and-connect screen. The step moves on by itself
 * (ConnectDeviceFragment.onResume) once a watch is connected.
 */
class ConnectClickListener(private val fragment: ConnectDeviceFragment, private val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> fragment.showWelecomPrevious()
            else -> fragment.startTo(ConnectActivity::class.java)
        }
    }
}
