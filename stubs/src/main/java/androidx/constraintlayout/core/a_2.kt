// Stand-in for the outlined helpers that TaskHolder (kind 4) and ColumnarChatView call under this minified name; served constraintlayout has no such class.
package androidx.constraintlayout.core

object a_2 {
    /** The message followed by the class. */
    @JvmStatic
    fun m(cls: Any?, message: String?): String = "$message: $cls"

    /** A label's left edge, [offset] less [a] * [b] / [c]: the text of width [a] centred on [offset]. */
    @JvmStatic
    fun A(a: Int, b: Float, c: Float, offset: Float): Float = offset - a * b / c

    /** Slot [index]'s position: [total] / [slots] per slot, plus [offset]. */
    @JvmStatic
    fun B(total: Int, slots: Int, index: Int, offset: Int): Int = total / slots * index + offset
}
