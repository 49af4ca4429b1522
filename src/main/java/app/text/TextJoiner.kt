package app.text

/** name, separator, value; e.g. ("size", "=", "3") as "size=3". */
object TextJoiner {
    @JvmStatic
    fun join(name: String?, separator: String, value: String?): String = "$name$separator$value"
}
