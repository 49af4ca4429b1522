/*
 * Hands out the application context that AppContextHolder holds, read again on each access.
 */
package global

import android.content.Context
import com.dradanor.orunningplus.AppContextHolder

/** The application context. */
object AppGlobals {
    /**
     * Java callers reach this as the static AppGlobals.getContext().
     */
    @JvmStatic
    val context: Context
        get() = AppContextHolder.getAppContext()
}
