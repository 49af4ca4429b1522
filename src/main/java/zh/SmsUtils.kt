package zh

/** What text an SMS can carry in the 7-bit encodings. */
object SmsUtils {
    private const val GSM_BASIC =
        "@£\$¥èéùìòÇ\nØø\rÅåΔ_ΦΓΛΩΠΨΣΘΞ\u001BÆæßÉ !\"#¤%&'()*+,-./0123456789:;<=>?" +
            "¡ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÑÜ§¿abcdefghijklmnopqrstuvwxyzäöñüà"
    private const val GSM_EXTENSION = "\u000C^{}\\[~]|€"

    /** Whether every character of [text] is 7-bit ASCII. */
    @JvmStatic
    fun isAscii(text: String?): Boolean = text != null && text.all { it.code < 128 }

    /** Whether [text] can be sent in the GSM 7-bit alphabet (with its extension table). */
    @JvmStatic
    fun isGsm(text: String?): Boolean = text != null && text.all { GSM_BASIC.indexOf(it) >= 0 || GSM_EXTENSION.indexOf(it) >= 0 }
}
