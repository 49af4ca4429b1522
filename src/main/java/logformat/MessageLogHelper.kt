package logformat

import android.util.Log

/** A labelled number logged under a tag. */
object MessageLogHelper {
    @JvmStatic
    fun appendAndLog(builder: StringBuilder, value: Int, tag: String) {
        Log.d(tag, builder.append(value).toString())
    }
}
