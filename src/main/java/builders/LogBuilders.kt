package builders

/** The start of a log line: [label], then [value], then [separator]. */
object LogBuilders {
    @JvmStatic
    fun startLog(value: Long, label: String, separator: String): StringBuilder =
        StringBuilder(label).append(value).append(separator)
}
