package app.text

/** Log-line builders: prefix, first value, separator, second value, suffix; e.g. ("a=", " ", 1, 2, ";") as "a=1 2;". */
object TextJoin {
    @JvmStatic
    fun join(prefix: String, separator: String, first: Any?, second: Any?, suffix: String): StringBuilder =
        StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
}
