/*
 * Holds two values, read by first(), second() or destructuring, and compares pairs by both values.
 */
package tuples

/** Two values held together. */
class ValuePair(private val firstValue: Any?, private val secondValue: Any?) {
    fun first(): Any? = firstValue

    fun second(): Any? = secondValue

    operator fun component1(): Any? = firstValue

    operator fun component2(): Any? = secondValue

    override fun equals(other: Any?): Boolean =
        other is ValuePair && firstValue == other.firstValue && secondValue == other.secondValue

    /**
     * A null value hashes as 0, so (null, null) gives 0 and pairs equal by equals share a hash.
     */
    override fun hashCode(): Int = (firstValue?.hashCode() ?: 0) * 31 + (secondValue?.hashCode() ?: 0)

    override fun toString(): String = "($firstValue, $secondValue)"
}

typealias IntPair = ValuePair
