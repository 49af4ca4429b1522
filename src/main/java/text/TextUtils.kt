package text

import android.widget.TextView

/**
 * The app's small string helpers. The build helpers put their parts in reading order: the texts
 * are the fixed pieces and the values go between them, so build("a=", ", b=", 1, 2, ".") gives
 * "a=1, b=2.".
 */
object StringUtils {
    /** [text] with every [old] replaced by [new]. */
    @JvmStatic
    fun replace(text: String, old: String, new: String): String = text.replace(old, new)

    /** [text] with every [old] replaced by [new], as [replace] (the limit reminder hint puts the watch's limit for "6"). */
    @JvmStatic
    fun replaceText(text: String, old: String, new: String): String = replace(text, old, new)

    @JvmStatic
    fun equals(first: String?, second: String?, ignoreCase: Boolean): Boolean = first.equals(second, ignoreCase)

    @JvmStatic
    fun startsWith(text: String?, prefix: String, ignoreCase: Boolean): Boolean =
        text != null && text.startsWith(prefix, ignoreCase)

    /** The bytes a watch sent, read as UTF-8 text. */
    @JvmStatic
    fun decodeText(bytes: ByteArray?): String = if (bytes == null) "" else String(bytes, Charsets.UTF_8)

    /** [text] with '0' put in front until it is [length] characters long: (12, "123") gives "000000000123". */
    @JvmStatic
    fun toFixedLength(length: Int, text: String): String = text.padStart(length, '0')

    @JvmStatic
    fun format(length: Int, text: String?): String = toFixedLength(length, text ?: "")

    /** The text, or "" for null. */
    @JvmStatic
    fun toSafeString(value: Any?): String = value?.toString() ?: ""

    /** UTF-8 bytes of [text], as the watch takes them. */
    @JvmStatic
    fun encode(text: String): ByteArray = text.toByteArray(Charsets.UTF_8)

    /** [prefix] then [value]: (5, "0") gives "05". */
    @JvmStatic
    fun concatInt(value: Int, prefix: String): String = prefix + value

    @JvmStatic
    fun of(value: Int, prefix: String): String = concatInt(value, prefix)

    @JvmStatic
    fun concatThree(first: String?, second: String?, third: String?): String = "$first$second$third"

    /** [prefix] then [value], as a builder to go on with. */
    @JvmStatic
    fun appendInt(value: Any?, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

    @JvmStatic
    fun startWithLong(value: Long, prefix: String, suffix: String): StringBuilder = appendInt(value, prefix, suffix)

    /** [prefix] then [value]. */
    @JvmStatic
    fun build(value: Any?, prefix: String): String = prefix + value

    /** first, value1, second, value2, third. */
    @JvmStatic
    fun build(first: String, second: String, value1: Any?, value2: Any?, third: String): StringBuilder =
        StringBuilder(first).append(value1).append(second).append(value2).append(third)

    @JvmStatic
    fun builder(first: String, second: String, third: String, value1: Any?, value2: Any?): StringBuilder =
        StringBuilder(first).append(value1).append(second).append(value2).append(third)

    @JvmStatic
    fun newBuilderMixed(first: String, second: String, value1: Any?, value2: Any?, third: String): StringBuilder =
        build(first, second, value1, value2, third)

    @JvmStatic
    fun appendTwoInts(first: String, second: String, value1: Any?, value2: Any?, third: String): StringBuilder =
        build(first, second, value1, value2, third)

    /** builder, then first and second, as text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, first: String?, second: String?): String =
        builder.append(first).append(second).toString()

    /** Shows [value] followed by [unit] in [view]: (80, "%") shows "80%". */
    @JvmStatic
    fun setNumberText(value: Any?, unit: String?, view: TextView) {
        view.text = "$value${unit ?: ""}"
    }

    @JvmStatic
    fun showText(value: Any?, unit: String?, view: TextView) = setNumberText(value, unit, view)
}

typealias StringEncoder = StringUtils
typealias StringConcat = StringUtils
typealias TextHelper = StringUtils
typealias TextBuilder = StringUtils
typealias Concat = StringUtils
typealias ConcatHelper = StringUtils
typealias MessageBuilder = StringUtils
typealias LogText = StringUtils

object Messages {
    /** [prefix] then [value]. */
    @JvmStatic
    fun format(value: Any?, prefix: String): String = prefix + value
}

/** A regular expression whose replace takes the replacement first. */
class RegexMatcher(pattern: String) {
    private val regex = Regex(pattern)

    /** [input] with each match replaced by [replacement] ($1 names the first group). */
    fun replace(replacement: String, input: String): String = regex.replace(input, replacement)
}

/** The helpers Java callers reach as StringHelper. */
object StringHelper {
    @JvmStatic
    fun build(first: String, second: String, value1: Any?, value2: Any?, third: String): StringBuilder =
        StringUtils.build(first, second, value1, value2, third)

    @JvmStatic
    fun toSafeString(value: Any?): String = StringUtils.toSafeString(value)
}
