package app

import android.content.Context
import com.dradanor.orunningplus.AppContextHolder

/** The application context, for code that has no context of its own. */
object AppHolder {
    @JvmStatic
    val context: Context
        get() = AppContextHolder.getAppContext()
}
