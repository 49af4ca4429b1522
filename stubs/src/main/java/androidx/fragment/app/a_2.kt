// Stand-in for the outlined string, log, list and hash helpers that TaggedAdapter, TaskRunnable, CommandParser, BleCommandSender and others call under this minified name; served androidx.fragment has no such class.
package androidx.fragment.app

import android.util.Log

object a_2 {
    /** Appends a number to the message and logs it under the tag. */
    @JvmStatic
    fun B(message: StringBuilder, value: Int, tag: String?) {
        Log.d(tag ?: "a_2", message.append(value).toString())
    }

    /** Appends the error's message and logs it for the given source. */
    @JvmStatic
    fun z(error: Throwable?, message: StringBuilder, source: Any?) {
        Log.e(source?.javaClass?.simpleName ?: "a_2", message.append(error?.message).toString())
    }

    /** A data class's hash step: ([acc] + the text's hash) * [multiplier]. */
    @JvmStatic
    fun d(acc: Int, multiplier: Int, text: String?): Int = (acc + (text?.hashCode() ?: 0)) * multiplier

    /** Adds [value] to [list] and gives the next index, [index] + [step]. */
    @JvmStatic
    fun e(value: Int, list: java.util.ArrayList<Any?>, index: Int, step: Int): Int {
        list.add(value)
        return index + step
    }

    /** Appends [value] and [separator] to [builder] and gives the next index, [index] + [step]. */
    @JvmStatic
    fun f(builder: StringBuilder, value: Int, separator: String, index: Int, step: Int): Int {
        builder.append(value).append(separator)
        return index + step
    }

    /** Appends [first], [separator], [second] and [separator2] to [builder]. */
    @JvmStatic
    fun v(first: Int, second: Int, separator: String, separator2: String, builder: StringBuilder) {
        builder.append(first).append(separator).append(second).append(separator2)
    }

    /** Logs the message followed by the value under the tag. */
    @JvmStatic
    fun x(value: Int, message: String, tag: String) {
        Log.d(tag, message + value)
    }
}
