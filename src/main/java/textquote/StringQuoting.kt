package textquote

object StringQuoting {
    /** [text] in double quotes, or null (unquoted) when there is none. */
    @JvmStatic
    fun quote(text: String?): String = if (text == null) "null" else "\"" + text + "\""
}
