// Stand-in for the outlined string-and-log helpers that TaggedAdapter, TaskRunnable and others call under this minified name; served androidx.fragment has no such class.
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
}
