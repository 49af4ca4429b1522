/*
 * Lets this package name text.RegexMatcher as RegexMatcher.
 */
package regex

typealias RegexMatcher = text.RegexMatcher
