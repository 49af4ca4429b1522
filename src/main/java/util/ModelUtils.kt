package util

import io.realm.kotlin.ext.isValid
import io.realm.kotlin.types.BaseRealmObject

object ModelUtils {
    /** Whether [model] can still be read (its row has not been deleted). */
    @JvmStatic
    fun isValid(model: BaseRealmObject?): Boolean = model != null && model.isValid()
}
