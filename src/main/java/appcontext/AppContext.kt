/*
 * Reads the holder's application context anew on each access.
 */
package appcontext

import android.content.Context
import com.dradanor.orunningplus.AppContextHolder

/** The application context. */
object AppContext {
    @JvmStatic
    val context: Context
        get() = AppContextHolder.getAppContext()
}
