package strings

typealias StringUtils = text.StringUtils
typealias StringConcat = text.StringUtils
typealias StringBuilders = text.StringUtils

/** This text with every [placeholder] replaced by [value]. */
fun String.replacePlaceholder(placeholder: String, value: String): String = replace(placeholder, value)
