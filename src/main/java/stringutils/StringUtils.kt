package stringutils

typealias StringUtils2 = text.StringUtils2

/** The text, or "" for null. */
fun toStringSafe(value: String?): String = value ?: ""
