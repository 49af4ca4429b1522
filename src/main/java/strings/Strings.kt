package strings

typealias StringUtils = text.StringUtils2
typealias StringConcat = text.StringUtils2
typealias StringBuilders = text.StringUtils2

/** This text with every [placeholder] replaced by [value]. */
fun String.replacePlaceholder(placeholder: String, value: String): String = replace(placeholder, value)

/** The helpers Java callers reach as StringUtils2. */
object StringUtils2 {
    @JvmStatic
    fun decodeText(bytes: ByteArray?): String = text.StringUtils2.decodeText(bytes)

    @JvmStatic
    fun replace(text: String, old: String, new: String): String = text.replace(old, new)
}
