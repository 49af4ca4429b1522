package app.util4

import android.content.Context
import com.dradanor.orunningplus.AppContextHolder
import io.realm.kotlin.ext.isManaged
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.types.BaseRealmObject

/**
 * Checks on stored model objects (theme colours, user info, dial and weather records) before
 * they are used or written: whether there is one that is still valid, and whether it is managed
 * by the database (then it is updated in place) or a plain copy (then it is inserted).
 */
object ColorModelChecker {

    /** True when [obj] exists and is still valid (not deleted from the database). */
    @JvmStatic
    fun isValid(obj: BaseRealmObject?): Boolean = obj != null && obj.isValid()

    /** True when [obj] is a database-managed object, not a plain copy. */
    @JvmStatic
    fun isManaged(obj: BaseRealmObject?): Boolean = obj != null && obj.isManaged()

    /** True when [obj] is stored in the database. */
    @JvmStatic
    fun isPersisted(obj: BaseRealmObject?): Boolean = isManaged(obj)

    /** The application context. */
    @JvmStatic
    fun getContext(): Context = AppContextHolder.getAppContext()
}
