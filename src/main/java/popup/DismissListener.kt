package popup

import android.widget.PopupWindow

/** Told when a screen's drop-down popup closes; the screens change nothing when it does. */
class DismissListener(val kind: Int) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
    }
}
