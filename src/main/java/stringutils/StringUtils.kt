package stringutils

typealias StringUtils = text.StringUtils

/** The text, or "" for null. */
fun toStringSafe(value: String?): String = value ?: ""
