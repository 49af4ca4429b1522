package strings

typealias StringUtils = text.StringUtils2
typealias StringConcat = text.StringUtils2
typealias StringBuilders = text.StringUtils2

/** This text with every [placeholder] replaced by [value]. */
fun String.replacePlaceholder(placeholder: String, value: String): String = replace(placeholder, value)
