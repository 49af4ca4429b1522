package app.text

/** Builders for the log and voice-prompt texts. */
object TextBuilder {
    /** prefix, first, middle, second, suffix; e.g. ("steps=", " distance", 10, 20, " calorie") as "steps=10 distance20 calorie". */
    @JvmStatic
    fun appendValues(prefix: String, middle: String, first: Any?, second: Any?, suffix: String): StringBuilder =
        StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

    /** prefix, value, suffix; e.g. (12, "... ", " ") as "... 12 ". */
    @JvmStatic
    fun appendInt(value: Int, prefix: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)
}
