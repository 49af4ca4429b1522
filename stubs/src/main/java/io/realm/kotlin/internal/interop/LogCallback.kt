// Stand-in for realm-kotlin interop internals that DialFileWriter (log) calls; no served package has them under this name.
package io.realm.kotlin.internal.interop

/** Hears the native core's log lines. */
interface LogCallback {
    fun log(level: Short, categoryValue: String, message: String?)
}

object j_2 {
    /** The core log level of a numeric priority; this build keeps the number as it is. */
    @JvmStatic
    fun s(level: Short): Int = level.toInt()
}
