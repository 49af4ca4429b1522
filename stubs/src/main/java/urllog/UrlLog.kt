// Stand-in for Huawei's secure log helper that app.parcel.write.ByteUtil (getHostFromUrl) logs through; no served package has it under this name.
package urllog

import android.util.Log
import java.util.regex.Pattern

object UrlLog {
    /** Digits, which format() masks. */
    @JvmField
    val pattern: Pattern = Pattern.compile("[0-9]")

    /** The message with its digits masked. */
    @JvmStatic
    fun format(message: String): String = pattern.matcher(message).replaceAll("*")

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, format(message))
    }
}
