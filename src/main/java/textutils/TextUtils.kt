/*
 * Lets this package reach text.StringUtils's string helpers under two names.
 */
package textutils

typealias StringUtils = text.StringUtils
typealias StringConcat = text.StringUtils
