package app.text

/** Three texts one after another, e.g. ("Last sync", " ", "05/01/2026 at 10:00"). */
object TextConcat {
    @JvmStatic
    fun join(first: String?, separator: String, second: String?): String = "$first$separator$second"
}
