package app.text

/** prefix, value, suffix in a builder the caller may add to. */
object TextBuilders {
    @JvmStatic
    fun withValue(value: Any?, prefix: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)
}
