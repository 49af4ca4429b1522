/*
 * Lets util callers name tuples.ValuePair as IntPair; it holds any two values.
 */
package util

typealias IntPair = tuples.ValuePair
