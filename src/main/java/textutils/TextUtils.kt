package textutils

typealias StringUtils = text.StringUtils2
typealias StringUtils2 = text.StringUtils2
typealias StringConcat = text.StringUtils2
