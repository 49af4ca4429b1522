/*
 * Lets code in package pairs use tuples.ValuePair under the name IntPair.
 */
package pairs

typealias IntPair = tuples.ValuePair
