package ucslog

import android.util.Log
import java.text.MessageFormat

/** Log lines of the key-store and server-address helpers; messages take {0}, {1}... placeholders. */
object UcsLog {
    @JvmStatic
    fun info(tag: String, message: String, vararg args: Any?) {
        Log.i(tag, format(message, args))
    }

    @JvmStatic
    fun error(tag: String, message: String, vararg args: Any?) {
        Log.e(tag, format(message, args))
    }

    private fun format(message: String, args: Array<out Any?>): String =
        if (args.isEmpty()) message else MessageFormat.format(message, *args)
}
