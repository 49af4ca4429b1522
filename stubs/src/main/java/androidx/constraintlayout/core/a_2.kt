// Stand-in for the outlined helpers (messages, string building, list and hash steps) that TaskHolder (kind 4), ColumnarChatView, chart labels, CommandParser, BleCommandSender and others call under this minified name; served constraintlayout has no such class.
package androidx.constraintlayout.core

object a_2 {
    /** The message followed by the class. */
    @JvmStatic
    fun m(cls: Any?, message: String?): String = "$message: $cls"

    /** The prefix followed by the value. */
    @JvmStatic
    fun n(value: Any?, prefix: String?): String = "$prefix$value"

    /** The element [fromEnd] places from the end of [list] (1 = the last). */
    @JvmStatic
    fun e(fromEnd: Int, list: List<Any?>): Any? = list[list.size - fromEnd]

    /** The number followed by the suffix. */
    @JvmStatic
    fun j(value: Int, suffix: String?): String = "$value$suffix"

    /** Appends [value] and [suffix] to [builder] and gives its text. */
    @JvmStatic
    fun p(builder: StringBuilder, value: Int, suffix: String?): String = builder.append(value).append(suffix).toString()

    /** A builder holding [prefix], [text], [separator], [value] and [separator2]. */
    @JvmStatic
    fun s(value: Int, prefix: String?, text: String?, separator: String?, separator2: String?): StringBuilder =
        StringBuilder(prefix ?: "null").append(text).append(separator).append(value).append(separator2)

    /** A builder holding the five texts in order. */
    @JvmStatic
    fun u(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder(a ?: "null").append(b).append(c).append(d).append(e)

    /** Appends the four texts to [builder] in order. */
    @JvmStatic
    fun y(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
        builder.append(a).append(b).append(c).append(d)
    }

    /** A label's left edge, [offset] less [a] * [b] / [c]: the text of width [a] centred on [offset]. */
    @JvmStatic
    fun A(a: Int, b: Float, c: Float, offset: Float): Float = offset - a * b / c

    /** Slot [index]'s position: [total] / [slots] per slot, plus [offset]. */
    @JvmStatic
    fun B(total: Int, slots: Int, index: Int, offset: Int): Int = total / slots * index + offset
}
