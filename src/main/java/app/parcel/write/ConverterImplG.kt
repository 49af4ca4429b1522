package app.parcel.write

import android.util.Log

/** Text helpers for what is written to the watch, and a debug log line. */
object ConverterImplG {

    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    /**
     * [text] cut so its UTF-8 encoding is at most [maxBytes] bytes, never inside a character
     * (the watch's contact fields hold 32 bytes of name and 20 of number).
     */
    @JvmStatic
    fun truncate(text: String?, maxBytes: Int): String? {
        if (text == null) return null
        var bytes = 0
        var end = 0
        while (end < text.length) {
            val cp = text.codePointAt(end)
            val size = when {
                cp < 0x80 -> 1
                cp < 0x800 -> 2
                cp < 0x10000 -> 3
                else -> 4
            }
            if (bytes + size > maxBytes) break
            bytes += size
            end += Character.charCount(cp)
        }
        return text.substring(0, end)
    }
}
