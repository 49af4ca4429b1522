// Stand-in for realm-kotlin interop internals that DialFileWriter (log) and TrajectoryTask (kind 4) call; no served package has them under this name.
package io.realm.kotlin.internal.interop

/** Hears the native core's log lines. */
interface LogCallback {
    fun log(level: Short, categoryValue: String, message: String?)
}

object j_2 {
    /** The core log level of a numeric priority; this build keeps the number as it is. */
    @JvmStatic
    fun s(level: Short): Int = level.toInt()

    /** Inserts a value under a key of a native collection (TrajectoryTask kind 4); the native layer is not part of this build. */
    @JvmStatic
    fun h(allocator: Any?, collection: Any?, key: realm_value_t, value: realm_value_t): InsertResult =
        throw UnsupportedOperationException("realm-kotlin internals are not part of this build")
}
