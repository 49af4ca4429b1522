// Stand-in for Firebase In-App Messaging display internals (a host service, not served) that TaskRunnable (kind 23) uses.
package ka

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

/** The FIAM log. */
object e {
    @JvmStatic
    fun d(message: String?) {
        android.util.Log.d("FIAM.Display", message ?: "null")
    }

    @JvmStatic
    fun c(message: String?, first: Int, second: Int) {
        android.util.Log.d("FIAM.Display", "$message: ($first, $second)")
    }
}

/** The visible frame of an activity's window. */
object i {
    @JvmStatic
    fun a(activity: Activity): Rect {
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect
    }
}

/** Dismisses a message when touched outside its view. */
open class q_2(@JvmField val view: View, @JvmField val dismiss: Any?) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_OUTSIDE) {
            (dismiss as? Runnable)?.run()
            return true
        }
        return false
    }
}

/** Swipe-to-dismiss for a message window. */
class h(view: View, dismiss: Any?, @JvmField val params: WindowManager.LayoutParams, @JvmField val windowManager: WindowManager,
        @JvmField val binding: Any?) : q_2(view, dismiss)

/** Ends the enter animation of a message view. */
class c_2(@JvmField val view: View, @JvmField val callbacks: Any?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.alpha = 1.0f
    }
}
