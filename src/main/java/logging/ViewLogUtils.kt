package logging

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.utils.AppLogger

/** A counted value logged as a debug line, and a text colour applied on a screen. */
object ViewLogUtils {
    @JvmStatic
    fun printCount(count: Int, label: String?) = AppLogger.printNumber(count, label)

    /** Gives [view] the colour [colorRes] and returns the screen's binding, so calls can be chained. */
    @JvmStatic
    fun applyColor(colorRes: Int, view: TextView, activity: BaseActivity<*>): Any? {
        view.setTextColor(ContextCompat.getColor(activity, colorRes))
        return activity.mBind
    }
}
