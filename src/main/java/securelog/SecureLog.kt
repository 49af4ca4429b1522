package securelog

import android.util.Log
import java.util.regex.Pattern

object SecureLog {
    /** Digits, which format() masks in sensitive messages. */
    @JvmField
    val pattern: Pattern = Pattern.compile("[0-9]")

    /** The message, with its digits masked when it is [sensitive]. */
    @JvmStatic
    fun format(message: String, sensitive: Boolean): String =
        if (sensitive) pattern.matcher(message).replaceAll("*") else message

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }
}
