package app.popup

import android.util.Log
import android.widget.PopupWindow

/**
 * Told when a popup closes. Kind 1 is the today page's manual-measurement menu, which shows over
 * the page without dimming it, so nothing needs restoring; the close is only logged.
 */
class DismissListener(private val kind: Int) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        Log.d("DismissListener", "popup $kind dismissed")
    }
}
