package logtext

object FlagAppender {
    /** Appends first, its separator, second and its separator: (sb, true, "+", false, "+") adds "true+false+". */
    @JvmStatic
    fun appendFlags(builder: StringBuilder, first: Boolean, firstSeparator: String, second: Boolean, secondSeparator: String): StringBuilder =
        builder.append(first).append(firstSeparator).append(second).append(secondSeparator)
}
