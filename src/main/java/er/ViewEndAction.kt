package er

import android.view.View
import android.view.ViewGroup

/**
 * The end action of a view animation; [kind] picks what it does. Kind 2: the faded-out view
 * leaves its parent.
 */
class ViewEndAction(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val view = target as View
                (view.parent as? ViewGroup)?.removeView(view)
            }
        }
    }
}
