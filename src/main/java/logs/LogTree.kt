package logs

import android.util.Log

/**
 * The watch connection's debug log. The messages of these calls were lost in the build the code
 * comes from, so each line holds the values passed, under the last tag set.
 */
object LogTree {
    @Volatile
    private var currentTag = "Fc"

    /** Sets the tag of the lines that follow. */
    @JvmStatic
    fun tag(tag: String): LogTree {
        currentTag = tag
        return this
    }

    @JvmStatic
    fun log(vararg values: Any?) {
        Log.d(currentTag, values.joinToString(" "))
    }

    @JvmStatic
    fun logError(vararg values: Any?) {
        Log.e(currentTag, values.joinToString(" "))
    }

    @JvmStatic
    fun setLogTag(tag: String) {
        currentTag = tag
    }

    @JvmStatic
    fun debug(vararg values: Any?) = log(*values)

    @JvmStatic
    fun warn(vararg values: Any?) {
        Log.w(currentTag, values.joinToString(" "))
    }

    @JvmStatic
    fun logContact(values: Array<Any?>) = log(*values)

    @JvmStatic
    fun logDelay(values: Array<Any?>) = log(*values)
}
