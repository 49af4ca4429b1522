// Stand-in for the string-supplier interface that CompositeHandler (its string kind) implements under this name; no served package has it under this name.
package values

/** Supplies a string value. */
interface StringSource {
    fun value(): String
}
